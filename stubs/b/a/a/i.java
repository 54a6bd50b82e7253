// Stand-in for the property-list library's number: hands on to dd-plist's NSNumber.
package b.a.a;

import com.dd.plist.NSNumber;

public class i extends j {
	i(NSNumber number) {
		super(number);
	}

	public boolean a() {
		return ((NSNumber) ns).boolValue();
	}

	public int c() {
		return ((NSNumber) ns).intValue();
	}
}
