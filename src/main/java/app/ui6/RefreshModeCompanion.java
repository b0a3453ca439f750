/*
 * An empty companion type for RefreshMode, held in RefreshMode's static Companion field.
 */
package app.ui6;

public final class RefreshModeCompanion {
}
