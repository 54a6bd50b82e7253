// Stand-in for the property-list library's parser and writer: hands on to dd-plist's
// PropertyListParser.
package b.a.a;

import com.dd.plist.PropertyListParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class m {
	private m() {
	}

	public static j a(InputStream in) throws Exception {
		return j.wrap(PropertyListParser.parse(in));
	}

	/** Saves the value as an XML property list. */
	public static void a(j value, File file) throws IOException {
		PropertyListParser.saveAsXML(value.ns, file);
	}
}
