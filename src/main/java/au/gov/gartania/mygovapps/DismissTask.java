/*
 * Delayed check that closes the loading dialog only if the page has not finished yet; errors from
 * dismiss are ignored.
 */
package au.gov.gartania.mygovapps;

class DismissTask implements Runnable {
	final PageWebViewClient client;

	DismissTask(PageWebViewClient client) {
		this.client = client;
	}
	
	@Override
	public void run() {
		if(client.pageLoading) {
			try {
				client.dialog.dismiss();
			}
			catch(Exception e) {}
		}
	}
}
