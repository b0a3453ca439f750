/*
 * Turns a stored timestamp into a value chosen by variant: the time elapsed since it, a formatted
 * form of it, or the result of a ReportsManager helper.
 */
package com.fennevia.common.navigation;

import com.moengage.core.internal.data.reports.ReportsManager;

import kotlin.jvm.functions.Function0;

import time.AppClock;
import time.ClockUtils;
import time.Dispatchers;

public final class TimestampSupplier implements Function0 {
    public final int variant;
    public final long timestamp;

    public TimestampSupplier(long j, int i) {
        this.variant = i;
        this.timestamp = j;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Subtracts the stored timestamp from the clock's current time and boxes the
                // result as a Long; a now of 5000 and a timestamp of 2000 give 3000.
                return Long.valueOf(AppClock.DEFAULT.clock().now() - this.timestamp);
            case 1:
                return Dispatchers.format(ClockUtils.fromTimestamp(this.timestamp));
            // Variants 1 and 2 perform the same conversion and formatting.
            case 2:
                return Dispatchers.format(ClockUtils.fromTimestamp(this.timestamp));
            default:
                return ReportsManager.d(this.timestamp);
        }
    }
}
