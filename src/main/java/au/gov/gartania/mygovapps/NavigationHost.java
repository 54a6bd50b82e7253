package au.gov.gartania.mygovapps;

/**
 * Navigates to a given page.
 */
public interface NavigationHost {
	/**
	 * Takes only the page. Unlike onPageSelected, there is no evaluation flag.
	 */
	public void navigateTo(PackedCell page);
}
