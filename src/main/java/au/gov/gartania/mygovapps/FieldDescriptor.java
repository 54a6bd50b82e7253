package au.gov.gartania.mygovapps;

/**
 * Settings for one field, read from the attributes of its node.
 */
public class FieldDescriptor {
	String title;
	String help;
	String values;
	String hint;
	/**
	 * Stays -1 when no format attribute is given.
	 */
	int format = -1;
	/**
	 * Fields appear in the report unless inreport says otherwise.
	 */
	boolean inReport = true;
	b.a.a.h node;
	boolean numbered;
	boolean date;
	boolean readOnly;

	public boolean isNumbered() {
		return numbered;
	}

	boolean bold;

	public FieldDescriptor(b.a.a.h node) {
		super();
		this.node = node;

		b.a.a.j attribute;

		attribute = this.node.a("title");
		if (attribute != null) {
			title = attribute.toString();
		}
		attribute = this.node.a("help");
		if (attribute != null) {
			help = attribute.toString();
		}
		attribute = this.node.a("values");
		if (attribute != null) {
			values = attribute.toString();
		}
		attribute = this.node.a("hint");
		if (attribute != null) {
			hint = attribute.toString();
		}
		attribute = this.node.a("format");
		if (attribute != null) {
			// A format value that is not an integer throws NumberFormatException.
			format = Integer.parseInt(attribute.toString());
		}

		attribute = this.node.a("readonly");
		if (attribute != null) {
			readOnly = ((b.a.a.i) attribute).a();
		}
		attribute = this.node.a("bold");
		if (attribute != null) {
			bold = ((b.a.a.i) attribute).a();
		}

		attribute = this.node.a("numbered");
		if (attribute != null) {
			numbered = ((b.a.a.i) attribute).a();
		}
		attribute = this.node.a("isDate");
		if (attribute != null) {
			date = ((b.a.a.i) attribute).a();
		}

		attribute = this.node.a("inreport");
		if (attribute != null) {
			inReport = ((b.a.a.i) attribute).a();
		}
	}

	/**
	 * Returns null when there is no values attribute; an entry "a|b" gives {"a", "b"}.
	 */
	public String[] getValues() {
		String components[] = null;
		if (values != null) {
			components = values.split("\\|");
		}
		return components;
	}
}
