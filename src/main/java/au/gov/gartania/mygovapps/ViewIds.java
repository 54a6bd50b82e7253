/*
 * Holds 57 named int constants whose values fill 2131361792 to 2131361848, with each number used
 * exactly once. Unlike the other id classes here, the declaration order does not follow numeric
 * order, so a name's place in the list says nothing about its value. The values are compile-time
 * constants, so they are copied into every class that reads them.
 */
package au.gov.gartania.mygovapps;

public final class ViewIds {
	public static final int about = 2131361819;
	public static final int app_one = 2131361834;
	public static final int app_two = 2131361835;
	public static final int body_text = 2131361796;
	public static final int bottom_buts = 2131361829;
	/**
	 * The four bus_res constants are declared alphabetically, but their values run in the order
	 * one, two, three, four, from 2131361836 to 2131361839.
	 */
	public static final int bus_res_four = 2131361839;
	public static final int bus_res_one = 2131361836;
	public static final int bus_res_three = 2131361838;
	public static final int bus_res_two = 2131361837;
	public static final int business = 2131361841;
	public static final int buss_gov_button = 2131361831;
	public static final int buss_resource_button = 2131361830;
	public static final int button = 2131361812;
	public static final int clear_all = 2131361794;
	/**
	 * This is the lowest value in the class, 2131361792, even though it is declared fifteenth.
	 */
	public static final int column = 2131361792;
	public static final int content = 2131361809;
	public static final int contentPaneView = 2131361815;
	public static final int content_pane_container = 2131361800;
	public static final int contentview = 2131361805;
	public static final int data_form = 2131361811;
	public static final int delete = 2131361798;
	public static final int edit = 2131361797;
	public static final int feedback = 2131361843;
	/**
	 * This help value, 2131361808, differs from help in StringIds (2130968587) and in the other id
	 * classes, so the owning class decides which number is meant.
	 */
	public static final int help = 2131361808;
	public static final int hint = 2131361802;
	public static final int icon = 2131361817;
	public static final int input = 2131361810;
	public static final int keep_business = 2131361793;
	public static final int legal_notices = 2131361845;
	public static final int live_chat = 2131361842;
	public static final int mainLayout = 2131361814;
	public static final int main_text = 2131361795;
	public static final int next = 2131361823;
	public static final int phone = 2131361840;
	public static final int radio_NA = 2131361822;
	public static final int radio_complete = 2131361821;
	public static final int scroll = 2131361803;
	public static final int section_list = 2131361832;
	public static final int section_status = 2131361820;
	public static final int section_status_bar = 2131361807;
	public static final int share = 2131361846;
	public static final int share_html = 2131361826;
	public static final int share_pdf = 2131361827;
	public static final int show_help = 2131361824;
	public static final int show_settings = 2131361825;
	public static final int subscribe = 2131361844;
	public static final int side_pane_container = 2131361828;
	public static final int side_pane_list = 2131361833;
	public static final int social = 2131361847;
	/**
	 * This is the highest value, 2131361848, though it is not the last one declared.
	 */
	public static final int settings = 2131361848;
	public static final int sidePane = 2131361816;
	public static final int subtitle = 2131361799;
	public static final int title = 2131361801;
	public static final int statusText = 2131361818;
	public static final int table = 2131361804;
	public static final int text = 2131361813;
	public static final int webview = 2131361806;
}
