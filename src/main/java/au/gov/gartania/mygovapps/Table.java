/*
 * Wraps one table dictionary: a FieldDescriptor for each column, a TableRow for each template row
 * created with both flags false, and the important and singlerow flags, which default to false. A
 * missing "columns" or "rows" key leaves that list null, and DataManager.fillRow turns a null rows
 * list into one default row.
 */
package au.gov.gartania.mygovapps;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSNumber;
import com.dd.plist.NSObject;

import java.util.ArrayList;

public class Table {
	private NSDictionary dict;
	private boolean singleRow = false;
	private boolean important = false;
	
	/**
	 * Raw lists holding FieldDescriptor and TableRow objects.
	 */
	private ArrayList columns;
	private ArrayList rows;
	
	public Table(NSDictionary dict) {
		this.dict = dict;
		
		NSObject item = this.dict.objectForKey("columns");
		if(item != null) {
			NSArray array = (NSArray)item;
			columns = new ArrayList();
			for(NSObject d : array.getArray()) {
				columns.add(new FieldDescriptor((NSDictionary)d));
			}
		}
		
		item = this.dict.objectForKey("rows");
		if(item != null) {
			NSArray array = (NSArray)item;
			rows = new ArrayList();
			for(NSObject d : array.getArray()) {
				rows.add(new TableRow((NSArray)d, false, false));
			}
		}
		
		item = this.dict.objectForKey("important");
		if(item != null) {
			important = ((NSNumber)item).boolValue();
		}

		item = this.dict.objectForKey("singlerow");
		if(item != null) {
			singleRow = ((NSNumber)item).boolValue();
		}
	}
	
	public boolean isSingleRow() {
		return singleRow;
	}

	public boolean isImportant() {
		return important;
	}

	public ArrayList getColumns() {
		return columns;
	}
	
	public ArrayList getRows() {
		return rows;
	}
}
