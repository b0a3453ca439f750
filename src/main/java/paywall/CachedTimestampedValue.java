/*
 * Mutable holder pairing a long timestamp with a ClockUtils value.
 */
package paywall;

import clock.ClockUtils;

public final class CachedTimestampedValue {
    public long timestamp;
    public ClockUtils value;
}
