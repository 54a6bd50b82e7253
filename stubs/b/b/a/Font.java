// Stand-in for the PDF library's font: hands on to OpenPDF's Font and keeps the given colour.
package b.b.a;

import graphics.Color;

public class Font {
	final com.lowagie.text.Font font;
	private final Color color;

	public Font(int family, float size, int style, Color color) {
		this.font = new com.lowagie.text.Font(family, size, style, new java.awt.Color(color.getRGB(), true));
		this.color = color;
	}

	/** The family name. */
	public String b() {
		return font.getFamilyname();
	}

	public float c() {
		return font.getSize();
	}

	public int e() {
		return font.getStyle();
	}

	public Color h() {
		return color;
	}
}
