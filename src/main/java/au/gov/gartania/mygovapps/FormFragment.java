package au.gov.gartania.mygovapps;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The fragment for form contents.
 */
public class FormFragment extends Fragment {

	// Currently showing page:
	private static PackedCell currentPage = null;
	// Bundle of saved values.
	private static Bundle savedState;
	// The host activity
	private ActivityCallbacks listener;
	// The view for the form contents
	private ViewGroup rootView;
	// Whether the user accepted the entered data, so it is not cleared
	private boolean accepted;

	/**
	 * Invoked when the fragment is assigned to an activity.
	 * 
	 * @param activity
	 *            – the activity to which the fragment is assigned.
	 */
	@Override
	public void onAttach(Activity activity) {
		// The host activity must implement both SelectionSource and ActivityCallbacks. The page is
		// built here, before onCreateView, because onCreateView only returns rootView.
		super.onAttach(activity);
		accepted = false;

		showPage(((SelectionSource) activity).getCurrentState(), activity
				.getApplicationContext(), activity.getLayoutInflater());

		// Ensure the activity implements the callbacks:
		try {
			listener = (ActivityCallbacks) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement ActivityCallbacks");
		}
	}

	
	/**
	 * savedState is static, so it outlives this fragment instance. It is kept only when the new
	 * page has the same value as the one last shown, so one page's answers are never restored into
	 * another.
	 */
	private void showPage(PackedCell newPage, Context context, LayoutInflater inflater) {
		// a different page starts without saved values
		if(currentPage == null || !currentPage.hasSameValue(newPage)){
			savedState = null;
		}
		currentPage = newPage;
		rootView = PaneBuilder.getInstance(context).createEditPane(inflater, currentPage, savedState);
	}

	// Fragment lifecycle stuff:
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this, onCreateOptionsMenu is never called and the Accept item does not appear.
		setHasOptionsMenu(true);
	}
	
	@Override		
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		super.onCreateOptionsMenu(menu, inflater);

		// options are configured by current wizard page
		PaneBuilder.getInstance(this.getActivity().getApplicationContext()).buildMenuItems(currentPage, menu);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The view was already built in onAttach. The inflater, container and saved state given
		// here are not used.
		return rootView;
	}

	@Override
	public void onDestroy() {
	    // hide keyboard
	    InputMethodManager inputMethodManager = (InputMethodManager)getActivity().getSystemService(
	      Activity.INPUT_METHOD_SERVICE);
	    inputMethodManager.hideSoftInputFromWindow(rootView.getWindowToken(), 0);

		super.onDestroy();
	}
	@Override
	public void onDestroyView(){
		// Runs only when the host allows navigation and Accept was not chosen. The current page is
		// then passed to removeRow.
		if (listener.isIntercept() && !accepted){
			DataManager dataMan = DataManager.getInstance(this.getActivity());
			dataMan.getUserRows().getTable(FormFragment.currentPage).removeRow(currentPage);
		}
		super.onDestroyView();
	}
	
	@Override
	public void onDetach() {
		// Tell the host activity this fragment is being disposed of.
		((ActivityCallbacks) getActivity()).onFragmentDetached();
		super.onDetach();
	}

	/**
	 * Options item selection.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		boolean handled = false;
		// Matched on the title text, so an item whose title is not exactly "Accept" is left
		// unhandled.
		if (item.getTitle().equals("Accept")) {
			accepted = true;
			DataManager dataMan = DataManager.getInstance(this.getActivity());
			UserTable userTable = dataMan.getUserRows().getTable(FormFragment.currentPage);
			// The row to update is picked by the page's sub-item index, within the table that
			// getTable returns.
			TableRow userRow = (TableRow)userTable.getRows().get(currentPage.getSubItem());
			userRow.setValues(this.getActivity().getApplicationContext(),
					collectAnswers());
			userTable.sortRows();
			dataMan.rebuildUserRows(this.getActivity());
			
			// Only section 0 sets the business name, taken from the third answer (index 2). An
			// empty answer leaves the stored name unchanged.
			if(currentPage.getSection()==0){
				String busName = userRow.strings[2];
				if(!busName.equals(""))
					dataMan.setBusinessName(busName);
			}

			listener.applyState(PackedCell.normalize(currentPage));
			handled = true;
		}

		return handled;
	}

	/**
	 * Returns one entry per row of rootView's first child. In each row, child 1 holds the answer
	 * and its tag picks how to read it. Rows with another tag, or with no box checked, stay null.
	 * Dates are written as day-month-year using DatePicker's 0-based month, so a day in March
	 * gives a middle part of 2.
	 */
	private String[] collectAnswers() {
		int rows = ((ViewGroup)rootView.getChildAt(0)).getChildCount();
		String[] all = new String[rows];
		for (int i = 0; i < rows; i++) {
			ViewGroup row = (ViewGroup) ((ViewGroup)rootView.getChildAt(0)).getChildAt(i);
			ViewGroup cover = (ViewGroup) row.getChildAt(1); // take answer cell, ignore question
			View view = cover.getChildAt(0);
			if (cover.getTag().equals("text")) {
				all[i] = ((TextView) view).getText().toString();
			}
			else if (cover.getTag().equals("values")) {
				LinearLayout ll = (LinearLayout) view;
				for(int ii =0; ii<ll.getChildCount(); ii++){
					CheckBox check = (CheckBox)ll.getChildAt(ii);
					if(check.isChecked()){
						// When several boxes are checked, the last one wins.
						all[i] = String.valueOf(check.getTag());
					}
				}
			}
			else if (cover.getTag().equals("date")) {
				DatePicker picker = (DatePicker) view;
				all[i] = picker.getDayOfMonth() + "-" + picker.getMonth() + "-"	+ picker.getYear();
			}
		}
		return all;
	}

	@Override
	public void onSaveInstanceState(Bundle savedState) {
		// Keys are the row index as text, e.g. "0". A checkbox tag must be an Integer or the cast
		// fails. The layout read here matches collectAnswers.
		int rows = ((ViewGroup)rootView.getChildAt(0)).getChildCount();

		for (int i = 0; i < rows; i++) {
			ViewGroup row = (ViewGroup) ((ViewGroup)rootView.getChildAt(0)).getChildAt(i);
			ViewGroup cover = (ViewGroup) row.getChildAt(1); // take answer cell, ignore question
			View view = cover.getChildAt(0);
			if (cover.getTag().equals("text")) {
				savedState.putCharSequence(i+"", ((TextView) view).getText());
			}
			else if (cover.getTag().equals("values")) {
				LinearLayout ll = (LinearLayout) view;
				for(int ii =0; ii<ll.getChildCount(); ii++){
					CheckBox check = (CheckBox)ll.getChildAt(ii);
					if(check.isChecked()){
						savedState.putInt(String.valueOf(i), (Integer)check.getTag());
					}
				}
			}
			else if (cover.getTag().equals("date")) {
				DatePicker picker = (DatePicker) view;
				savedState.putString(i+"", picker.getDayOfMonth() + "-"
						+ picker.getMonth() + "-" + picker.getYear());
			}
		}

		// This stores the Bundle itself, so showPage can pass it back to createEditPane when the
		// same page is shown again.
		FormFragment.savedState = savedState;
	}

}
