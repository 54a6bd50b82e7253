/*
 * Handles a click by building an ACTION_SEND intent addressed to the contact e-mail string with
 * the enquiry subject, then starting it inside a chooser titled with the select-a-client string.
 * The owner's context supplies every string lookup.
 */
package au.gov.gartania.mygovapps;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Opens an e-mail client to send a business enquiry.
 */
class EmailClickListener implements View.OnClickListener {

	final PaneBuilder owner;
	private final LayoutInflater inflater;

	EmailClickListener(PaneBuilder owner, LayoutInflater inflater) {
		this.owner = owner;
		this.inflater = inflater;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("plain/text");
		// EXTRA_EMAIL takes an array of recipients; here it holds exactly one address.
		intent.putExtra(Intent.EXTRA_EMAIL, new String[]{owner.context.getString(StringIds.contact_email)});
		intent.putExtra(Intent.EXTRA_SUBJECT, owner.context.getString(StringIds.business_enqury_email_subject));
		// Started through the inflater's context, as FeedbackClickListener does.
		this.inflater.getContext().startActivity(Intent.createChooser(intent, owner.context.getString(StringIds.please_select_an_email_client)));
	}
}
