/*
 * Reads one field's settings from a property-list dictionary into plain fields when it is
 * constructed, and keeps the dictionary itself in node. Keys that are absent keep their defaults:
 * null text, format -1, inReport true and every other flag false. getValues turns the stored
 * values text into a list of choices.
 */
package au.gov.gartania.mygovapps;

import com.dd.plist.NSDictionary;
import com.dd.plist.NSNumber;
import com.dd.plist.NSObject;

public class FieldDescriptor {
	String title;
	String help;
	String values;
	String hint;
	int format = -1;
	boolean inReport = true;
	NSDictionary node;
	boolean numbered;
	boolean date;
	boolean readOnly;

	public boolean isNumbered() {
		return numbered;
	}

	boolean bold;

	public FieldDescriptor(NSDictionary node) {
		super();
		this.node = node;

		NSObject attribute;

		attribute = this.node.objectForKey("title");
		if (attribute != null) {
			title = attribute.toString();
		}
		attribute = this.node.objectForKey("help");
		if (attribute != null) {
			help = attribute.toString();
		}
		attribute = this.node.objectForKey("values");
		if (attribute != null) {
			values = attribute.toString();
		}
		attribute = this.node.objectForKey("hint");
		if (attribute != null) {
			hint = attribute.toString();
		}
		attribute = this.node.objectForKey("format");
		if (attribute != null) {
			// Text that is not a number throws NumberFormatException here, which aborts
			// construction of the descriptor.
			format = Integer.parseInt(attribute.toString());
		}

		attribute = this.node.objectForKey("readonly");
		if (attribute != null) {
			// Each flag key must hold an NSNumber, which is the type dd-plist uses for booleans; a
			// value of any other type fails this cast.
			readOnly = ((NSNumber) attribute).boolValue();
		}
		attribute = this.node.objectForKey("bold");
		if (attribute != null) {
			bold = ((NSNumber) attribute).boolValue();
		}

		attribute = this.node.objectForKey("numbered");
		if (attribute != null) {
			numbered = ((NSNumber) attribute).boolValue();
		}
		attribute = this.node.objectForKey("isDate");
		if (attribute != null) {
			date = ((NSNumber) attribute).boolValue();
		}

		attribute = this.node.objectForKey("inreport");
		if (attribute != null) {
			inReport = ((NSNumber) attribute).boolValue();
		}
	}

	/**
	 * Splits on literal pipe characters, so "Yes|No|Maybe" gives three entries. String.split drops
	 * trailing empty entries, so "a|b|" gives two, and the result is null when there was no values
	 * key.
	 */
	public String[] getValues() {
		String components[] = null;
		if (values != null) {
			components = values.split("\\|");
		}
		return components;
	}
}
