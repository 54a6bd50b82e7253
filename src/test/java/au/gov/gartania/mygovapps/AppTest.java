package au.gov.gartania.mygovapps;

import android.app.Activity;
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

	@Before
	public void cleanStart() throws Exception {
		reset(Template.class, "instance", null);
		reset(DataManager.class, "instance", null);
		reset(UserRowStore.class, "instance", null);
		reset(PaneBuilder.class, "instance", null);
		reset(GovActivity.class, "currentState", GovActivity.defaultState);
		reset(GovActivity.class, "contentFragment", null);
		reset(SidePane.class, "currentState", new PackedCell(PackedCell.MAX_B_FIELD, PackedCell.DEFAULT_C_FIELD));
		reset(FormFragment.class, "currentPage", null);
		reset(FormFragment.class, "savedState", null);
	}

	private static void reset(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	static ActivityController<GovActivity> start() {
		ActivityController<GovActivity> controller = Robolectric.buildActivity(GovActivity.class).setup();
		ShadowLooper.idleMainLooper();
		return controller;
	}

	/** The texts of every TextView under view, in layout order. */
	static List<String> texts(View view) {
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

	static View sidePane(Activity activity) {
		return activity.getFragmentManager().findFragmentById(ViewIds.sidePane).getView();
	}
}
