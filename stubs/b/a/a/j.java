// Stand-in for the property-list library's base value: hands on to dd-plist's NSObject.
package b.a.a;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSNumber;
import com.dd.plist.NSObject;
import com.dd.plist.NSString;

public class j {
	final NSObject ns;

	j(NSObject ns) {
		this.ns = ns;
	}

	static j wrap(NSObject o) {
		if (o == null) return null;
		if (o instanceof NSDictionary) return new h((NSDictionary) o);
		if (o instanceof NSArray) return new e((NSArray) o);
		if (o instanceof NSNumber) return new i((NSNumber) o);
		if (o instanceof NSString) return new l(o.toString());
		return new j(o);
	}

	@Override
	public String toString() {
		return ns.toString();
	}
}
