/*
 * Handles the clear_all button in the clear-data dialog. It wipes stored data through
 * deleteRowsAndReset, sends the activity back to its default page and refreshes the subtitle. It
 * then dismisses the dialog and shows a short toast.
 */
package au.gov.gartania.mygovapps;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

class ClearAllClickListener implements View.OnClickListener {
	
	final ClearDataClickListener owner;
	private final AlertDialog dialog;
	
	ClearAllClickListener(ClearDataClickListener owner, AlertDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view)
	{
		DataManager dataManager = DataManager.getInstance(owner.activity
				.getApplicationContext());

		// The data is cleared before the state calls, so the default page and subtitle are rebuilt
		// from the emptied store.
		dataManager.deleteRowsAndReset();
		owner.activity.onStateChanged(GovActivity.defaultState);
		owner.activity.applyState(GovActivity.defaultState);
		owner.activity.updateSubtitle();

		dialog.dismiss();

		// Notify the user of successful clearing of data.
		Toast.makeText(owner.activity.getApplicationContext(),
				StringIds.data_cleared,
				Toast.LENGTH_SHORT).show();
	}
}
