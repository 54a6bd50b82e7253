/*
 * Handles taps on side pane entries whose view tag holds a PackedCell: it records that position as
 * the shared current state, applies it, then redraws the pane.
 */
package au.gov.gartania.mygovapps;

import android.view.View;

class PaneClickListener implements View.OnClickListener {
	final SidePane pane;

	PaneClickListener(SidePane pane) {
		this.pane = pane;
	}

	@Override
	public void onClick(View v) {
		PackedCell pos = (PackedCell)v.getTag();
		SidePane.currentState = pos;
		pane.listener.applyState(pos);
		pane.renderView(pos);
	}
}
