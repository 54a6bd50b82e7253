/*
 * Fragment showing the content pane for the shared static selectedPosition, built by PaneBuilder
 * together with its options menu. onAttach must run first: it takes the host activity as
 * ActivityCallbacks and SelectionSource, creates the three navigation listeners handed to the
 * pane, and copies the activity's current state. Menu items are matched by their title text.
 */
package au.gov.gartania.mygovapps;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

public class ReportFragment extends Fragment {

	/**
	 * Host activity; HomeNavListener also calls applyState through it.
	 */
	ActivityCallbacks host;
	private LoadListener homeListener;
	private LoadListener forwardListener;
	private LoadListener resetListener;

	/**
	 * Initial placeholder at MAX_SECTION. It is replaced by the host's selection in onAttach.
	 */
	static PackedCell selectedPosition = new PackedCell(PackedCell.MAX_SECTION, PackedCell.DEFAULT_GROUP);

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		try {
			host = (ActivityCallbacks)activity;
			homeListener = new HomeNavListener(this, activity);
			forwardListener = new ForwardNavListener(this, activity);
			resetListener = new ResetNavListener(this, activity);
			// Either cast failing raises a ClassCastException from onAttach.
			selectedPosition = ((SelectionSource)activity).getCurrentState();
		}
		catch(ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement ActivityCallbacks");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		// Needed for onCreateOptionsMenu to be called.
		setHasOptionsMenu(true);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu,inflater);
		PaneBuilder.getInstance(getActivity().getApplicationContext()).buildMenuItems(selectedPosition, menu);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return PaneBuilder.getInstance(getActivity().getApplicationContext()).createContentPane(inflater, container, selectedPosition, host, homeListener, forwardListener, resetListener, false);
	}
	
	/*
	 * Handles the Add, Help, Back, Refresh and Forward menu items.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {


		super.onOptionsItemSelected(item);
		
		
		

		if(item.getTitle().equals("Add")) {
			// The current row count is the index the new row gets; for example a table with 3 rows
			// opens the position with sub-item 3.
			int len = DataManager.getInstance(getActivity()).getUserRows().getTable(selectedPosition).getRows().size();
			// At MAX_BYTE rows or more a warning toast is shown instead.
			if (len < PackedCell.MAX_BYTE)
				host.showContent(new PackedCell(selectedPosition.getSection(), selectedPosition.getGroup(), selectedPosition.getItem(), len), true);
			else Toast.makeText(getActivity(), StringIds.row_warning, Toast.LENGTH_LONG).show();
			return true;
		}
		else if(item.getTitle().equals("Help")) {
			PaneBuilder.getInstance(getActivity().getApplicationContext()).showHelpDialog(getActivity().getLayoutInflater(), selectedPosition);
			return true;
		}

		else if(item.getTitle().equals("Back")) {
			PaneBuilder.getInstance(getActivity().getApplicationContext()).goBack();
			// Back, Refresh and Forward act on PaneBuilder and return false, so the selection is
			// not reported as consumed.
			return false;
		}
		
		else if(item.getTitle().equals("Refresh")){
			PaneBuilder.getInstance(getActivity().getApplicationContext()).reload();
			return false;
		}
		
		else if(item.getTitle().equals("Forward")){
			PaneBuilder.getInstance(getActivity().getApplicationContext()).goForward();
			return false;
		}

		return false;
	}
}
