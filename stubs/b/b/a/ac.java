// Stand-in for the PDF library's page sizes: k is A4.
package b.b.a;

import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;

public final class ac {
	public static final Rectangle k = PageSize.A4;

	private ac() {
	}
}
