/*
 * Immutable value holding a delay step, an upper delay bound and a set of flags; equals, hashCode
 * and toString are all computed from these same three fields, so instances with equal numbers and
 * equal sets compare and hash alike.
 */
package app.dispatch8;

import java.util.Set;

public final class ConfigValue {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ConfigValue) {
            ConfigValue other = (ConfigValue) o;
            // flags must be non-null here and in hashCode, or a NullPointerException is thrown.
            // Set.equals ignores element order.
            if (delta == other.delta && maxAllowedDelay == other.maxAllowedDelay && flags.equals(other.flags)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long delta = this.delta;
        long maxAllowedDelay = this.maxAllowedDelay;
        // Each long is folded to an int by XORing its high and low 32-bit halves. The results are
        // then mixed in a multiply-by-1000003 and XOR chain.
        return (((int) (delta ^ delta >>> 32) ^ 0xf4243) * 1000003 ^ (int) (maxAllowedDelay >>> 32 ^ maxAllowedDelay)) * 1000003 ^ flags.hashCode();
    }

    @Override
    public final String toString() {
        return "ConfigValue{delta=" + delta + ", maxAllowedDelay=" + maxAllowedDelay + ", flags=" + flags + "}";
    }
}
