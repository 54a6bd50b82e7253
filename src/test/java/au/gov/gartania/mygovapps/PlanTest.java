/*
 * Walks the plan screens: section and group navigation, adding, editing and deleting rows through
 * the form, the business name in the action bar subtitle, completion status marks, Next through
 * groups and sections, help and hint dialogs, and keeping data across rotation and restart. Rows
 * are checked both through the shown texts and directly in the UserRowStore tables, addressed by
 * PackedCell section and group numbers.
 */
package au.gov.gartania.mygovapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.ref.WeakReference;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class PlanTest extends AppTest {

	/**
	 * Section 1, group 0 is the first group under Prepare, shown as Key contacts; section 0, group
	 * 0 holds Business details, with the business name at answer index 2.
	 */
	private static final PackedCell KEY_CONTACTS = new PackedCell(1, 0);
	private static final PackedCell BUSINESS = new PackedCell(0, 0);

	/** Adds a Key contacts row through the form: number, name, choice and date. */
	private static void addContact(GovActivity activity, String number, String name) {
		// Fields are found by position, so this relies on the form order number, name, choice,
		// date; child 2 of the choice layout is ticked, and updateDate's month is zero-based, so
		// month 2 shows as 3.
		select(activity, "Add");
		((EditText) field(activity, 0)).setText(number);
		((EditText) field(activity, 1)).setText(name);
		((CheckBox) ((LinearLayout) field(activity, 2)).getChildAt(2)).performClick();
		((DatePicker) field(activity, 3)).updateDate(2020, 2, 5);
		// Accept saves the row and returns to the group list.
		select(activity, "Accept");
	}

	@Test
	public void sectionButtonShowsFirstGroupAndGroupList() {
		GovActivity activity = start().get();
		click(sidePane(activity), "Prepare");

		List<String> content = texts(content(activity));
		assertTrue(content.toString(), content.contains("Key contacts"));
		assertTrue(content.contains("List the people you need to reach in an emergency."));
		List<String> side = texts(sidePane(activity));
		assertTrue(side.toString(), side.contains("Emergency plan"));
		assertTrue(side.contains("Useful links"));
		assertTrue(menuTitles(activity).contains("Add"));
	}

	@Test
	public void groupWithNestedItemsOpensFirstItemAndListsItems() {
		GovActivity activity = start().get();
		click(sidePane(activity), "Prepare");
		click(sidePane(activity), "Emergency plan");

		assertTrue(texts(content(activity)).contains("Evacuation"));
		List<String> side = texts(sidePane(activity));
		assertTrue(side.toString(), side.contains("Emergency plan"));
		assertTrue(side.contains("Insurance"));
		assertFalse(side.contains("Key contacts"));
	}

	@Test
	public void groupWithHrefShowsItsPage() {
		GovActivity activity = start().get();
		click(sidePane(activity), "Prepare");
		click(sidePane(activity), "Useful links");

		WebView page = (WebView) content(activity).findViewById(ViewIds.webview);
		assertEquals("http://www.gartania.gov.au/emergency/Pages/default.aspx", shadowOf(page).getLastLoadedUrl());
		assertTrue(menuTitles(activity).contains("Refresh"));
	}

	@Test
	public void addRowStoresAnswersAndBackDropsIt() {
		GovActivity activity = start().get();
		click(sidePane(activity), "Prepare");
		addContact(activity, "2", "Ann Lee");

		List<String> content = texts(content(activity));
		assertTrue(content.toString(), content.contains("Ann Lee"));
		// The content pane ends each label and value line with three non-breaking spaces, so the
		// matches must include them exactly.
		assertTrue(content.toString(), content.contains("Contact type: Adviser\u00a0\u00a0\u00a0"));
		assertTrue(content.contains("Last contacted: 5/3/2020\u00a0\u00a0\u00a0"));
		// Two rows: the template's starting row plus the one just added.
		assertEquals(2, table(activity, KEY_CONTACTS).getRows().size());

		select(activity, "Add");
		// The new form pre-fills the next number, 3 after two rows; Back then leaves it unsaved,
		// so the count stays at 2.
		assertEquals("3", ((EditText) field(activity, 0)).getText().toString());
		back(activity);
		assertEquals(2, table(activity, KEY_CONTACTS).getRows().size());
		assertTrue(texts(content(activity)).contains("Key contacts"));
	}

	@Test
	public void editInSectionZeroSetsBusinessNameUnlessEmpty() {
		GovActivity activity = start().get();
		click(sidePane(activity), "Business details");
		click(content(activity), "Edit");
		((EditText) field(activity, 2)).setText("Acme Bakery");
		select(activity, "Accept");

		assertEquals("Acme Bakery", activity.getActionBar().getSubtitle());
		assertTrue(texts(content(activity)).contains("Acme Bakery"));

		click(content(activity), "Edit");
		((EditText) field(activity, 2)).setText("");
		select(activity, "Accept");
		assertEquals("Acme Bakery", activity.getActionBar().getSubtitle());
	}

	@Test
	public void rotationReleasesTheOldScreenAndEditStillWorks() throws Exception {
		ActivityController<GovActivity> controller = start();
		click(sidePane(controller.get()), "Business details");
		click(content(controller.get()), "Edit");
		select(controller.get(), "Accept");
		WeakReference<GovActivity> old = new WeakReference<GovActivity>(controller.get());
		controller.recreate();
		ShadowLooper.idleMainLooper();
		for (int i = 0; i < 10 && old.get() != null; i++) {
			System.gc();
			Thread.sleep(50);
		}
		assertNull(old.get());

		GovActivity activity = controller.get();
		click(sidePane(activity), "Business details");
		click(content(activity), "Edit");
		((EditText) field(activity, 2)).setText("Acme Bakery");
		select(activity, "Accept");
		assertEquals("Acme Bakery", activity.getActionBar().getSubtitle());
	}

	@Test
	public void deleteRemovesRowBlanksLastAndResetsBusinessName() {
		GovActivity activity = start().get();
		click(sidePane(activity), "Prepare");
		addContact(activity, "0", "Ann Lee");
		click(content(activity), "Delete");
		assertEquals(1, table(activity, KEY_CONTACTS).getRows().size());
		assertFalse(texts(content(activity)).contains("Ann Lee"));
		// With one row left, Delete blanks that row instead of removing it, so strings[0] becomes
		// empty.
		click(content(activity), "Delete");
		assertEquals("", ((TableRow) table(activity, KEY_CONTACTS).getRows().get(0)).strings[0]);
		addContact(activity, "2", "Bob Ray");
		assertEquals(2, table(activity, KEY_CONTACTS).getRows().size());

		back(activity);
		click(sidePane(activity), "Business details");
		click(content(activity), "Edit");
		((EditText) field(activity, 2)).setText("Acme Bakery");
		select(activity, "Accept");
		click(content(activity), "Delete");
		assertEquals(1, table(activity, BUSINESS).getRows().size());
		assertEquals("", ((TableRow) table(activity, BUSINESS).getRows().get(0)).strings[2]);
		assertEquals("My Business", activity.getActionBar().getSubtitle());
	}

	@Test
	public void statusIsStoredShownAndClearedByASecondClick() {
		GovActivity activity = start().get();
		click(sidePane(activity), "Prepare");
		content(activity).findViewById(ViewIds.radio_complete).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(2, table(activity, KEY_CONTACTS).getCompleteCode());
		assertEquals("✓", status(activity, "Key contacts"));

		// No idle is needed here because only the stored code is checked, not the side pane mark.
		content(activity).findViewById(ViewIds.radio_complete).performClick();
		assertEquals(0, table(activity, KEY_CONTACTS).getCompleteCode());
		content(activity).findViewById(ViewIds.radio_NA).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(1, table(activity, KEY_CONTACTS).getCompleteCode());
		assertEquals("NA", status(activity, "Key contacts"));
	}

	@Test
	public void sectionIsTickedOnlyWhenEveryTableIsDone() {
		GovActivity activity = start().get();
		UserRowStore store = DataManager.getInstance(activity).getUserRows();
		store.getTable(new PackedCell(1, 0)).setCompleteCode(2);
		store.getTable(new PackedCell(1, 1, 0)).setCompleteCode(2);
		store.getTable(new PackedCell(1, 1, 1)).setCompleteCode(1);
		click(sidePane(activity), "Recover");
		assertEquals("", status(activity, "Prepare"));

		store.getTable(new PackedCell(1, 2)).setCompleteCode(2);
		click(sidePane(activity), "Business details");
		assertEquals("✓", status(activity, "Prepare"));
	}

	@Test
	public void nextWalksGroupsItemsSectionsThenThePlan() {
		GovActivity activity = start().get();
		click(sidePane(activity), "Prepare");
		String[] titles = {"Evacuation", "Insurance"};
		for (String title : titles) {
			click(content(activity), "Next");
			assertTrue(title, texts(content(activity)).contains(title));
		}
		click(content(activity), "Next");
		assertEquals(2, activity.getCurrentState().getGroup());
		click(content(activity), "Next");
		assertTrue(texts(content(activity)).contains("Recovery steps"));
		click(content(activity), "Next");
		assertEquals(PackedCell.PLAN_SECTION, activity.getCurrentState().getSection());
		assertTrue(shadowOf((WebView) content(activity).findViewById(ViewIds.webview)).getLastLoadedUrl().endsWith(".html"));
	}

	@Test
	public void helpShowsPageHelpAndHintShowsFieldHelpOrHint() {
		GovActivity activity = start().get();
		click(sidePane(activity), "Prepare");
		select(activity, "Help");
		Dialog help = ShadowDialog.getLatestDialog();
		assertEquals("file:///android_asset/keycontacts.htm", shadowOf((WebView) help.findViewById(ViewIds.content)).getLastLoadedUrl());
		assertTrue(texts(help.findViewById(ViewIds.title).getRootView()).contains("Key contacts"));

		back(activity);
		click(sidePane(activity), "Business details");
		click(content(activity), "Edit");
		clickHint(activity, 0);
		assertTrue(dialogText().contains("Business structure: A sole trader"));
		clickHint(activity, 1);
		assertTrue(dialogText().contains("Business number: Your registered business number"));
	}

	private static void clickHint(GovActivity activity, int i) {
		ViewGroup form = (ViewGroup) content(activity).findViewById(ViewIds.content_pane_container);
		form.getChildAt(i).findViewById(ViewIds.hint).performClick();
	}

	private static String dialogText() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(ViewIds.content)).getText().toString();
	}

	@Test
	public void rowsStatusAndNameAreKeptAcrossRestart() throws Exception {
		GovActivity activity = start().get();
		click(sidePane(activity), "Prepare");
		addContact(activity, "0", "Ann Lee");
		content(activity).findViewById(ViewIds.radio_complete).performClick();
		back(activity);
		click(sidePane(activity), "Business details");
		click(content(activity), "Edit");
		((EditText) field(activity, 2)).setText("Acme Bakery");
		select(activity, "Accept");

		cleanStart();
		activity = start().get();
		assertEquals("Acme Bakery", activity.getActionBar().getSubtitle());
		UserTable contacts = table(activity, KEY_CONTACTS);
		assertEquals("Ann Lee", ((TableRow) contacts.getRows().get(0)).strings[1]);
		assertEquals(2, contacts.getCompleteCode());
		assertTrue(contacts.updateModified());
	}
}
