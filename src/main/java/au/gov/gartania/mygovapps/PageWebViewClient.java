/*
 * Web view client with two modes, chosen by whether a LoadListener was given. Without one, each
 * page start shows the progress dialog and schedules a DismissTask 10000 ms later as a fallback,
 * while finishing the page clears pageLoading and closes the dialog. With one, every link is
 * intercepted: URLs containing "firstpage" navigate to position (0, 0) and others open in an
 * external viewer through the dialog's context.
 */
package au.gov.gartania.mygovapps;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PageWebViewClient extends WebViewClient {
	ProgressDialog dialog;
	boolean pageLoading = false;
	Handler handler;
	LoadListener listener = null;

	public PageWebViewClient(ProgressDialog dialog, LoadListener l) {
		this.dialog = dialog;
		this.listener = l;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		pageLoading = false;
		try {
			dialog.dismiss();
		}
		catch(Exception e) {}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		if(listener == null) {
			pageLoading = true;
			handler = new Handler();
			handler.postDelayed(new DismissTask(this), 10000);
			dialog.show();
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if(listener != null) {
			if(url.contains("firstpage")) {
				listener.onNavigate(new PackedCell(0, 0));
			}
			else {
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				Context c = dialog.getContext();
				c.startActivity(i);
			}
			// Returning true stops the web view from loading the URL itself.
			return true;
		}
		return false;
	}
}
