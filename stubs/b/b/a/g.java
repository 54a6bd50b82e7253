// Stand-in for the PDF library's chunk of text in one font: hands on to OpenPDF's Chunk.
package b.b.a;

import com.lowagie.text.Chunk;

public class g implements Element {
	private final Chunk chunk;

	public g(String text, Font font) {
		chunk = new Chunk(text, font.font);
	}

	@Override
	public com.lowagie.text.Element a() {
		return chunk;
	}
}
