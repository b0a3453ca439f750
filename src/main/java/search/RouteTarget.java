/*
 * Maps three route targets to lowercase route strings and caches the entries list once. toSource
 * converts a target to a source string, returning only one of two values. Companion holds a single
 * instance of the empty RouteTargetCompanion type.
 */
package search;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum RouteTarget {
    ALL("all"),
    OFFERINGS("offerings"),
    PUJA("puja");

    private static final EnumEntries<RouteTarget> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static final RouteTargetCompanion Companion = new RouteTargetCompanion();

    @NotNull
    private final String routeValue;

    private RouteTarget(String routeValue) {
        this.routeValue = routeValue;
    }

    @NotNull
    public static EnumEntries<RouteTarget> getEntries() {
        return entries;
    }

    @NotNull
    public final String getRouteValue() {
        return this.routeValue;
    }

    @NotNull
    public final String toSource() {
        // Only OFFERINGS maps to "offerings", and ALL and PUJA both yield "puja"; for example,
        // ALL.toSource() returns "puja" rather than "all".
        switch (this) {
            case OFFERINGS:
                return OFFERINGS.routeValue;
            default:
                return PUJA.routeValue;
        }
    }
}
