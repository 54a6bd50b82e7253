package au.gov.gartania.mygovapps;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

class ClearDataClickListener implements View.OnClickListener {

	final GovActivity activity;
	
	ClearDataClickListener(GovActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view)
	{
		// Prompt the user to confirm whether they wish to delete all data. This is
		// a final chance to back out of the operation.
		AlertDialog.Builder confirmDeleteDialog = new AlertDialog.Builder(
				activity);
		confirmDeleteDialog.setTitle(StringIds.clear_all_data_but_keep_your_business_details_);

		// The dialog has no buttons of its own. Two views in clear_dialog act as the choices.
		LinearLayout baseLayout = (LinearLayout) activity
				.getLayoutInflater().inflate(LayoutIds.clear_dialog,
						null);
		confirmDeleteDialog.setView(baseLayout);

		// Show the confirmation dialog.
		AlertDialog alert = confirmDeleteDialog.show();

		// Respond to the clearing of the data, keeping the business details
		View clearData = baseLayout.findViewById(ViewIds.keep_business);
		// Listeners are attached after show() because each needs the shown alert so it can dismiss
		// it. The views already exist in baseLayout.
		clearData.setOnClickListener(new KeepBusinessClickListener(this, alert));

		// Respond to the clearing of all data
		View clearAll = baseLayout.findViewById(ViewIds.clear_all);
		clearAll.setOnClickListener(new ClearAllClickListener(this, alert));
	
	}
}
