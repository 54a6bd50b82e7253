// Stand-in for the PDF library's checked document exception.
package b.b.a;

public class k extends Exception {
	public k(Throwable cause) {
		super(cause);
	}
}
