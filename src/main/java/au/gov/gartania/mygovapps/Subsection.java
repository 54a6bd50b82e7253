/*
 * Wraps one subsection dictionary: an optional table, optional title, hint and href strings, an
 * inReport flag, and nested children from "subsubsections", each built the same way. DataManager
 * gives a child's table its item number and a direct table DEFAULT_ITEM, and getSubsection
 * resolves a position's item to a child.
 */
package au.gov.gartania.mygovapps;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSNumber;
import com.dd.plist.NSObject;

import java.util.ArrayList;

public class Subsection {
	private NSDictionary dict;
	private Table table;
	private String title;
	private String href;
	private String hint;
	private ArrayList<Subsection> subsections;

	/**
	 * True unless the dictionary's "inreport" number says otherwise.
	 */
	public boolean inReport = true;

	public Subsection(NSDictionary dict) {
		this.dict = dict;

		NSArray ary = (NSArray)this.dict.objectForKey("tables");

		// The "tables" key must exist; only the first table of the array is used, and an empty
		// array leaves table null.
		if(ary.count() > 0) {
			table = new Table((NSDictionary)ary.getArray()[0]);
		}

		NSObject item;

		item = this.dict.objectForKey("title");
		if(item != null) {
			title = item.toString();
		}

		item = this.dict.objectForKey("hint");
		if(item != null) {
			hint = item.toString();
		}

		item = this.dict.objectForKey("href");
		if(item != null) {
			href = item.toString();
		}

		item = this.dict.objectForKey("inreport");
		if(item != null) {
			inReport = ((NSNumber) item).boolValue();
		}

		ary = (NSArray)this.dict.objectForKey("subsubsections");
		// Always a list, empty when the key is missing, so hasSubsections and getSubsections need
		// no null check.
		subsections = new ArrayList<Subsection>();
		if(ary != null) {
			for(int i = 0; i < ary.count(); ++i) {
				subsections.add(new Subsection((NSDictionary)ary.objectAtIndex(i)));
			}
		}
	}

	public Subsection getSubsection(PackedCell pos){
		int n = pos.getItem();
		// DEFAULT_ITEM maps to the first child.
		if(n == PackedCell.DEFAULT_ITEM) {
			n = 0;
		}
		return subsections.get(n);
	}

	public Table getTable() {
		return table;
	}

	public String getTitle() {
		return title;
	}

	public String getHint(){
		return hint;
	}

	public boolean hasImportantContent() {
		// With children only their tables count, each of which must exist; without children the
		// subsection's own table decides.
		if(subsections.size() > 0) {
			for(Subsection child : subsections) {
				if(child.getTable().isImportant()) {
					return true;
				}
			}
			return false;
		}
		else {
			return table.isImportant();
		}
	}

	public String getHref() {
		return href;
	}

	public boolean hasHref() {
		return href != null;
	}

	public ArrayList<Subsection> getSubsections() {
		return subsections;
	}

	public boolean hasSubsections() {
		return subsections.size() > 0;
	}
}
