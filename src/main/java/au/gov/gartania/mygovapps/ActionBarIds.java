/*
 * Holds one compile-time int constant, actionbar, which the compiler copies into each class that
 * reads it.
 */
package au.gov.gartania.mygovapps;

public final class ActionBarIds {
	public static final int actionbar = 2131296256;
}
