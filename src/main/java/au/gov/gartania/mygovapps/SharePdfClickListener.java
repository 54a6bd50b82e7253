package au.gov.gartania.mygovapps;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

class SharePdfClickListener implements View.OnClickListener {
	
	final GovActivity activity;
	
	SharePdfClickListener(GovActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view)
	{
	    // The exporter and the data manager both get the application context, not the activity
	    // itself.
	    ReportExporter exporter = new ReportExporter(activity.getApplicationContext());
	    DataManager dataMan = DataManager.getInstance(activity.getApplicationContext());
	    // Every click exports again, as ShareClickListener does for HTML.
	    File tempPdf = exporter.exportPdf(dataMan.getUserRows(), dataMan.getTemplate());
	    
	    Intent emailIntent = new Intent(Intent.ACTION_SEND);
	    emailIntent.setType("application/pdf");
	    emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.parse("file://" + tempPdf.getPath()));
	    activity.startActivity(Intent.createChooser(emailIntent, activity.getString(StringIds.share_via)));
	}
}
