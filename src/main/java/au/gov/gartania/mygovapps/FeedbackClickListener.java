/*
 * Opens a chooser of e-mail apps with a send intent. The intent is preset to a fixed feedback
 * recipient and a subject naming the app and its installed version.
 */
package au.gov.gartania.mygovapps;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Opens an e-mail client to send feedback.
 */
class FeedbackClickListener implements View.OnClickListener {
	
	final PaneBuilder owner;
	private final LayoutInflater inflater;

	FeedbackClickListener(PaneBuilder owner, LayoutInflater inflater) {
		this.owner = owner;
		this.inflater = inflater;
	}
	
    @Override
    public void onClick(View v){
    	Intent intent = new Intent(Intent.ACTION_SEND);
    	intent.setType("plain/text");
    	intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@helpdesk.example"});
    	// If the package lookup fails, the error is logged and the subject is left unset, but the
    	// chooser still opens.
    	try {
    		intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback about Android " + owner.context.getString(StringIds.app_name) + " version " + owner.context.getPackageManager().getPackageInfo(owner.context.getPackageName(), 0).versionName);
    	} catch (PackageManager.NameNotFoundException e) {
  			Log.e(owner.context.getResources().getString(StringIds.app_name), "Error finding app version number", e);
  		}
  		// The chooser is started from the inflater's context, not from owner.context.
  		this.inflater.getContext().startActivity(Intent.createChooser(intent, owner.context.getString(StringIds.please_select_an_email_client)));
      }
}
