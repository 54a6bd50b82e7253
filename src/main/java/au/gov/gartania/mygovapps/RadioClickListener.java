/*
 * Lets a checked radio button be unchecked by clicking it again, sharing the owner's actionHandled
 * and pendingAction flags with StatusChangeListener.
 */
package au.gov.gartania.mygovapps;

import android.view.View;
import android.widget.RadioGroup;

class RadioClickListener implements View.OnClickListener {
	
	final PaneBuilder owner;
	private final RadioGroup group;
	private final UserTable questionnaire;
	private final LoadListener listener;
	
	RadioClickListener(PaneBuilder owner, RadioGroup group, UserTable questionnaire, LoadListener listener) {
		this.owner = owner;
		this.group = group;
		this.questionnaire = questionnaire;
		this.listener = listener;
	}

	@Override
	public void onClick(View clicked){
		// deselect previous radio selection dynamically by clicking on it
		if(clicked.getId() == group.getCheckedRadioButtonId() && owner.actionHandled){
			owner.pendingAction = true; // avoid propagating to questionnaire
			group.clearCheck();
			questionnaire.setCompleteCode(0);
		} else {
			owner.actionHandled = true;
		}
		listener.onNavigate(null); // notify the listener
	}
}
