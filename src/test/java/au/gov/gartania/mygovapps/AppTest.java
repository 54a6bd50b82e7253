/*
 * Resets the app's static singletons and saved states before each test, then gives subclasses
 * helpers that start GovActivity, collect shown texts, click views by their text, build and pick
 * action bar items, and reach the side pane, content pane, form fields and stored tables. Every
 * helper that triggers work idles the main looper afterwards, so posted tasks have run before a
 * test asserts.
 */
package au.gov.gartania.mygovapps;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.PopupMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Gives each test a clean start: the app keeps its state in singletons and statics that outlive
 * one Robolectric test.
 */
public abstract class AppTest {

	/**
	 * Only static fields are cleared, not anything written to storage, which is why PlanTest can
	 * call this mid-test to imitate a restart and still find saved data.
	 */
	@Before
	public void cleanStart() throws Exception {
		reset(Template.class, "instance", null);
		reset(DataManager.class, "instance", null);
		reset(UserRowStore.class, "instance", null);
		reset(PaneBuilder.class, "instance", null);
		// These two fields go back to start values rather than null: GovActivity to its default
		// state, and SidePane to a cell built from MAX_SECTION and DEFAULT_GROUP.
		reset(GovActivity.class, "currentState", GovActivity.defaultState);
		reset(SidePane.class, "currentState", new PackedCell(PackedCell.MAX_SECTION, PackedCell.DEFAULT_GROUP));
		reset(FormFragment.class, "currentPage", null);
		reset(FormFragment.class, "savedState", null);
	}

	/**
	 * Reflection reaches private static fields; passing null as the target works because every
	 * field reset here is static, and a wrong name throws NoSuchFieldException and fails setup.
	 */
	private static void reset(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	/**
	 * setup() drives the activity through create, start, resume and visible; idling the looper
	 * then runs whatever those steps posted.
	 */
	static ActivityController<GovActivity> start() {
		ActivityController<GovActivity> controller = Robolectric.buildActivity(GovActivity.class).setup();
		ShadowLooper.idleMainLooper();
		return controller;
	}

	/** The texts of every TextView under view, in layout order. */
	static List<String> texts(View view) {
		// Depth-first, children in index order; a TextView adds its text and is not searched
		// further, and buttons and edit fields count too because they extend TextView.
		List<String> all = new ArrayList<String>();
		if (view instanceof TextView) {
			all.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				all.addAll(texts(group.getChildAt(i)));
			}
		}
		return all;
	}

	/** Clicks the nearest clickable view that holds a TextView showing text. */
	static void click(View root, String text) {
		View view = find(root, text);
		if (view == null) {
			// The message lists every text under root so a failure shows what was on screen
			// instead.
			throw new AssertionError("No view shows " + text + " in " + texts(root));
		}
		// Climbs from the matched TextView to the nearest view with a click listener, which is the
		// TextView itself when it has one.
		while (!view.hasOnClickListeners()) {
			view = (View) view.getParent();
		}
		view.performClick();
		ShadowLooper.idleMainLooper();
	}

	static View find(View view, String text) {
		// contentEquals compares by characters, so styled or non-String text still matches; the
		// first match in depth-first order wins.
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = find(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The action bar's items as the activity and its fragments build them. */
	static Menu menu(Activity activity) {
		// The PopupMenu only supplies an empty Menu; onCreatePanelMenu with the options feature
		// fills it the way the action bar would, fragments included.
		Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		return menu;
	}

	static List<String> menuTitles(Activity activity) {
		Menu menu = menu(activity);
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < menu.size(); i++) {
			// Hidden items are left out, so a title missing here may still be in the menu but
			// hidden; select below does not check visibility.
			if (menu.getItem(i).isVisible()) {
				titles.add(menu.getItem(i).getTitle().toString());
			}
		}
		return titles;
	}

	/** Selects the action bar item with this title. */
	static void select(Activity activity, String title) {
		Menu menu = menu(activity);
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			if (title.contentEquals(item.getTitle())) {
				// onMenuItemSelected is the same path a real action bar tap takes, so fragment
				// handlers also see the item.
				activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
				ShadowLooper.idleMainLooper();
				return;
			}
		}
		throw new AssertionError("No menu item " + title);
	}

	static void back(Activity activity) {
		activity.onBackPressed();
		ShadowLooper.idleMainLooper();
	}

	/** The status mark beside the side pane button titled title. */
	static String status(Activity activity, String title) {
		// find returns the title TextView; its parent is the button layout that also holds the
		// statusText view.
		View button = (View) find(sidePane(activity), title).getParent();
		return ((TextView) button.findViewById(ViewIds.statusText)).getText().toString();
	}

	static View content(Activity activity) {
		return activity.findViewById(ViewIds.contentPaneView);
	}

	/** The answer view of field i in the open row form. */
	static View field(Activity activity, int i) {
		ViewGroup form = (ViewGroup) content(activity).findViewById(ViewIds.content_pane_container);
		// Each form child is a question row whose second child wraps the answer view as its own
		// first child, so i = 0 gives the first question's input.
		return ((ViewGroup) ((ViewGroup) form.getChildAt(i)).getChildAt(1)).getChildAt(0);
	}

	static UserTable table(Activity activity, PackedCell cell) {
		return DataManager.getInstance(activity).getUserRows().getTable(cell);
	}

	static View sidePane(Activity activity) {
		// The side pane is a fragment; its root view is what the text and click helpers search.
		return activity.getFragmentManager().findFragmentById(ViewIds.sidePane).getView();
	}
}
