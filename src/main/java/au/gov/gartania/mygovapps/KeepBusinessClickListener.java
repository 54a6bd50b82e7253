/*
 * Handles the keep_business button in the clear-data dialog. It calls clearRows rather than
 * deleteRowsAndReset, returns the activity to its default page and refreshes the subtitle. It then
 * dismisses the dialog and confirms with a toast.
 */
package au.gov.gartania.mygovapps;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

class KeepBusinessClickListener implements View.OnClickListener {
	
	final ClearDataClickListener owner;
	private final AlertDialog dialog;
	
	KeepBusinessClickListener(ClearDataClickListener owner, AlertDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view)
	{
		DataManager dataManager = DataManager.getInstance(owner.activity
				.getApplicationContext());

		dataManager.clearRows();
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
