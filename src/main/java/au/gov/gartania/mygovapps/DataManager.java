/*
 * Keeps the user's table rows in step with the bundled template and a plist file in app storage,
 * and holds the business name in shared preferences. The first getInstance call opens the row
 * file; if it is missing, rebuildUserRows walks the template, fills one entry per table with
 * fillRow, writes the file with writeUserRows and loads a UserRowStore from it. Later rebuilds
 * take rows from that store, so edits made through getUserRows are written to the file.
 * deleteRowsAndReset and clearRows delete the file, change the store, then rebuild.
 */
package au.gov.gartania.mygovapps;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSString;
import com.dd.plist.PropertyListParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class DataManager {
	/**
	 * Single shared manager; the Context given to the first getInstance call is the one kept.
	 */
	private static DataManager instance;

	private UserRowStore userRows;
	private Template template;
	private Context context;
	/**
	 * Root of the plist built by rebuildUserRows, holding the "tables" array that writeUserRows
	 * saves.
	 */
	private NSDictionary tablesDict;
	private SharedPreferences prefs;

	private DataManager(Context context) {
		this.context = context;
		InputStream s = openUserRowStream();
		// No saved file yet, so one is built from the template; userRows is still null here, which
		// makes fillRow take rows from the template tables.
		if(s == null) {
			rebuildUserRows(context);
		}
		// UserRowStore is a singleton, so when rebuildUserRows has already created it this call
		// returns that store and the null stream is not read.
		userRows = UserRowStore.getInstance(context, s);
		template = Template.getInstance(context);
		prefs = this.context.getSharedPreferences("au.gov.gartania.business_prefs", Context.MODE_PRIVATE);
	}

	public static DataManager getInstance(Context context) {
		if(instance == null) {
			instance = new DataManager(context);
		}
		return instance;
	}

	/**
	 * Builds the dictionary for one table at index t of rowArray. s, g and i are the section,
	 * group and item packed into refID, which UserTable.getPosition later unpacks. Rows come from
	 * the template while userRows is null and from the user's store otherwise.
	 */
	private void fillRow(Table table, NSArray rowArray, int s, int t, Subsection subsection, int g, int i) {
		PackedCell pos;
		NSDictionary tableDict = new NSDictionary();
		int y, z;
		pos = new PackedCell(s, g, i);
		tableDict.put("refID", pos.getValue());

		// Assign row values to row dictionary
		ArrayList rows;
		if(userRows == null) {
			rows = subsection.getTable().getRows();
		}
		else {
			rows = userRows.getTable(pos).getRows();
		}
		ArrayList columns = subsection.getTable().getColumns();

		// A table with no rows list still gets one row, filled with defaults below.
		if(rows != null) {
			y = rows.size();
		}
		else {
			y = 1;
		}

		NSArray rowsArray = new NSArray(y);
		tableDict.put("modified", false);
		for(int j = 0; j < y; ++j) {
			z = columns.size();
			NSArray rowDict = new NSArray(z);
			String[] values = null;
			TableRow r;
			int valcount;
			if(rows != null) {
				r = (TableRow)rows.get(j);
				valcount = r.strings.length;
				values = r.strings;
				// The table counts as modified when any of its rows is.
				if(r.modified) {
					tableDict.put("modified", true);
				}
			}
			else {
				valcount = 0;
			}

			boolean numbered = false;
			for(Object d : columns) {
				if(((FieldDescriptor)d).numbered) {
					numbered = true;
					break;
				}
			}
			tableDict.put("numbered", numbered);
			// Stored only when a user store exists, so a file built from the template has no
			// complete_code and UserTable keeps its default of 0.
			if (userRows != null){
				tableDict.put("complete_code", userRows.getTable(pos).getCompleteCode());
			}
			
			for(int k = 0; k < z; ++k) {
				// Cells past a row's values get defaults: a numbered column holds the 1-based row
				// number, others an empty string. For example, with rows null the single row's
				// numbered column becomes "1"; a two-value row at j = 2 in three columns gets "3"
				// or "" in column 2.
				if(y == 0 || k >= valcount) {
					if(((FieldDescriptor)columns.get(k)).isNumbered()) {
						rowDict.setValue(k, new NSString(j + 1 + ""));
					}
					else {
						rowDict.setValue(k, new NSString(""));
					}
				}
				else {
					rowDict.setValue(k, new NSString(values[k]));
				}
			}
			rowsArray.setValue(j, rowDict);
		}
		tableDict.put("rows", rowsArray);

		rowArray.setValue(t, tableDict);
	}

	private InputStream openUserRowStream() {
		InputStream rowStream = null;
		try {
			rowStream = context.openFileInput(context.getString(StringIds.rows_plist));
		}
		catch(FileNotFoundException e) {
			Log.e(context.getString(StringIds.app_name), "No user row data exists.", e);
		}
		return rowStream;
	}

	private void writeUserRows() {
		try {
			// Saves under the same files-dir name that openUserRowStream reads with openFileInput.
			PropertyListParser.saveAsXML(tablesDict, new File(context.getFilesDir() + "/" + context.getString(StringIds.rows_plist)));
		}
		catch(IOException e) {
			Log.e(context.getString(StringIds.app_name), "Failed writing user row data!", e);
		}
		Log.d(context.getString(StringIds.app_name), "Wrote files to directory");
	}

	public UserRowStore getUserRows() {
		return userRows;
	}

	public void setBusinessName(String name) {
		// commit writes the preference synchronously before returning.
		prefs.edit().putString("au.gov.gartania.business_name", name).commit();
	}

	public String getBusinessName() {
		return prefs.getString("au.gov.gartania.business_name", context.getString(StringIds.business_name));
	}

	/**
	 * The array is sized by countRows and filled in section, group and item order, with index
	 * advancing once per filled table.
	 */
	public void rebuildUserRows(Context context) {

		template = Template.getInstance(context);
		tablesDict = new NSDictionary();
		NSArray tableArray = new NSArray(template.countRows());

		int index = 0;
		for(int i = 0; i < template.getSectionCount(); ++i) {
			Section s = template.getSections().get(i);
			for(int j = 0; j < s.getSubsectionCount(); ++j) {
				Subsection subsection = s.getSubsections().get(j);
				Table table = subsection.getTable();
				// A subsection without its own table holds one table per child; each is filled
				// from the child's template table with item number l.
				if(table == null) {
					int l = 0;
					for(Subsection sub : subsection.getSubsections()) {
						fillRow(table, tableArray, i, index, sub, j, l);
						++index;
						++l;
					}
				}
				else {
					// A direct table uses DEFAULT_ITEM as its item.
					fillRow(table, tableArray, i, index, subsection, j, PackedCell.DEFAULT_ITEM);
					++index;
				}
			}
			tablesDict.put("tables", tableArray);
		}
		writeUserRows();

		// Returns the existing store unless reset() cleared the singleton, so only after
		// deleteRowsAndReset is the written file parsed again.
		userRows = UserRowStore.getInstance(context, openUserRowStream());
	}

	public void deleteRowsAndReset() {
		File fileDir = context.getFilesDir();
		File rows = new File(fileDir, context.getString(StringIds.rows_plist));
		rows.delete();

		// reset() drops the singleton and nulling userRows makes the rebuild take rows from the
		// template, so all user rows and complete codes are lost; the business name goes back to
		// its resource default.
		userRows.reset();
		userRows = null;
		setBusinessName(context.getString(StringIds.business_name));
		rebuildUserRows(context);
	}

	public void clearRows() {
		File fileDir = context.getFilesDir();
		File rows = new File(fileDir, context.getString(StringIds.rows_plist));
		rows.delete();

		// The store keeps its tables, every one but the first blanked, and the rebuild writes
		// those blank rows back to the file.
		userRows.clearTables();

		rebuildUserRows(context);
	}

	public Template getTemplate() {
		return template;
	}
}
