/*
 * Declares an empty final class with no members of its own.
 */
package au.gov.gartania.mygovapps;

public final class Placeholder {
}
