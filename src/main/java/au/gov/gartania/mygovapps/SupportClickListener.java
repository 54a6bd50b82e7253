/*
 * Shows a plain alert dialog with the support line title and message each time the view is
 * clicked. The dialog is built from the context of the inflater passed in at construction.
 */
package au.gov.gartania.mygovapps;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

class SupportClickListener implements View.OnClickListener {
	final PaneBuilder owner;

	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(layoutInflater.getContext());
		builder.setTitle(StringIds.small_business_support_line);
		builder.setMessage(StringIds.call_us_on_1800_777_275);
		builder.show();

	}

	private final LayoutInflater layoutInflater;

	SupportClickListener(PaneBuilder owner, LayoutInflater inflater) {
		this.owner = owner;
		this.layoutInflater = inflater;
	}
}
