/*
 * Opens help for one answer value: the clicked view's Integer tag becomes the fifth field of a
 * copy of the page's cell, which is passed to showValueHelp.
 */
package au.gov.gartania.mygovapps;

import android.view.LayoutInflater;
import android.view.View;

class HintClickListener implements View.OnClickListener {
	
	final PaneBuilder owner;
	private final LayoutInflater inflater;
	private final PackedCell page;

	HintClickListener(PaneBuilder owner, LayoutInflater inflater, PackedCell page) {
		this.owner = owner;
		this.inflater = inflater;
		this.page = page;
	}
	
	@Override
	public void onClick(View v){
		owner.showValueHelp(inflater, new PackedCell(page.getSection(), page.getGroup(), page.getItem(), page.getSubItem(), (Integer)v.getTag()));
	}
}
