/*
 * Exercises the panes outside the plan: the resources list and its web pages, Back, Refresh and
 * Forward for web content, the social pane's phone dialog, e-mail choosers and web pages, the logo
 * link, landing-page link routing, the loading dialog and its timeout, Up and Back navigation, and
 * side-pane hiding in portrait. Each test starts a fresh activity and reads results from
 * Robolectric shadows: last loaded URLs, started intents, latest dialogs and WebView call counts.
 */
package au.gov.gartania.mygovapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class PanesTest extends AppTest {

	private static WebView page(Activity activity, int id) {
		return (WebView) content(activity).findViewById(id);
	}

	/**
	 * Pops the next intent started anywhere in the app, so each call consumes one, in the order
	 * the clicks happened.
	 */
	private static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static GovActivity openResources() {
		GovActivity activity = start().get();
		// The resources button is reached by id rather than by text, then the looper is idled so
		// the pane switch finishes.
		sidePane(activity).findViewById(ViewIds.buss_resource_button).performClick();
		ShadowLooper.idleMainLooper();
		return activity;
	}

	@Test
	public void resourcesPaneListsResourcesAndLoadsEachPage() {
		GovActivity activity = openResources();

		// Opening the pane already loads its first entry's page, before any list item is clicked.
		assertEquals("file:///android_asset/HTML/about.html", shadowOf(page(activity, ViewIds.contentview)).getLastLoadedUrl());
		List<String> side = texts(sidePane(activity));
		assertTrue(side.toString(), side.contains("About the business website"));
		assertTrue(side.contains("Business plan app"));
		assertTrue(side.contains("Marketing app"));
		assertTrue(side.contains("Plans, guides and templates"));
		assertTrue(side.contains("Emergency management and recovery"));

		click(sidePane(activity), "Marketing app");
		assertEquals("http://www.gartania.gov.au/apps/marketing", shadowOf(page(activity, ViewIds.contentview)).getLastLoadedUrl());
		// This entry is not among those asserted above, but click still finds it in the side pane.
		click(sidePane(activity), "Business checklists");
		assertEquals("http://www.gartania.gov.au/checklists/Pages/default.aspx", shadowOf(page(activity, ViewIds.contentview)).getLastLoadedUrl());
	}

	@Test
	public void webPagesGetBackRefreshAndForward() {
		GovActivity activity = openResources();
		click(sidePane(activity), "Business news");

		assertTrue(menuTitles(activity).containsAll(Arrays.asList("Back", "Refresh", "Forward")));
		WebView web = page(activity, ViewIds.contentview);
		// The shadow WebView has no real history, so two pushed entries give Back and Forward
		// something to act on; the counts below prove each item reached the WebView exactly once.
		shadowOf(web).pushEntryToHistory("http://www.gartania.gov.au/news-and-updates/Pages/default.aspx");
		shadowOf(web).pushEntryToHistory("http://www.gartania.gov.au/news-and-updates/Pages/latest.aspx");
		select(activity, "Back");
		select(activity, "Refresh");
		select(activity, "Forward");
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertEquals(1, shadowOf(web).getReloadInvocations());
		assertEquals(1, shadowOf(web).getGoForwardInvocations());

		// Switching to an app entry drops Refresh, so the web actions follow the content currently
		// shown.
		click(sidePane(activity), "Business plan app");
		assertFalse(menuTitles(activity).contains("Refresh"));
	}

	@Test
	public void socialPaneOffersPhoneEmailPagesAndFeedback() {
		GovActivity activity = start().get();
		select(activity, "Social");

		// The phone entry opens a dialog rather than dialling; its text is read from the dialog's
		// own window.
		click(sidePane(activity), "1800 777 275");
		Dialog phone = ShadowDialog.getLatestDialog();
		assertTrue(texts(phone.getWindow().getDecorView()).contains("Call us on 1800 777 275"));

		click(sidePane(activity), "Business enquiry");
		// The send intent arrives wrapped in a chooser, so the title and the inner EXTRA_INTENT
		// are read separately.
		Intent chooser = nextStarted();
		assertEquals("Please select an email client", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("enquiries@business.gartania.gov.au", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Business enquiry", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		click(sidePane(activity), "Feedback");
		// Feedback goes through its own chooser; only the subject of the inner intent is checked.
		mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Feedback about Android MyGovApps version 1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		click(sidePane(activity), "Live chat");
		// Live chat and legal notices load into the webview id, not the contentview id that the
		// resources pane uses.
		assertEquals("http://www.gartania.gov.au/contact-us/Pages/web-chat.aspx", shadowOf(page(activity, ViewIds.webview)).getLastLoadedUrl());
		click(sidePane(activity), "View legal notices");
		assertEquals("http://www.gartania.gov.au/about-businessgovau/legal-notices/Pages/default.aspx", shadowOf(page(activity, ViewIds.webview)).getLastLoadedUrl());
	}

	@Test
	public void logoOpensTheWebsite() {
		GovActivity activity = start().get();
		sidePane(activity).findViewById(ViewIds.buss_gov_button).performClick();
		ShadowLooper.idleMainLooper();

		// The logo's page loads into the webview id, and the web actions, Refresh among them,
		// become available.
		assertEquals("http://www.gartania.gov.au/", shadowOf(page(activity, ViewIds.webview)).getLastLoadedUrl());
		assertTrue(menuTitles(activity).contains("Refresh"));
	}

	@Test
	public void landingLinksOpenSectionZeroOrAnOutsideViewer() {
		GovActivity activity = start().get();
		WebView landing = page(activity, ViewIds.contentview);
		WebViewClient client = shadowOf(landing).getWebViewClient();

		// The landing client is called directly, and true means the WebView loads neither URL
		// itself: a web address goes to an outside ACTION_VIEW intent, while the bundled firstpage
		// link is handled in the app and, after idling, opens section 0.
		assertTrue(client.shouldOverrideUrlLoading(landing, "http://www.gartania.gov.au/"));
		Intent view = nextStarted();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.gartania.gov.au/", view.getDataString());

		assertTrue(client.shouldOverrideUrlLoading(landing, "file:///android_asset/HTML/firstpage.html"));
		ShadowLooper.idleMainLooper();
		assertTrue(texts(content(activity)).contains("Your business"));
	}

	@Test
	public void pageWithoutListenerShowsLoadingUntilFinishedOrTenSeconds() {
		GovActivity activity = openResources();
		click(sidePane(activity), "Business news");
		WebView web = page(activity, ViewIds.contentview);
		WebViewClient client = shadowOf(web).getWebViewClient();

		// onPageStarted shows the loading dialog and onPageFinished hides it; the second start
		// gets no finish call, so only the timeout can hide it.
		client.onPageStarted(web, "http://www.gartania.gov.au/", null);
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		client.onPageFinished(web, "http://www.gartania.gov.au/");
		assertFalse(loading.isShowing());

		client.onPageStarted(web, "http://www.gartania.gov.au/", null);
		assertTrue(loading.isShowing());
		// Idling with a duration advances the looper clock ten seconds, so the delayed dismissal
		// runs without real waiting.
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		assertFalse(loading.isShowing());
	}

	/**
	 * Sends a menu item with android.R.id.home the way the action bar's Up press does; the title
	 * is only a label.
	 */
	private static void up(Activity activity) {
		Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
		activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.add(0, android.R.id.home, 0, "MyGovApps"));
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void backAndUpGoUpOneLevelAndBackLeavesFromHome() {
		GovActivity activity = start().get();
		click(sidePane(activity), "Prepare");
		click(content(activity), "Edit");
		back(activity);
		assertTrue(texts(content(activity)).contains("Key contacts"));
		up(activity);
		assertTrue(activity.getCurrentState().hasSameValue(GovActivity.defaultState));
		assertFalse(activity.isFinishing());
		back(activity);
		assertTrue(activity.isFinishing());
	}

	/**
	 * The method-level Config replaces the class's landscape qualifier, so this test runs in
	 * portrait.
	 */
	@Test
	@Config(qualifiers = "xlarge-port")
	public void portraitHidesSidePaneUntilUpAndATouchHidesItAgain() {
		GovActivity activity = start().get();
		Fragment side = activity.getFragmentManager().findFragmentById(ViewIds.sidePane);
		assertTrue(side.isHidden());

		up(activity);
		assertFalse(side.isHidden());

		long now = SystemClock.uptimeMillis();
		// A real ACTION_DOWN is dispatched to the content pane to act as the touch that hides the
		// side pane; its down time and event time are the same current uptime.
		content(activity).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		ShadowLooper.idleMainLooper();
		assertTrue(side.isHidden());
	}
}
