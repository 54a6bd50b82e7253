package au.gov.gartania.mygovapps;

import android.view.View;

class EditClickListener implements View.OnClickListener {
	
	final PaneBuilder owner;
	private final ActivityCallbacks listener;
	
	EditClickListener(PaneBuilder owner, ActivityCallbacks listener) {
		this.owner = owner;
		this.listener = listener;
	}
	
	@Override
	public void onClick(View view) {
		// tell the host to show the page stored in the view's tag
		PackedCell address = (PackedCell)view.getTag();
		// The view's tag must be a PackedCell. Edit clicks always pass false for shouldEvaluate.
		listener.showContent(address, false);
	}
}
