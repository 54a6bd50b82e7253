/*
 * Fills a small plan through the UI, then checks the report it produces: the HTML shown by View
 * your plan, the HTML and PDF files offered by Share, the settings help page, and both
 * data-clearing choices. Report HTML is read back from the path in the loaded file URL, and the
 * PDF is parsed with the PDF library's reader to check its text.
 */
package au.gov.gartania.mygovapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class ReportTest extends AppTest {

	/** Names the business and adds a Key contacts row, then returns home. */
	private static GovActivity fillPlan() {
		GovActivity activity = start().get();
		click(sidePane(activity), "Business details");
		click(content(activity), "Edit");
		((CheckBox) ((LinearLayout) field(activity, 0)).getChildAt(1)).performClick();
		((EditText) field(activity, 2)).setText("Acme Bakery");
		select(activity, "Accept");
		click(sidePane(activity), "Prepare");
		// The number field is left blank here; blank numbers later show as the row's position.
		select(activity, "Add");
		((EditText) field(activity, 1)).setText("Ann Lee");
		((DatePicker) field(activity, 3)).updateDate(2020, 2, 5);
		select(activity, "Accept");
		// Marking Key contacts complete sets its stored code before returning home.
		content(activity).findViewById(ViewIds.radio_complete).performClick();
		back(activity);
		return activity;
	}

	/** The file that the latest share offered, after checking the chooser and the type. */
	private static File shared(GovActivity activity, String type) {
		// The activity's shadow catches what the share starts; the stream Uri's path is the
		// exported file on disk.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(type, send.getType());
		return new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
	}

	private static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	/** Opens the plan from the home side pane and returns the report file it shows. */
	private static String viewPlan(GovActivity activity) throws IOException {
		click(sidePane(activity), "View your plan");
		String url = shadowOf((WebView) content(activity).findViewById(ViewIds.webview)).getLastLoadedUrl();
		// The loaded URL is a file URI, and its path is the report written for display.
		return read(new File(Uri.parse(url).getPath()));
	}

	@Test
	public void viewPlanShowsNameSectionsAndEnteredTables() throws Exception {
		GovActivity activity = fillPlan();
		String html = viewPlan(activity);
		// The business name must come before the first section heading.
		assertTrue(html, html.indexOf(">Acme Bakery</div>") < html.indexOf(">Business details</div>"));
		assertTrue(html.contains(">Recover</div>"));
		assertTrue(html.contains(">Partner</div>"));
		assertTrue(html.contains(">Key contacts</div>"));
		assertTrue(html.contains(">Ann Lee</div>"));
		assertTrue(html.contains(">5/3/2020</div>"));
		// The entered row is printed before the last Number label in the file.
		assertTrue(html.indexOf(">Ann Lee<") < html.lastIndexOf(">Number<"));
		// Tables with no entered data, such as Recovery steps and Evacuation, are left out of the
		// report.
		assertFalse(html.contains("Recovery steps"));
		assertFalse(html.contains("Evacuation"));
	}

	@Test
	public void shareAsHtmlOffersTheReport() throws Exception {
		GovActivity activity = fillPlan();
		select(activity, "Share");
		// Share opens a dialog holding separate HTML and PDF buttons.
		ShadowDialog.getLatestDialog().findViewById(ViewIds.share_html).performClick();

		String html = read(shared(activity, "text/html"));
		assertTrue(html.contains(">Ann Lee</div>"));
	}

	@Test
	public void shareAsPdfOffersARealPdfOfTheReport() throws Exception {
		GovActivity activity = fillPlan();
		select(activity, "Share");
		ShadowDialog.getLatestDialog().findViewById(ViewIds.share_pdf).performClick();

		PdfReader reader = new PdfReader(shared(activity, "application/pdf").getPath());
		// Only page 1 is read; the asserts need the name, the table title and the row all on that
		// page.
		String text = new PdfTextExtractor(reader).getTextFromPage(1);
		assertTrue(text, text.contains("Acme Bakery"));
		assertTrue(text.contains("Key contacts"));
		assertTrue(text.contains("Ann Lee"));
	}

	@Test
	public void settingsHelpShowsTheHelpPage() {
		GovActivity activity = start().get();
		select(activity, "Settings");
		ShadowDialog.getLatestDialog().findViewById(ViewIds.show_help).performClick();

		Dialog help = ShadowDialog.getLatestDialog();
		assertEquals("file:///android_asset/HTML/help.html", shadowOf((WebView) help.findViewById(ViewIds.help)).getLastLoadedUrl());
	}

	/**
	 * Settings opens a dialog whose show_settings button opens a second one, so the latest dialog
	 * is looked up again before the chosen clear button is clicked.
	 */
	private static void clearData(GovActivity activity, int choice) {
		select(activity, "Settings");
		ShadowDialog.getLatestDialog().findViewById(ViewIds.show_settings).performClick();
		ShadowDialog.getLatestDialog().findViewById(choice).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void clearKeepingBusinessClearsEveryOtherTable() throws Exception {
		GovActivity activity = fillPlan();
		click(sidePane(activity), "Prepare");
		clearData(activity, ViewIds.keep_business);

		assertEquals("Data cleared", ShadowToast.getTextOfLatestToast());
		assertEquals("Acme Bakery", activity.getActionBar().getSubtitle());
		assertEquals("Acme Bakery", ((TableRow) table(activity, new PackedCell(0, 0)).getRows().get(0)).strings[2]);
		UserTable contacts = table(activity, new PackedCell(1, 0));
		assertEquals(0, contacts.getCompleteCode());
		// Rows are blanked rather than removed, so each one is checked.
		for (Object row : contacts.getRows()) {
			assertEquals("", ((TableRow) row).strings[1]);
		}
		assertTrue(activity.getCurrentState().hasSameValue(GovActivity.defaultState));
		assertTrue(texts(sidePane(activity)).contains("Recover"));

		// Blank row numbers show and print as each row's position.
		click(sidePane(activity), "Prepare");
		// The second row's blank number shows as 2: the template row plus the one fillPlan added.
		assertTrue(texts(content(activity)).contains("Number: 2\u00a0\u00a0\u00a0"));
		back(activity);
		String html = viewPlan(activity);
		assertTrue(html, html.contains(">2</div>"));
	}

	@Test
	public void clearAllResetsToTheTemplate() {
		GovActivity activity = fillPlan();
		clearData(activity, ViewIds.clear_all);

		assertEquals("Data cleared", ShadowToast.getTextOfLatestToast());
		assertEquals("My Business", activity.getActionBar().getSubtitle());
		assertEquals("", ((TableRow) table(activity, new PackedCell(0, 0)).getRows().get(0)).strings[2]);
		assertEquals(1, table(activity, new PackedCell(1, 0)).getRows().size());
		assertEquals("", status(activity, "Prepare"));
	}
}
