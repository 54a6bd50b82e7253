/*
 * Rebuilds the saved row file, then tells the host, which must implement NavigationHost, to show
 * ReportFragment's shared selectedPosition; the position passed in is not used.
 */
package au.gov.gartania.mygovapps;

import android.app.Activity;

class ResetNavListener implements LoadListener{
	final private Activity activity;
	final ReportFragment fragment;

	ResetNavListener(ReportFragment fragment, Activity activity){
		this.fragment = fragment;
		this.activity = activity;
	}

	@Override
	public void onNavigate(PackedCell selectedPosition) {
		DataManager.getInstance(activity).rebuildUserRows(activity);
		((NavigationHost) activity).onStateChanged(ReportFragment.selectedPosition);
	}
	
}
