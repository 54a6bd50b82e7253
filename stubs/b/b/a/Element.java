// Stand-in for the PDF library's element: anything a Document takes, handed on to OpenPDF.
package b.b.a;

public interface Element {
	com.lowagie.text.Element a();
}
