// Stand-in for the PDF library's document as ReportExporter builds it: page size, information,
// open and close, handed on to OpenPDF.
package b.b.a;

import com.lowagie.text.Rectangle;

public class j extends Document {
	public j(Rectangle pageSize) {
		super(new com.lowagie.text.Document(pageSize));
	}

	public void a(String title) {
		document.addTitle(title);
	}

	public void b(String subject) {
		document.addSubject(subject);
	}

	public void c(String author) {
		document.addAuthor(author);
	}

	public void d(String creator) {
		document.addCreator(creator);
	}

	public void a() {
		document.open();
	}

	public void b() {
		document.close();
	}
}
