/*
 * Wraps one section dictionary from the template plist, building a Subsection for each entry of
 * its "subsections" array and reading its title.
 */
package au.gov.gartania.mygovapps;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSObject;

import java.util.ArrayList;

public class Section {
	private NSDictionary root;
	private String title;
	private ArrayList<Subsection> subsections;
	
	public Section(NSDictionary root) {
		this.root = root;
		
		NSArray array = (NSArray)this.root.objectForKey("subsections");
		// If the key is missing the list stays null.
		if(array != null) {
			subsections = new ArrayList<Subsection>();
			for(NSObject d : array.getArray()) {
				subsections.add(new Subsection((NSDictionary)d));
			}
		}
		
		// The "title" key must be present.
		title = this.root.objectForKey("title").toString();
	}
	
	public Subsection getSubsection(PackedCell pos){
		// The position's group indexes the subsection list.
		return subsections.get(pos.getGroup());
	}
	
	public String getTitle(){
		return title;
	}
	
	public int getSubsectionCount() {
		return subsections.size();
	}
	
	public ArrayList<Subsection> getSubsections() {
		return subsections;
	}
}
