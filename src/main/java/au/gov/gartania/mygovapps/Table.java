package au.gov.gartania.mygovapps;

import java.util.ArrayList;

/**
 * A column and row layout read from a dictionary. The columns and rows lists stay null when their
 * keys are absent.
 */
public class Table {
	private b.a.a.h dict;
	private boolean singleRow = false;
	private boolean important = false;
	
	private ArrayList columns;
	private ArrayList rows;
	
	public Table(b.a.a.h dict) {
		this.dict = dict;
		
		b.a.a.j item = this.dict.a("columns");
		if(item != null) {
			b.a.a.e array = (b.a.a.e)item;
			columns = new ArrayList();
			for(b.a.a.j d : array.a()) {
				columns.add(new FieldDescriptor((b.a.a.h)d));
			}
		}
		
		item = this.dict.a("rows");
		if(item != null) {
			b.a.a.e array = (b.a.a.e)item;
			rows = new ArrayList();
			for(b.a.a.j d : array.a()) {
				// Template rows always start unnumbered and unmodified.
				rows.add(new TableRow((b.a.a.e)d, false, false));
			}
		}
		
		item = this.dict.a("important");
		if(item != null) {
			important = ((b.a.a.i)item).a();
		}

		item = this.dict.a("singlerow");
		if(item != null) {
			singleRow = ((b.a.a.i)item).a();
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
