/*
 * Holds int constants, each naming one measurement used in the layout: margins, paddings, text
 * sizes, heights and widths for the side pane, the content columns, the delete and edit bar,
 * dialogs and section status boxes. Nothing here derives the numbers, so each one must stay in
 * step with the table that calls using it read from. The forty-five values are distinct and form
 * one unbroken run, but the order they are declared in does not follow their numeric order.
 */
package au.gov.gartania.mygovapps;

public final class DimenRes {

	public final static int button_margin = 2131165225;
	public final static int top_button_bar_height = 2131165184;
	public final static int side_pane_width = 2131165185;
	public final static int side_pane_padding = 2131165186;
	public final static int side_app_name_size = 2131165189;
	public static final int side_app_name_margin = 2131165188;
	public static final int text_title_size = 2131165187;
	public static final int top_button_bar_button_height = 2131165191;
	public static final int side_pane_button_title_size = 2131165192;
	public static final int side_pane_button_subtitle_size = 2131165193;
	public static final int side_pane_button_icon_width = 2131165194;

	public static final int side_pane_button_icon_padding = 2131165195;
	public static final int side_pane_button_height = 2131165196;

	public static final int text_column_body_size = 2131165208;
	public static final int text_column_title_size = 2131165207;
	public static final int column_padding = 2131165209;

	public final static int text_content_title_padding_bottom = 2131165210;

	public final static int content_padding = 2131165199;
	public final static int title_text_size = 2131165198;
	public final static int delete_edit_button_text_size = 2131165200;
	public final static int delete_edit_bar_margin = 2131165201;
	public final static int del_edit_title_size = 2131165202;
	/**
	 * The bar height and the height of the buttons inside it are separate constants with different
	 * values, so each can be changed without affecting the other.
	 */
	public final static int delete_edit_bar_height = 2131165204;
	public final static int del_edit_button_height = 2131165203;

	public final static int hint_padding = 2131165197;
	public static final int content_padding_bottom = 2131165218;

	public static final int column_bar_button_side_padding = 2131165211;
	public static final int content_scroll_view_padding = 2131165213;
	public static final int help_dialog_width = 2131165212;
	public static final int pane_seperator_thickness = 2131165190;
	public static final int side_pane_button_padding_top_bot = 2131165206;
	public static final int side_pane_button_padding_sides = 2131165205;
	public static final int input_text_size = 2131165214;
	public static final int input_margin = 2131165215;
	public static final int section_completion_box = 2131165216;
	public static final int margin_between_section_status = 2131165217;

	public static final int section_status_padding = 2131165219;
	public static final int list_padding_bottom_top = 2131165220;
	public static final int gov_logo_top_padding = 2131165221;
	public static final int res_subtitle = 2131165222;

	public static final int report_padding = 2131165223;

	public static final int help_title_body_margin = 2131165224;

	/**
	 * Holds the highest value in the run; any constant added must avoid every value already
	 * listed.
	 */
	public static final int delete_edit_title_width = 2131165228;
	public static final int social_more_information_text_size = 2131165226;

	public static final int social_more_info_padding = 2131165227;

}
