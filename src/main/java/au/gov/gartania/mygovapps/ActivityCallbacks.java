package au.gov.gartania.mygovapps;

/**
 * An interface for the host activity of the form fragment to implement.
 */
public interface ActivityCallbacks {

	/**
	 * Handler for showing the selected page.
	 */
	void onPageSelected(PackedCell selection);

	/**
	 * When a fragment is detached, its host knows about it.
	 */
	void onFragmentDetached();

	/**
	 * Tells whether the current contents may be changed.
	 * 
	 * @return True when the contents may be changed.
	 */
	boolean canNavigate();

	/**
	 * EditClickListener calls this form with false; FormFragment uses the one-argument form after
	 * Accept.
	 */
	public void onPageSelected(PackedCell page, boolean shouldEvaluate);
}
