package au.gov.gartania.mygovapps;

import java.util.ArrayList;

/**
 * The user's copy of one table, identified by the packed refID of its position.
 */
public class UserTable {
	private b.a.a.h dict;
	private int refId;
	private boolean numbered = false;
	private boolean modified = false;

	private int completeCode = 0;

	private ArrayList rows;

	public UserTable(b.a.a.h dict) {
		this.dict = dict;

		b.a.a.j item = this.dict.a("refID");
		if(item != null) {
			refId = (((b.a.a.i)item).c());
		}

		item = this.dict.a("numbered");
		if(item != null) {
			numbered = ((b.a.a.i)item).a();
		}

		item = this.dict.a("modified");
		if(item != null) {
			modified = ((b.a.a.i)item).a();
		}

		item = this.dict.a("rows");
		if(item != null) {
			b.a.a.e array = (b.a.a.e)item;
			rows = new ArrayList();
			for(b.a.a.j d : array.a()) {
				rows.add(new TableRow((b.a.a.e)d, numbered, modified));
			}
		}

		item = this.dict.a("complete_code");
		if (item != null){
			completeCode = ((b.a.a.i)item).c();
		}
		// Sorting reads the first value of each numbered row as an integer; a blank one, left by
		// clearing or deleting the last row, sorts as 0.
		sortRows();
	}

	public ArrayList getRows() {
		return rows;
	}

	public void addRow(String[] values) {
		b.a.a.e rowArray = new b.a.a.e(values.length);
		for(int i = 0; i < values.length; ++i) {
			rowArray.a(i, new b.a.a.l(values[i]));
		}
		rows.add(new TableRow(rowArray, numbered, modified));
	}

	public void removeRow(PackedCell pos) {
		int e = pos.getSubItem();
		// At least one row is always kept. Removing the last row only blanks it and resets the
		// completion code.
		if(e != PackedCell.DEFAULT_E_FIELD && e < rows.size()) {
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
	 * Repeated bubble passes until no swap happens, giving ascending order of the first column.
	 */
	public void sortRows() {
		if(numbered) {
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
