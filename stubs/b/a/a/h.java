// Stand-in for the property-list library's dictionary: hands on to dd-plist's NSDictionary.
package b.a.a;

import com.dd.plist.NSDictionary;

public class h extends j {
	public h() {
		this(new NSDictionary());
	}

	h(NSDictionary dict) {
		super(dict);
	}

	/** The value under key, or null. */
	public j a(String key) {
		return wrap(((NSDictionary) ns).objectForKey(key));
	}

	/** Puts an int, a boolean or a value under key. */
	public void a(String key, Object value) {
		((NSDictionary) ns).put(key, value instanceof j ? ((j) value).ns : value);
	}
}
