// Stand-in for the property-list library's string: hands on to dd-plist's NSString.
package b.a.a;

import com.dd.plist.NSString;

public class l extends j {
	public l(String text) {
		super(new NSString(text));
	}
}
