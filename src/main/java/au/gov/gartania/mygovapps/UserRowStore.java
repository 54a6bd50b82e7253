/*
 * Holds the user's tables parsed from the saved row plist, as a singleton filled once from the
 * stream given to the first getInstance call. getTable finds a table by the section, group and
 * item packed in its refID, and DataManager's rebuild writes those tables back to the file. reset
 * drops the singleton so the next getInstance parses a new stream.
 */
package au.gov.gartania.mygovapps;

import android.content.Context;
import android.util.Log;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSObject;
import com.dd.plist.PropertyListParser;

import java.io.InputStream;
import java.util.ArrayList;

public class UserRowStore {
	private static UserRowStore instance;
	private ArrayList tables;
	
	private UserRowStore(Context context, InputStream rowStream) {
		NSDictionary dict = null;
		
		try {
			dict = (NSDictionary)PropertyListParser.parse(rowStream);
		}
		catch(Exception e) {
			// A missing or unreadable stream is logged; tables then stays null.
			Log.e(context.getString(StringIds.app_name), "Problem parsing user row pList file!", e);
		}
		
		if (dict != null){
			NSArray array = (NSArray)dict.objectForKey("tables");
			tables = new ArrayList();
			for(NSObject d : array.getArray()){
				tables.add(new UserTable((NSDictionary)d));
			}
		}
		else {
			Log.e(context.getString(StringIds.app_name), "Root dict inaccessible!");
		}
	}
	
	public static UserRowStore getInstance(Context context, InputStream in) {
		if(instance == null) {
			instance = new UserRowStore(context, in);
		}
		return instance;
	}
	
	public UserTable getTable(PackedCell pos) {
		UserTable table = null;
		// Copy without the row index, so only section, group and item are compared.
		PackedCell zeroedPos = new PackedCell(pos.getSection(), pos.getGroup(), pos.getItem());
		
		for(Object obj : tables) {
			table = (UserTable)obj;
			// DEFAULT_ITEM matches any item, so the first table of that section and group in list
			// order is returned.
			if((table.getPosition().getSection() == zeroedPos.getSection()) && (table.getPosition().getGroup() == zeroedPos.getGroup()) && ((table.getPosition().getItem() == zeroedPos.getItem()) || (zeroedPos.getItem() == PackedCell.DEFAULT_ITEM))){
				return table;
			}
		}
		
		return null;
	}
	
	public void reset() {
		instance = null;
		tables.clear();
	}

	public boolean isRangeComplete(int startIndex, int length) {
		// Starts at the first table of section startIndex, group 0, then checks length tables in
		// list order, each needing complete code 1 or 2. For example startIndex 2 and length 3
		// checks that table and the next two.
		UserTable table = getTable(new PackedCell(startIndex, 0, PackedCell.DEFAULT_ITEM, 0));
		int index = tables.indexOf(table);

		for(int i = index; i < index + length; ++i) {
			table = (UserTable)tables.get(i);
			if(table.getCompleteCode() != 2 && table.getCompleteCode() != 1) {
				return false;
			}
		}
		return true;
	}

	public void clearTables() {
		for(Object obj : tables) {
			if(tables.indexOf(obj) != 0) { // the first table is kept
				((UserTable)obj).clearRows();
			}
		}
	}
}
