// Stand-in for the property-list library's array: hands on to dd-plist's NSArray.
package b.a.a;

import com.dd.plist.NSArray;
import com.dd.plist.NSObject;

public class e extends j {
	public e(int count) {
		this(new NSArray(count));
	}

	e(NSArray array) {
		super(array);
	}

	public void a(int index, j value) {
		((NSArray) ns).setValue(index, value.ns);
	}

	/** Every element. */
	public j[] a() {
		NSObject[] items = ((NSArray) ns).getArray();
		j[] all = new j[items.length];
		for (int k = 0; k < items.length; k++) {
			all[k] = wrap(items[k]);
		}
		return all;
	}

	public int b() {
		return ((NSArray) ns).count();
	}

	public j a(int index) {
		return wrap(((NSArray) ns).objectAtIndex(index));
	}
}
