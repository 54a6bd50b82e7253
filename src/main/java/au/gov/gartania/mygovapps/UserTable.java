/*
 * One user table parsed from the saved plist: its packed refID, numbered and modified flags,
 * complete code and rows, which are sorted on load. Rows are TableRow objects given the table's
 * flags, and DataManager reads them back through getRows when it rewrites the file.
 */
package au.gov.gartania.mygovapps;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSNumber;
import com.dd.plist.NSObject;
import com.dd.plist.NSString;

import java.util.ArrayList;

public class UserTable {
	private NSDictionary dict;
	/**
	 * Packed position written by DataManager.fillRow; getPosition unpacks it.
	 */
	private int refId;
	private boolean numbered = false;
	private boolean modified = false;

	/**
	 * 0 unless the file stores complete_code; removing the last row or calling clearRows resets it
	 * to 0.
	 */
	private int completeCode = 0;

	private ArrayList rows;

	public UserTable(NSDictionary dict) {
		this.dict = dict;

		NSObject item = this.dict.objectForKey("refID");
		if(item != null) {
			refId = ((NSNumber)item).intValue();
		}

		item = this.dict.objectForKey("numbered");
		if(item != null) {
			numbered = ((NSNumber)item).boolValue();
		}

		item = this.dict.objectForKey("modified");
		if(item != null) {
			modified = ((NSNumber)item).boolValue();
		}

		item = this.dict.objectForKey("rows");
		if(item != null) {
			NSArray array = (NSArray)item;
			rows = new ArrayList();
			for(NSObject d : array.getArray()) {
				rows.add(new TableRow((NSArray)d, numbered, modified));
			}
		}

		item = this.dict.objectForKey("complete_code");
		if (item != null){
			completeCode = ((NSNumber)item).intValue();
		}
		// Sorting reads the first value of each numbered row as an integer; a blank one, left by
		// clearing or deleting the last row, sorts as 0.
		sortRows();
	}

	public ArrayList getRows() {
		return rows;
	}

	public void addRow(String[] values) {
		NSArray rowArray = new NSArray(values.length);
		for(int i = 0; i < values.length; ++i) {
			rowArray.setValue(i, new NSString(values[i]));
		}
		rows.add(new TableRow(rowArray, numbered, modified));
	}

	public void removeRow(PackedCell pos) {
		// The sub-item is the row index; DEFAULT_SUB_ITEM or an index past the end leaves the
		// table unchanged.
		int e = pos.getSubItem();
		if(e != PackedCell.DEFAULT_SUB_ITEM && e < rows.size()) {
			// The last remaining row is never removed but blanked instead, so removing index 0 of
			// a one-row table just clears its values.
			if(rows.size() > 1) {
				rows.remove(e);
			}
			else {
				((TableRow)rows.get(e)).clearValues();
				completeCode = 0;
			}
		}
	}

	public void setCompleteCode(int value) {
		completeCode = value;
	}

	public PackedCell getPosition() {
		return new PackedCell(refId);
	}

	public void clearRows() {
		for(Object obj : rows) {
			((TableRow)obj).clearValues();
		}
		completeCode = 0;
	}

	/**
	 * Bubble sort by the first value, repeating whole passes until one makes no swap; only
	 * numbered tables are sorted. For example "3","1","2" becomes "1","2","3" after one pass, and
	 * a second pass with no swaps ends it. A non-numeric value makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	public void sortRows() {
		if(numbered) {
			// Swap flag for this pass, separate from the table's modified field.
			boolean modified = false;
			for(int i = 0; i < rows.size() - 1; ++i) {
				String r1 = ((TableRow)rows.get(i)).strings[0];
				String r2 = ((TableRow)rows.get(i + 1)).strings[0];
				int value1 = r1.equals("") ? 0 : Integer.parseInt(r1);
				int value2 = r2.equals("") ? 0 : Integer.parseInt(r2);
				if(value1 > value2) {
					TableRow temp = (TableRow)rows.get(i);
					rows.set(i, (TableRow)rows.get(i+1));
					rows.set(i+1, temp);
					modified = true;
				}
			}
			if(modified) {
				sortRows();
			}
		}
	}

	public int getCompleteCode() {
		return completeCode;
	}

	/**
	 * Sets the table's flag from its rows: true if any row reports modified.
	 */
	public boolean updateModified() {
		boolean m = false;
		for(Object o : rows) {
			TableRow r = (TableRow)o;
			if(r.isModified()) {
				m = true;
				break;
			}
		}
		modified = m;
		return modified;
	}
}
