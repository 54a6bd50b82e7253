/*
 * Loads the report template plist from the app assets once and exposes its sections. getSection
 * and getRow resolve a PackedCell to a Section and Subsection, and countRows gives the table count
 * DataManager uses to size its row array.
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

public class Template {
	/**
	 * Single instance; the first caller's Context is used to read assets and strings.
	 */
	private static Template instance;

	private NSDictionary root;
	private ArrayList<Section> sections;
	private Context context;
	
	private Template(Context context) {
		this.context = context;

		try (InputStream stream = this.context.getApplicationContext().getAssets().open(this.context.getString(StringIds.template_plist_name))) {
			root = (NSDictionary)PropertyListParser.parse(stream);
		}
		catch(Exception e) {
			// A parse failure is logged and leaves root null.
			Log.e(this.context.getString(StringIds.app_name), "Problem parsing pList file!", e);
		}
		sections = new ArrayList<Section>();
		NSArray array = (NSArray)root.objectForKey("sections");
		for(NSObject d : array.getArray()){
			sections.add(new Section((NSDictionary)d));
		}
	}
	
	public static Template getInstance(Context context) {
		if(instance == null) {
			instance = new Template(context);
		}
		return instance;
	}
	
	public Section getSection(PackedCell pos){
		try {
			// Sections at or above LOW_SECTION_LIMIT return null instead of throwing.
			if(pos.getSection() < PackedCell.LOW_SECTION_LIMIT) {
				return sections.get(pos.getSection());
			}
		}
		catch(IndexOutOfBoundsException e) {
			// A section index past the end of the list is logged and also gives null.
			Log.e(context.getString(StringIds.app_name), "Requesting section that doesn't exist!", e);
		}
		return null;
	}

	public ArrayList<Section> getSections() {
		return sections;
	}

	public int getSectionCount() {
		return sections.size();
	}
	
	/**
	 * Resolves section, then group; getSection may return null.
	 */
	public Subsection getRow(PackedCell pos) {
		return getSection(pos).getSubsection(pos);
	}
	
	public int countRows() {
		int count = 0;

		for(Section section : getSections()) {
			for(Subsection s : section.getSubsections()) {
				// One table per child when a subsection has children, else one for the subsection
				// itself; for example subsections with 0 and 3 children count 1 + 3 = 4.
				if(s.getSubsections().size() > 0) {
					for(Object oo : s.getSubsections()) {
						++count;
					}
				}
				else {
					++count;
				}
			}
		}

		return count;
	}
}
