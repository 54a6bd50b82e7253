/*
 * Holds five int constants used as ids for array data, such as menu icons and subtitles; each
 * value is distinct.
 */
package au.gov.gartania.mygovapps;

public final class ArrayRes {
	public static final int menu_icons = 2131034113;
	public static final int menu_subtitles = 2131034112;

	public static final int bus_gov_res_items = 2131034114;
	public static final int bus_gov_res_urls = 2131034115;
	public static final int bus_gov_res_icons = 2131034116;
}
