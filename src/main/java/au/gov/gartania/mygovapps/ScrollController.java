package au.gov.gartania.mygovapps;

/**
 * Told of touches on the content.
 */
public interface ScrollController {
	/**
	 * No page is passed; implementers act on their own state.
	 */
	void hideSidePaneIfNeeded();
}
