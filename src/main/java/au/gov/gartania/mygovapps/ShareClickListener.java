/*
 * Shares the report as HTML. ReportExporter writes DataManager's user rows with its template to a
 * file, and that file's path, as a file URI, is attached as the stream of a send intent. The
 * intent is offered through a chooser titled by share_via.
 */
package au.gov.gartania.mygovapps;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

class ShareClickListener implements View.OnClickListener {
	
	final GovActivity activity;
	
	ShareClickListener(GovActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view)
	{
	    ReportExporter exporter = new ReportExporter(activity.getApplicationContext());
	    DataManager dataMan = DataManager.getInstance(activity.getApplicationContext());
	    File tempHtml = exporter.exportHtml(dataMan.getUserRows(), dataMan.getTemplate());
	    
	    Intent emailIntent = new Intent(Intent.ACTION_SEND);
	    emailIntent.setType("text/html");
	    emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.parse("file://" + tempHtml.getPath()));
	    activity.startActivity(Intent.createChooser(emailIntent, activity.getString(StringIds.share_via)));
	}
}
