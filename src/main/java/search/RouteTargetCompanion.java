/*
 * Empty companion type, whose single instance is held in RouteTarget.Companion.
 */
package search;

public final class RouteTargetCompanion {
}
