/*
 * Hosts the main screen: a side pane fragment for navigation and a content pane that shows either
 * a report fragment or one reused form fragment. The navigation state is a PackedCell held in a
 * static field, so it outlives each activity instance. applyState and showContent write that
 * state, back and up presses replace it with PackedCell.normalize of itself until it equals
 * defaultState, and onStateChanged passes it to the side pane. In portrait the side pane starts
 * hidden and the replaced content container is set to intercept. The action bar subtitle mirrors
 * the stored business name.
 */
package au.gov.gartania.mygovapps;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class GovActivity extends Activity implements ActivityCallbacks,
		SelectionSource, ScrollController, NavigationHost {
	/**
	 * Both coordinates are MAX_SECTION. Code compares states with hasSameValue rather than by
	 * reference to decide whether back closes the activity and whether the up button is shown.
	 */
	public static final PackedCell defaultState = new PackedCell(
			PackedCell.MAX_SECTION, PackedCell.MAX_SECTION);

	/*
	 * The side pane applications visibility.
	 */
	private boolean sidePaneVisible = true;

	/**
	 * Set once in onCreate from the current configuration; it changes how the up button and the
	 * side pane behave.
	 */
	private boolean portrait = false;

	/**
	 * Exposed through isIntercept, and showContent is the only method here that writes it.
	 */
	private boolean intercept = false;

	@Override
	public boolean isIntercept() {
		return intercept;
	}

	/*
	 * The currently selected content.
	 */
	private static PackedCell currentState = defaultState;

	

	/**
	 * One form fragment per activity instance, reused each time a row is shown.
	 */
	private Fragment contentFragment;

	
	/**
	 * The default back behaviour is never invoked, so every back press goes to handleBack.
	 */
	@Override
	public void onBackPressed() {
		handleBack();
	}

	/**
	 * At the default state the activity finishes. Otherwise the normalized state goes through
	 * applyState, which decides from the new state whether to swap the content fragment and
	 * refresh the side pane.
	 */
	private void handleBack() {
		if (currentState.hasSameValue(defaultState)) {
			finish();
		} else {
			applyState(PackedCell.normalize(currentState));
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.main);

		// show the up button when not on the default state
		if (!currentState.hasSameValue(defaultState)) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		// Swaps the layout's plain FrameLayout for an InterceptFrameLayout at the same child
		// index, with the same layout params and id. Later fragment transactions that target
		// contentPaneView then land in the new container, so this swap has to happen before the
		// first fragment is added.
		FrameLayout contentboot = (FrameLayout) findViewById(ViewIds.contentPaneView);
		ViewGroup.LayoutParams params = contentboot.getLayoutParams();
		ViewGroup parent = (ViewGroup) contentboot.getParent();
		int index = parent.indexOfChild(contentboot);
		parent.removeView(contentboot);
		InterceptFrameLayout content = new InterceptFrameLayout(getApplicationContext(),
				this);
		content.setId(ViewIds.contentPaneView);
		content.setLayoutParams(params);
		parent.addView(content, index);

		// Runs only on a fresh start; after recreation the fragment manager restores the earlier
		// content fragment, and adding another here would put a second one on top.
		if (savedInstanceState == null) {
			// Create a new Fragment to be placed in the activity layout
			Fragment firstFragment = new ReportFragment();
			getFragmentManager().beginTransaction()
					.add(ViewIds.contentPaneView, firstFragment).commit();
		}

		// contentFragment is an instance field that is null on every new activity, so each
		// instance creates one FormFragment and showContent keeps reusing it.
		if (contentFragment == null) {
			contentFragment = new FormFragment();
		}

		// Portrait always shows the up button, which also toggles the side pane, and starts with
		// the side pane hidden.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			portrait = true;
			getActionBar().setDisplayHomeAsUpEnabled(true);
			this.showSidePane(false);
			content.setIntercept(true);

		} else {
			content.setIntercept(false);

		}

		updateSubtitle();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.app.Activity#onCreateOptionsMenu(android.view.Menu)
	 */
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		this.getMenuInflater().inflate(ActionBarIds.actionbar, menu);
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
	 */
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// Items are matched by comparing their titles with string resources, except home, which is
		// matched by id. Unmatched items return false so the framework can handle them.
		boolean hit = true;
		if (item.getTitle().equals(getString(StringIds.social))) {

			showSidePane(true);
			this.applyState(new PackedCell(PackedCell.SOCIAL_SECTION,
					PackedCell.SOCIAL_GROUP));
			showSidePane(true);
		} else if (item.getTitle().equals(getString(StringIds.settings))) {
			showSettingsDialog();
		} else if (item.getTitle().equals(getString(StringIds.share))) {
			showShareDialog();
		} else if (item.getItemId() == android.R.id.home) {
			// In portrait, up first reopens a hidden side pane; with the pane open it steps back
			// when away from the default state and otherwise hides the pane. In landscape, up only
			// steps back and does nothing at the default state.
			if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				if (sidePaneVisible == false) {
					this.showSidePane(true);
				} else {
					if (!currentState.hasSameValue(defaultState)) {
						handleBack();
					} else {
						showSidePane(false);
					}
				}

			} else {
				if (!currentState.hasSameValue(defaultState)) {
					handleBack();
				}
			}
		} else {
			hit = false;
		}
		return hit;
	}

	/**
	 * Builds a dialog from settings_dialog whose two buttons are wired to HelpClickListener and
	 * ClearDataClickListener, both holding this activity.
	 */
	private void showSettingsDialog() {
		// 1. Instantiate an AlertDialog.Builder with its constructor
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(StringIds.settings);

		LinearLayout dialog = (LinearLayout) this.getLayoutInflater().inflate(
				LayoutIds.settings_dialog, null);

		Button support = (Button) dialog.findViewById(ViewIds.show_help);
		support.setOnClickListener(new HelpClickListener(this));

		Button changeInfo = (Button) dialog
				.findViewById(ViewIds.show_settings);
		changeInfo.setOnClickListener(new ClearDataClickListener(this));

		builder.setView(dialog);
		builder.show();

	}

	/**
	 * Builds a dialog from share_dialog whose two buttons hand this activity to the HTML and PDF
	 * share listeners.
	 */
	private void showShareDialog() {
		// 1. Instantiate an AlertDialog.Builder with its constructor
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(StringIds.share_your_plan);

		LinearLayout dialog = (LinearLayout) this.getLayoutInflater().inflate(
				LayoutIds.share_dialog, null);

		Button html = (Button) dialog.findViewById(ViewIds.share_html);
		html.setOnClickListener(new ShareClickListener(this));
		
		Button pdf = (Button) dialog.findViewById(ViewIds.share_pdf);
		pdf.setOnClickListener(new SharePdfClickListener(this));

		builder.setView(dialog);
		builder.show();

	}

	@Override
	public void onFragmentDetached() {
		// Accept on section 0 may have stored a new business name.
		updateSubtitle();
	}

	@Override
	public PackedCell getCurrentState() {
		return currentState;
	}

	/**
	 * Stores the state first so that onStateChanged forwards the new value. The up button is
	 * hidden only for the default state in landscape. A social-group state refreshes the side pane
	 * and leaves the content pane as it is. A state whose sub-item is DEFAULT_SUB_ITEM gets a new
	 * ReportFragment, a side pane refresh and a rebuilt options menu. Any other state only updates
	 * currentState and the up button.
	 */
	@Override
	public void applyState(PackedCell state) {
		currentState = state;
	
		if(state.hasSameValue(defaultState)&&!portrait){
			getActionBar().setDisplayHomeAsUpEnabled(false);
		}else{
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		// Create new fragment and transaction
		Fragment newFragment = null;

		FragmentTransaction transaction = getFragmentManager()
				.beginTransaction();

		transaction.setCustomAnimations(DrawableIds.fade_in,
				DrawableIds.fade_out);
		if (state.getGroup() == PackedCell.SOCIAL_GROUP) {
			this.onStateChanged(currentState);
		} else if (state.getSubItem() == PackedCell.DEFAULT_SUB_ITEM) {
			newFragment = new ReportFragment();

			transaction.replace(ViewIds.contentPaneView, newFragment).commit();
			this.onStateChanged(currentState);
			invalidateOptionsMenu();
			

		}

	}

	/**
	 * Unlike applyState, this puts the shared FormFragment into the content pane and neither
	 * touches the up button nor notifies the side pane; the flag is kept so isIntercept can report
	 * it.
	 */
	@Override
	public void showContent(PackedCell state, boolean singleIntercept) {
		currentState = state;
		intercept = singleIntercept;
		// Create transaction

		FragmentTransaction transaction = getFragmentManager()
				.beginTransaction();

		// Replace whatever is in the content pane with the content fragment
		transaction.setCustomAnimations(DrawableIds.fade_in,
				DrawableIds.fade_out);

		transaction.replace(ViewIds.contentPaneView, contentFragment)
				.commit();

	}

	/**
	 * When the layout has no side pane fragment, sidePaneVisible is left as it was. Every call,
	 * whether it shows or hides the pane, adds an entry to the back stack.
	 */
	public void showSidePane(boolean visible) {
		// Check that the fragment is available
		Fragment sidePane = getFragmentManager().findFragmentById(
				ViewIds.sidePane);
		FragmentTransaction transaction = getFragmentManager()
				.beginTransaction();
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
		transaction.setCustomAnimations(DrawableIds.fragment_open_enter,
				DrawableIds.fragment_close_exit);
		if (visible && sidePane != null) {
			transaction.show(sidePane);
			sidePaneVisible = true;
		} else if (sidePane != null) {
			transaction.hide(sidePane);
			sidePaneVisible = false;
		}
		// Commit the transaction
		transaction.addToBackStack(null);
		transaction.commit();

	}

	/**
	 * Reads the business name from the DataManager singleton. It runs on create and again whenever
	 * a fragment detaches, since the name may have changed in between.
	 */
	@Override
	public void updateSubtitle() {
		DataManager mgr = DataManager.getInstance(getApplicationContext());
		String subtitle = mgr.getBusinessName();
		getActionBar().setSubtitle(subtitle);

	}

	/**
	 * The side pane receives the activity's currentState rather than the argument; in the calls
	 * from applyState the two are the same. The side pane fragment must exist and implement
	 * NavigationHost, or this line throws.
	 */
	@Override
	public void onStateChanged(PackedCell packedBusinessState) {

		NavigationHost side = (NavigationHost) getFragmentManager()
				.findFragmentById(ViewIds.sidePane);

		side.onStateChanged(currentState);
	}

	/**
	 * Collapses the pane only in portrait; in landscape both panes stay visible.
	 */
	@Override
	public void hideSidePaneIfNeeded() {
		if (sidePaneVisible && portrait) {
			this.showSidePane(false);
		}

	}
}
