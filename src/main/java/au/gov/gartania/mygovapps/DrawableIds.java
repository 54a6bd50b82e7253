/*
 * Gives fixed int values to a list of names. Every field is a public static final int with a
 * literal value, so the compiler copies each value into the classes that read it. After changing a
 * number here, every user must be recompiled or it keeps the old value. The values rise in
 * declaration order but skip numbers in several places, so code should refer to each constant by
 * name rather than work it out from a neighbour.
 */
package au.gov.gartania.mygovapps;

/**
 * Being final, the class cannot be subclassed, and it has no instance fields, so an instance would
 * carry no state.
 */
public final class DrawableIds {
	/**
	 * This is the lowest value in the class. From here down to ico_business_checklist each name is
	 * exactly one above the one before, running from 2130837504 to 2130837542.
	 */
	public static final int actionabout = 2130837504;
	public static final int banner_business = 2130837505;
	public static final int bottom_main_button = 2130837506;
	public static final int btn_radio_off_focused_holo_light = 2130837507;
	public static final int btn_radio_off_holo_light = 2130837508;
	public static final int btn_radio_off_pressed_holo_light = 2130837509;
	public static final int btn_radio_on_focused_holo_light = 2130837510;
	public static final int btn_radio_on_holo_light = 2130837511;
	public static final int btn_radio_on_pressed_holo_light = 2130837512;
	public static final int buss_gov_resource_button = 2130837513;
	public static final int but_curved_bot = 2130837514;
	public static final int but_curved_bot_active = 2130837515;
	public static final int but_curved_mid = 2130837516;
	public static final int but_curved_mid_active = 2130837517;
	public static final int but_curved_top = 2130837518;
	public static final int but_curved_top_active = 2130837519;
	public static final int but_resources = 2130837520;
	public static final int but_resources_active = 2130837521;
	public static final int but_single = 2130837522;
	public static final int but_single_active = 2130837523;
	public static final int cog = 2130837524;
	public static final int contentnew = 2130837525;
	public static final int delete_button = 2130837526;
	public static final int delete_edit_box = 2130837527;
	public static final int edit_button = 2130837528;
	public static final int edit_text_holo_light = 2130837529;
	public static final int export_button = 2130837530;
	public static final int fade_in = 2130837531;
	public static final int fade_out = 2130837532;
	public static final int fragment_close_exit = 2130837533;
	public static final int fragment_open_enter = 2130837534;
	public static final int fragment_open_exit = 2130837535;
	public static final int gov_logo_button = 2130837536;
	public static final int gov_logo_button_small = 2130837537;
	/**
	 * This help value, 2130837538, differs from the help constants in StringIds, LayoutIds and
	 * ViewIds, so the owning class decides which number is meant.
	 */
	public static final int help = 2130837538;
	public static final int help_button = 2130837539;
	public static final int hint_box = 2130837540;
	public static final int home_caret = 2130837541;
	public static final int ico_business_checklist = 2130837542;
	/**
	 * The run breaks here: ico_business_checklist is 2130837542 but this is 2130837544, so no name
	 * in this class has 2130837543.
	 */
	public static final int ico_business_details = 2130837544;
	public static final int ico_business_resources = 2130837545;
	public static final int ico_checklists = 2130837546;
	/**
	 * There is another one-step gap: 2130837547 lies between ico_checklists and ico_contact.
	 */
	public static final int ico_contact = 2130837548;
	public static final int ico_email = 2130837549;
	public static final int ico_emergency_mngt = 2130837550;
	public static final int ico_feedback = 2130837551;
	public static final int ico_help_dark = 2130837552;
	public static final int ico_live_chat = 2130837553;
	public static final int ico_marketmybiz = 2130837554;
	public static final int ico_mybizplan = 2130837555;
	public static final int ico_mybizshield = 2130837556;
	public static final int ico_news = 2130837557;
	/**
	 * ico_prepare and ico_recover each sit two above the constant before them, which skips
	 * 2130837558 and 2130837560.
	 */
	public static final int ico_prepare = 2130837559;
	public static final int ico_recover = 2130837561;
	public static final int ico_subscribe = 2130837562;
	public static final int ico_supporting_doc = 2130837563;
	public static final int ico_take_action = 2130837564;
	public static final int ico_tb_email_document = 2130837565;
	public static final int ico_tb_help = 2130837566;
	/**
	 * Three values, 2130837567 to 2130837569, are skipped after ico_tb_help, so icon is not
	 * ico_tb_help plus one.
	 */
	public static final int icon = 2130837570;
	public static final int land_help_page = 2130837571;
	public static final int logo_with_crest = 2130837572;
	public static final int logo_without_crest = 2130837573;
	public static final int main_button = 2130837574;
	public static final int middle_main_button = 2130837575;
	/**
	 * This is the widest gap: ten values, 2130837576 to 2130837585, lie between middle_main_button
	 * and mybizshield_xlarge.
	 */
	public static final int mybizshield_xlarge = 2130837586;
	public static final int navigationaccept = 2130837587;
	public static final int navigationback = 2130837588;
	public static final int navigationcancel = 2130837589;
	public static final int navigationforward = 2130837590;
	public static final int navigationrefresh = 2130837591;
	public static final int next_button = 2130837592;
	public static final int orange_bottom_main_button = 2130837593;
	/**
	 * No single offset turns a plain name into its orange twin. but_curved_bot (2130837514) plus
	 * 80 gives this value, but orange_bottom_main_button (2130837593) is 87 above
	 * bottom_main_button (2130837506).
	 */
	public static final int orange_but_curved_bot = 2130837594;
	public static final int orange_but_curved_bot_active = 2130837595;
	public static final int orange_but_curved_mid = 2130837596;
	public static final int orange_but_curved_mid_active = 2130837597;
	public static final int orange_but_curved_top = 2130837598;
	public static final int orange_but_curved_top_active = 2130837599;
	public static final int orange_middle_main_button = 2130837600;
	public static final int orange_top_main_button = 2130837601;
	public static final int overflow = 2130837602;
	public static final int port_help_page = 2130837603;
	public static final int side_pane_seperator = 2130837604;
	public static final int socialccbcc = 2130837605;
	public static final int socialshare = 2130837606;
	public static final int textfield_activated_holo_light = 2130837607;
	public static final int textfield_default_holo_light = 2130837608;
	public static final int textfield_disabled_focused_holo_light = 2130837609;
	public static final int textfield_disabled_holo_light = 2130837610;
	public static final int textfield_focused_holo_light = 2130837611;
	public static final int textfield_multiline_activated_holo_light = 2130837612;
	public static final int textfield_multiline_default_holo_light = 2130837613;
	public static final int textfield_multiline_disabled_focused_holo_light = 2130837614;
	public static final int textfield_multiline_disabled_holo_light = 2130837615;
	public static final int textfield_multiline_focused_holo_light = 2130837616;
	/**
	 * This is the highest value. Everything from mybizshield_xlarge to here runs without gaps,
	 * from 2130837586 to 2130837617.
	 */
	public static final int top_main_button = 2130837617;
}
