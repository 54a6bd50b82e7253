package au.gov.gartania.mygovapps;

/**
 * Navigates to a given page.
 */
public interface NavigationHost {
	/**
	 * Takes only the page. Unlike showContent, there is no evaluation flag.
	 */
	public void onStateChanged(PackedCell page);
}
