/*
 * Holds one row of string values. They start from the entries of a property-list array and are
 * later replaced as a whole by input, with a flag recording whether input was ever stored.
 */
package au.gov.gartania.mygovapps;

import android.content.Context;
import android.util.Log;

import com.dd.plist.NSArray;
import com.dd.plist.NSObject;

/**
 * 
 * Represents a row in a UserTable, which holds user-entered data.
 *
 */
public class TableRow {
	boolean hasHeader = false;
	String[] strings;
	NSArray specification;
	boolean modified = false;
	
	public TableRow(NSArray specification, boolean hasHeader, boolean modifiedPreviously) {
		this.specification = specification;
		this.hasHeader = hasHeader;
		this.modified = modifiedPreviously;
		if (specification != null) {
			// Each slot takes its column's toString, and a null column leaves that slot null. A
			// null specification leaves strings null, and clearValues and setValues need strings
			// to be set.
			strings = new String[specification.getArray().length];
			int i = 0;
			for (NSObject column : specification.getArray()) {
				if (column != null)
				strings[i] = column.toString();
				
				i++;
			}
		}
	}
	
	public void clearValues() {
		for (int i=0; i<strings.length; i++) {
			strings[i] = "";
		}
	}
	
	public void setValues(Context context, String[] inputs) {
		if (inputs.length == strings.length) {
			// The caller's array is stored itself, not copied, so later writes to it change the
			// row. clearValues does not reset modified.
			strings = inputs;
			modified = true;
		} else {
			Log.e(context.getString(StringIds.app_name), "Row setStrings(): Number of row strings unexpected!");
		}
	}

	public String getDisplayValue() {
		String s = null;
		if (strings != null) {
			// With a header the second value is returned, so {"h","x"} gives "x". Otherwise the
			// first value is returned, and null is returned when there are no values.
			if (hasHeader && strings.length > 1) {
				s = strings[1];
			} else if (strings.length > 0) {
				s = strings[0];
			}
		}
		return s;
	}

	public boolean isModified() {
		return modified;
	}
}
