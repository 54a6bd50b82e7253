/*
 * Makes the compound buttons in one LinearLayout behave as a single choice. A button that becomes
 * checked is passed to the PaneBuilder together with the layout and this listener, and any attempt
 * to uncheck a button is reversed at once.
 */
package au.gov.gartania.mygovapps;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	private final LinearLayout layout;

	final PaneBuilder owner;

	CheckChangeListener(PaneBuilder owner, LinearLayout checkBoxes) {
		this.owner = owner;
		this.layout = checkBoxes;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			owner.selectOnlyChecked(buttonView, layout, this);
		} else {
			// keep the button checked when the user tries to uncheck it
			buttonView.setOnCheckedChangeListener(null);
			buttonView.setChecked(true);
			buttonView.setOnCheckedChangeListener(this);
		}

	}
}
