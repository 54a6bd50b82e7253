/*
 * Starts GovActivity on a large landscape screen and checks the fresh state: the default subtitle,
 * the home section buttons in the side pane, and the bundled landing page loaded into the content
 * WebView.
 */
package au.gov.gartania.mygovapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The xlarge-land qualifier picks large landscape resources for every test in the class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class GovActivityTest extends AppTest {

	@Test
	public void startShowsSubtitleSectionsAndLandingPage() {
		GovActivity activity = start().get();

		assertEquals("My Business", activity.getActionBar().getSubtitle());
		List<String> side = texts(sidePane(activity));
		assertTrue(side.toString(), side.contains("Business details"));
		assertTrue(side.contains("Prepare"));
		assertTrue(side.contains("Recover"));
		assertTrue(side.contains("View your plan"));
		WebView landing = (WebView) activity.findViewById(ViewIds.contentview);
		assertEquals("file:///android_asset/HTML/index.html", shadowOf(landing).getLastLoadedUrl());
	}
}
