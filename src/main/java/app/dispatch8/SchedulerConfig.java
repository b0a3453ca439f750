/*
 * Computes retry delays per priority from a clock and a map of ConfigValue entries keyed by
 * Priority. Equality and hashing cover both fields.
 */
package app.dispatch8;

import clock.Clock;

import java.util.HashMap;

import priority.Priority;

public final class SchedulerConfig {
    public final Clock clock;
    public final HashMap values;

    public SchedulerConfig(Clock clock, HashMap values) {
        this.clock = clock;
        this.values = values;
    }

    public final long computeDelay(Priority priority, long minTimestamp, int attemptNo) {
        long timeDiff = minTimestamp - clock.now();
        // A priority with no entry yields null, and the next line then throws
        // NullPointerException.
        ConfigValue config = (ConfigValue) values.get(priority);
        long delta = config.delta;
        // Example: delta 100 and attemptNo 3 give retries 2, a factor of log(10000)/log(200) ≈
        // 1.738, and 9 × 100 × 1.738 ≈ 1564 before clamping.
        int retries = attemptNo - 1;
        long base = delta > 1L ? delta : 2L;
        // With attemptNo 1, retries is 0 and log(0) is negative infinity. The factor then becomes
        // 1, so the backoff is just delta.
        double factor = Math.max(1.0, Math.log(10000.0) / Math.log(base * retries));
        // Backoff grows with the attempt number, is at least the time left until minTimestamp
        // and at most the maximum allowed delay.
        return Math.min(Math.max((long) (Math.pow(3.0, retries) * delta * factor), timeDiff), config.maxAllowedDelay);
    }

    @Override
    public final boolean equals(Object other) {
        if (other != this) {
            if (other instanceof SchedulerConfig) {
                SchedulerConfig config = (SchedulerConfig) other;
                if (clock.equals(config.clock) && values.equals(config.values)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (clock.hashCode() ^ 0xf4243) * 1000003 ^ values.hashCode();
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + clock + ", values=" + values + "}";
    }
}
