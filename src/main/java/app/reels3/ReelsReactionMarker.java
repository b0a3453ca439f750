/*
 * Declares an empty interface with no methods or constants, for types to implement as a marker.
 */
package app.reels3;

public interface ReelsReactionMarker {
}
