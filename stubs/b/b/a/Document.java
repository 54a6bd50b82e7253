// Stand-in for the PDF library's document: hands on to OpenPDF's Document.
package b.b.a;

public class Document {
	final com.lowagie.text.Document document;

	Document(com.lowagie.text.Document document) {
		this.document = document;
	}

	public com.lowagie.text.Document pdf() {
		return document;
	}

	public void add(Element element) throws DocumentException {
		try {
			document.add(element.a());
		} catch (RuntimeException e) {
			throw new DocumentException(e);
		}
	}
}
