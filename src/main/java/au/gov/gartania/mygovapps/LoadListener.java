/*
 * Receives a page to navigate to; some callers pass null.
 */
package au.gov.gartania.mygovapps;

public interface LoadListener {
	public void onNavigate(PackedCell selection);
}
