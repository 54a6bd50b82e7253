/*
 * Gives each layout name a fixed int constant, which is compiled into every class that reads it.
 * The 25 values run without gaps from 2130903040 to 2130903064 in declaration order, so each name
 * is exactly one above the name declared before it.
 */
package au.gov.gartania.mygovapps;

public final class LayoutIds {
	/**
	 * This is the lowest value. main, declared 13 places further down, is 2130903040 plus 13, or
	 * 2130903053.
	 */
	public static final int clear_dialog = 2130903040;
	public static final int column_summ_text = 2130903041;
	public static final int column_text = 2130903042;
	public static final int content_column = 2130903043;
	public static final int content_edit_pane = 2130903044;
	public static final int content_pane = 2130903045;
	public static final int content_pane_landing = 2130903046;
	public static final int content_pane_webview = 2130903047;
	public static final int content_report = 2130903048;
	public static final int help = 2130903049;
	public static final int help_dialog = 2130903050;
	public static final int input_field = 2130903051;
	public static final int input_form = 2130903052;
	public static final int main = 2130903053;
	public static final int section_button = 2130903054;
	public static final int section_button_res = 2130903055;
	public static final int section_button_view_plan = 2130903056;
	public static final int section_status_bar = 2130903057;
	public static final int settings_dialog = 2130903058;
	public static final int share_dialog = 2130903059;
	public static final int side_pane = 2130903060;
	public static final int side_pane_resources = 2130903061;
	public static final int side_pane_social = 2130903062;
	public static final int subsection_button = 2130903063;
	public static final int value_help_dialog = 2130903064;
}
