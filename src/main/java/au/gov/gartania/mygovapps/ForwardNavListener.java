/*
 * Passes a navigation position straight to the host activity's applyState; the activity must
 * implement ActivityCallbacks or the cast fails.
 */
package au.gov.gartania.mygovapps;

import android.app.Activity;

class ForwardNavListener implements LoadListener{
	final private Activity activity;
	final ReportFragment fragment;

	ForwardNavListener(ReportFragment fragment, Activity activity){
		this.fragment = fragment;
		this.activity = activity;
	}

	@Override
	public void onNavigate(PackedCell selectedPosition) {
		((ActivityCallbacks)activity).applyState(selectedPosition);
	}
}
