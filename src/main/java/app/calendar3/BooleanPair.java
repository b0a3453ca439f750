/*
 * Immutable pair of flags, expanded and animated, handed around as one value, for example to
 * calendarSetupRow.
 */
package app.calendar3;

public final class BooleanPair {
    public final boolean expanded;
    public final boolean animated;

    public BooleanPair(boolean expanded, boolean animated) {
        this.expanded = expanded;
        this.animated = animated;
    }
}
