/*
 * Names int constants for text. The shown code passes them to Context.getString, which treats each
 * value as a string resource identifier and returns its text; a value with no matching resource
 * makes getString throw Resources.NotFoundException. The 69 values run without gaps from
 * 2130968576 to 2130968644 in declaration order. They are compile-time constants, so they are
 * copied into every class that reads them.
 */
package au.gov.gartania.mygovapps;

public final class StringIds {
	/**
	 * Each constant's value is 2130968576 plus its position, counting hello as position zero. For
	 * example, business_name is at position 21, so its value is 2130968597.
	 */
	public static final int hello = 2130968576;
	/**
	 * ReportExporter uses this text as the tag of each Log.e call it makes and as the PDF subject.
	 */
	public static final int app_name = 2130968577;
	public static final int app_version = 2130968578;
	public static final int prepare = 2130968579;
	public static final int recover = 2130968580;
	public static final int take_action = 2130968581;
	public static final int export = 2130968582;
	public static final int share = 2130968583;
	public static final int settings = 2130968584;
	public static final int add = 2130968585;
	public static final int social = 2130968586;
	public static final int help = 2130968587;
	public static final int icon = 2130968588;
	public static final int delete = 2130968589;
	public static final int edit = 2130968590;
	public static final int hint = 2130968591;
	public static final int this_section_is_complete = 2130968592;
	public static final int this_section_is_not_applicable_to_me = 2130968593;
	public static final int next = 2130968594;
	public static final int business_gov_au_logo = 2130968595;
	public static final int important = 2130968596;
	/**
	 * ReportExporter builds both export file names from this text, name.pdf and name.html in the
	 * external cache directory, and also uses it as the PDF title and as the report's opening
	 * business name.
	 */
	public static final int business_name = 2130968597;
	public static final int tick = 2130968598;
	public static final int NA = 2130968599;
	public static final int business_resources = 2130968600;
	public static final int mybizapps = 2130968601;
	public static final int about_business_gov_au = 2130968602;
	public static final int mybizplan = 2130968603;
	public static final int marketmybiz = 2130968604;
	public static final int business_planning = 2130968605;
	public static final int business_checklists = 2130968606;
	public static final int business_news = 2130968607;
	public static final int emergency_management_recovery = 2130968608;
	public static final int plans_guides_and_templates = 2130968609;
	public static final int starting_growing_your_business = 2130968610;
	public static final int show_help = 2130968611;
	public static final int clear_data = 2130968612;
	public static final int main_help_page = 2130968613;
	public static final int clear_all_data_but_keep_your_business_details_ = 2130968614;
	public static final int yes_keep_my_business_details = 2130968615;
	public static final int no_delete_all_data = 2130968616;
	/**
	 * ReportExporter passes this text as both the author and the creator in the PDF metadata.
	 */
	public static final int business_gov_au = 2130968617;
	public static final int view_your_plan = 2130968618;
	public static final int email_as_pdf = 2130968619;
	public static final int email_as_html = 2130968620;
	public static final int export_pdf_to_ = 2130968621;
	public static final int share_via = 2130968622;
	public static final int email_share_as_html = 2130968623;
	public static final int email_share_as_pdf = 2130968624;
	public static final int share_your_plan = 2130968625;
	public static final int for_information_regarding_our_copyright_disclaimer_privacy_and_security_please_view_our_legal_notices = 2130968626;
	public static final int _1800_777_275 = 2130968627;
	public static final int business_enquiry = 2130968628;
	public static final int live_chat = 2130968629;
	public static final int subscribe_to_business_gov_au = 2130968630;
	public static final int feedback = 2130968631;
	public static final int view_legal_notices = 2130968632;
	public static final int small_business_support_line = 2130968633;
	public static final int call_us_on_1800_777_275 = 2130968634;
	public static final int row_warning = 2130968635;
	public static final int registration_lic = 2130968636;
	public static final int mybizshield = 2130968637;
	public static final int market_research = 2130968638;
	public static final int template_plist_name = 2130968639;
	public static final int rows_plist = 2130968640;
	public static final int data_cleared = 2130968641;
	public static final int please_select_an_email_client = 2130968642;
	public static final int contact_email = 2130968643;
	/**
	 * This is the highest value, 2130968644; a constant added after it keeps the run gap-free only
	 * if it takes 2130968645.
	 */
	public static final int business_enqury_email_subject = 2130968644;
}
