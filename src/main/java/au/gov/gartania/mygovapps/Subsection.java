package au.gov.gartania.mygovapps;

import java.util.ArrayList;

/**
 * One row of a section. It holds at most one table and may hold nested sub-subsections.
 */
public class Subsection {
	private b.a.a.h dict;
	private Table table;
	private String title;
	private String href;
	private String hint;
	private ArrayList<Subsection> subsections;

	public boolean inReport = true;

	public Subsection(b.a.a.h dict) {
		this.dict = dict;

		b.a.a.e ary = (b.a.a.e)this.dict.a("tables");

		// Only the first table is kept. The "tables" key must be present, because a missing key
		// makes ary null here.
		if(ary.b() > 0) {
			table = new Table((b.a.a.h)ary.a()[0]);
		}

		b.a.a.j item;

		item = this.dict.a("title");
		if(item != null) {
			title = item.toString();
		}

		item = this.dict.a("hint");
		if(item != null) {
			hint = item.toString();
		}

		item = this.dict.a("href");
		if(item != null) {
			href = item.toString();
		}

		// Defaults to true when the key is absent.
		item = this.dict.a("inreport");
		if(item != null) {
			inReport = ((b.a.a.i) item).a();
		}

		ary = (b.a.a.e)this.dict.a("subsubsections");
		// Always non-null, so hasSubsections and getSubsection never need a null check.
		subsections = new ArrayList<Subsection>();
		if(ary != null) {
			for(int i = 0; i < ary.b(); ++i) {
				subsections.add(new Subsection((b.a.a.h)ary.a(i)));
			}
		}
	}

	public Subsection getSubsection(PackedCell pos){
		int n = pos.getItem();
		// A table-level position has no item, so it maps to the first sub-subsection.
		if(n == PackedCell.DEFAULT_D_FIELD) {
			n = 0;
		}
		return (Subsection)subsections.get(n);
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

	/**
	 * With children, the result is true if any child's table is important, and every child must
	 * have a table. Without children, this subsection's own table decides.
	 */
	public boolean hasImportantContent() {
		if(subsections.size() > 0) {
			for(Object obj : subsections) {
				if(((Subsection)obj).getTable().isImportant()) {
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
