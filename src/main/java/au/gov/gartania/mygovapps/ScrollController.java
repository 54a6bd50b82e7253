package au.gov.gartania.mygovapps;

/**
 * Refreshes the shown contents.
 */
public interface ScrollController {
	/**
	 * No page is passed; implementers redraw from their own state.
	 */
	void refresh();
}
