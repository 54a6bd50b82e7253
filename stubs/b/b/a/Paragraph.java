// Stand-in for the PDF library's paragraph: hands on to OpenPDF's Paragraph.
package b.b.a;

public class Paragraph implements Element {
	private final com.lowagie.text.Paragraph paragraph = new com.lowagie.text.Paragraph();

	public Paragraph(g chunk) {
		paragraph.add(chunk.a());
	}

	/** Spacing before, in points. */
	public void e(float spacing) {
		paragraph.setSpacingBefore(spacing);
	}

	/** Spacing after, in points. */
	public void f(float spacing) {
		paragraph.setSpacingAfter(spacing);
	}

	public void setAlignment(int alignment) {
		paragraph.setAlignment(alignment);
	}

	@Override
	public com.lowagie.text.Element a() {
		return paragraph;
	}
}
