/*
 * Fragment that draws the navigation list for its host activity and hands all view building to the
 * PaneBuilder singleton. onAttach checks that the host implements ActivityCallbacks and creates
 * the click listener. onCreateView stores the inflater and container and builds the pane. Each
 * later onStateChanged fills that same view again for the new state. The state is static, so a
 * recreated fragment rebuilds with the last state it was given.
 */
package au.gov.gartania.mygovapps;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SidePane extends Fragment implements NavigationHost {
	ActivityCallbacks listener;

	private ViewGroup container;

	private View.OnClickListener clickListener;

	private LayoutInflater inflater;

	static PackedCell currentState = new PackedCell(PackedCell.MAX_SECTION,
			PackedCell.DEFAULT_GROUP);

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The listener is created here so it exists before onCreateView passes it on. A host of
		// the wrong type fails at attach, with a message naming the host.
		try {
			listener = (ActivityCallbacks) activity;
			clickListener = new PaneClickListener(this);
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement ActivityCallbacks");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.app.Fragment#onCreateView(android.view.LayoutInflater,
	 * android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.inflater = inflater;
		this.container = container;


		return PaneBuilder.getInstance(getActivity().getApplicationContext())
				.createSidePane(inflater, container, currentState,
						clickListener);
	}

	/**
	 * Must run after onCreateView, because it reuses the stored inflater and container and fills
	 * the existing view instead of creating a new one.
	 */
	final void renderView(PackedCell newState) {
		currentState = newState;
		View sidePaneContainer = this.getView();
		PaneBuilder.getInstance(getActivity().getApplicationContext())
				.populateSideList((ViewGroup) sidePaneContainer, inflater,
						currentState, clickListener, this.container);

	}

	@Override
	public void onStateChanged(PackedCell packedBusinessState) {
		currentState = packedBusinessState;
		renderView(currentState);
	}
}
