package au.gov.gartania.mygovapps;

/**
 * Provides the currently selected page.
 */
public interface SelectionSource {
	/**
	 * FormFragment reads this in onAttach to pick the page to build.
	 */
	PackedCell getCurrentState();
}
