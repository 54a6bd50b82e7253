/*
 * Shows the bundled help page in a full-screen dialog containing a WebView.
 */
package au.gov.gartania.mygovapps;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

class HelpClickListener implements View.OnClickListener {
	
	final GovActivity activity;
	
	HelpClickListener(GovActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view)
	{
		Dialog d = new AlertDialog.Builder(activity,
				android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen)
				.create();

		// Shown before setContentView because AlertDialog installs its own content during show;
		// the help layout set afterwards replaces it.
		d.show();
		d.setContentView(LayoutIds.help);
		WebView web = (WebView) d.findViewById(ViewIds.help);
		web.loadUrl("file:///android_asset/HTML/help.html");
	}
}
