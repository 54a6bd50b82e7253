/*
 * Stores the completion code picked in the radio group: 2 for radio_complete and 1 for radio_NA.
 */
package au.gov.gartania.mygovapps;

import android.widget.RadioGroup;

class StatusChangeListener implements RadioGroup.OnCheckedChangeListener {
	
	final PaneBuilder owner;
	private final UserTable questionnaire;
	
	StatusChangeListener(PaneBuilder owner, UserTable questionnaire) {
		this.owner = owner;
		this.questionnaire = questionnaire;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup _group, int id){
		owner.actionHandled = false; // a further click deselects the button
		// A change flagged by pendingAction comes from the deselection in RadioClickListener and
		// stores nothing; any other id, such as -1, also stores nothing.
		if (owner.pendingAction) {
			owner.pendingAction = false; // cleared by a click, nothing to store
		} else if(id == ViewIds.radio_complete) {
			questionnaire.setCompleteCode(2);
		}else if(id == ViewIds.radio_NA) {
			questionnaire.setCompleteCode(1);
		}
	}
}
