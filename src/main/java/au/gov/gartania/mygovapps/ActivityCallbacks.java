package au.gov.gartania.mygovapps;

/**
 * An interface for the host activity of the form fragment to implement.
 */
public interface ActivityCallbacks {

	/**
	 * Handler for showing the selected page.
	 */
	void applyState(PackedCell selection);

	/**
	 * When a fragment is detached, its host knows about it.
	 */
	void onFragmentDetached();

	/**
	 * Tells whether the current contents may be changed.
	 * 
	 * @return True when the contents may be changed.
	 */
	boolean isIntercept();

	/**
	 * EditClickListener calls this with false; FormFragment calls applyState after Accept.
	 */
	public void showContent(PackedCell page, boolean shouldEvaluate);

	/**
	 * Shows the stored business name as the subtitle.
	 */
	void updateSubtitle();
}
