/*
 * Navigates to the page held in the clicked view's tag, which must be a PackedCell.
 */
package au.gov.gartania.mygovapps;

import android.view.View;

class NextClickListener implements View.OnClickListener {
	
	final PaneBuilder owner;
	private final LoadListener listener;
	
	NextClickListener(PaneBuilder owner, LoadListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onClick(View view){
		PackedCell next = (PackedCell)view.getTag();
		listener.onNavigate(next);
	}
}
