// Stand-in for the PDF library's horizontal rule: hands on to OpenPDF's LineSeparator.
package b.b.a.b.c;

import b.b.a.Element;
import graphics.Color;

public class LineSeparator implements Element {
	private final com.lowagie.text.pdf.draw.LineSeparator line;

	public LineSeparator(float lineWidth, float percentage, Color color, int align, float offset) {
		line = new com.lowagie.text.pdf.draw.LineSeparator(lineWidth, percentage,
				new java.awt.Color(color.getRGB(), true), align, offset);
	}

	@Override
	public com.lowagie.text.Element a() {
		return line;
	}
}
