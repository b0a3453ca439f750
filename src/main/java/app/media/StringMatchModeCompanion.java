/*
 * Declares an empty final companion type for StringMatchMode.
 */
package app.media;

public final class StringMatchModeCompanion {
}
