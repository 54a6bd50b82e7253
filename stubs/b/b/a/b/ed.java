// Stand-in for the PDF library's writer: attaches OpenPDF's PdfWriter to a document.
package b.b.a.b;

import b.b.a.DocumentException;
import b.b.a.j;

import com.lowagie.text.pdf.PdfWriter;

import java.io.OutputStream;

public final class ed {
	private ed() {
	}

	public static void a(j document, OutputStream out) throws DocumentException {
		try {
			PdfWriter.getInstance(document.pdf(), out);
		} catch (RuntimeException e) {
			throw new DocumentException(e);
		}
	}
}
