/*
 * Deletes the row at the chosen position, then shows that position's table without a row index,
 * rebuilds the saved row file so the deletion persists, and for section 0 restores the default
 * business name and refreshes the subtitle.
 */
package au.gov.gartania.mygovapps;

import android.app.Activity;

class HomeNavListener implements LoadListener{
	final private Activity activity;
	final ReportFragment fragment;

	HomeNavListener(ReportFragment fragment, Activity activity) {
		this.fragment = fragment;
		this.activity = activity;
	}

	@Override
	public void onNavigate(PackedCell selectedPosition) {
		DataManager man = DataManager.getInstance(activity);
		// Removal has to come before the rebuild, which writes rows from the store.
		man.getUserRows().getTable(selectedPosition).removeRow(selectedPosition);
		PackedCell loadPos = new PackedCell(selectedPosition.getSection(), selectedPosition.getGroup(), selectedPosition.getItem());
		fragment.host.applyState(loadPos);
		man.rebuildUserRows(activity);

		if(selectedPosition.getSection() == 0) {
			man.setBusinessName(fragment.getActivity().getString(StringIds.business_name));
			((ActivityCallbacks)activity).updateSubtitle();
		}
	}
}
