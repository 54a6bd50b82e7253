package au.gov.gartania.mygovapps;

import java.util.ArrayList;

/**
 * Wraps one entry of the template's "sections" array. Subsections are built eagerly in the
 * constructor; a section without "subsections" leaves the list null.
 */
public class Section {
	private b.a.a.h root;
	private String title;
	private ArrayList<Subsection> subsections;
	
	public Section(b.a.a.h root) {
		this.root = root;
		
		b.a.a.e array = (b.a.a.e)this.root.a("subsections");
		if(array != null) {
			subsections = new ArrayList<Subsection>();
			for(b.a.a.j d : array.a()) {
				subsections.add(new Subsection((b.a.a.h)d));
			}
		}
		
		title = this.root.a("title").toString();
	}
	
	/**
	 * Uses the position's group as the index into this section's subsections.
	 */
	public Subsection getSubsection(PackedCell pos){
		return (Subsection)subsections.get(pos.getGroup());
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
