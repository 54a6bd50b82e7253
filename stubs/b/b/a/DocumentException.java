// Stand-in for the PDF library's DocumentException, which is a k.
package b.b.a;

public class DocumentException extends k {
	public DocumentException(Throwable cause) {
		super(cause);
	}
}
