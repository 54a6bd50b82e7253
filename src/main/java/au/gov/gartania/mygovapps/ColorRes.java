/*
 * Holds int constants, one for each named colour, such as hint, action bar, content pane and side
 * pane colours. All sixteen values are distinct, so code that holds one can tell which colour is
 * meant. A new entry needs a value that is not already used.
 */
package au.gov.gartania.mygovapps;

public final class ColorRes {

	public static final int hint_background = 2131099648;
	public static final int hint_border = 2131099649;
	public static final int hint_text = 2131099650;

	public static final int content_title_colour = 2131099651;
	public static final int action_bar_colour = 2131099656;

	public static final int action_bar_subtitle_colour = 2131099657;
	public static final int content_pane_background = 2131099654;
	public static final int content_hr_color = 2131099655;
	public static final int content_col_title_color = 2131099653;

	public static final int content_del_edit_seperator_colour = 2131099652;

	public static final int side_pane_background = 2131099658;
	public static final int button_delete_background = 2131099659;

	public static final int text_hint_colour = 2131099660;
	public static final int section_status_colour = 2131099661;

	public static final int next_button_colour = 2131099662;
	public static final int grey = 2131099663;

}
