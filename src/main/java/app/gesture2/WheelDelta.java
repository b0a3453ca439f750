/*
 * Immutable scroll delta combining a packed offset value, a timestamp and an apply-immediately
 * flag, with value-based equality, hashing and a readable string.
 */
package app.gesture2;

import i1.HashCombiner;
import l3.Offset;

public final class WheelDelta {
    public final boolean shouldApplyImmediately;
    public final long timeMillis;
    public final long value;

    public WheelDelta(long value, long timeMillis, boolean shouldApplyImmediately) {
        this.value = value;
        this.timeMillis = timeMillis;
        this.shouldApplyImmediately = shouldApplyImmediately;
    }

    public final WheelDelta merge(WheelDelta delta) {
        // Values add as vectors and the later timestamp wins, so times 100 and 120 give 120; the
        // receiver's shouldApplyImmediately is kept and the argument's is ignored.
        return new WheelDelta(Offset.plus(this.value, delta.value), Math.max(this.timeMillis, delta.timeMillis), this.shouldApplyImmediately);
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof WheelDelta) {
                WheelDelta other = (WheelDelta) object;
                // All three fields must match, and the offset is compared through Offset.isEqual.
                if (Offset.isEqual(this.value, other.value) && this.timeMillis == other.timeMillis
                        && this.shouldApplyImmediately == other.shouldApplyImmediately) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the value hash, multiplied by 31, with the timestamp through HashCombiner, then
        // adds the flag's hash.
        int hash = HashCombiner.combine(Long.hashCode(this.value) * 31, 31, this.timeMillis);
        return Boolean.hashCode(this.shouldApplyImmediately) + hash;
    }

    @Override
    public final String toString() {
        // The string is labelled MouseWheelScrollDelta rather than with the class name.
        String value = Offset.asString(this.value);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("MouseWheelScrollDelta(value=");
        stringBuilder.append(value);
        stringBuilder.append(", timeMillis=");
        stringBuilder.append(this.timeMillis);
        stringBuilder.append(", shouldApplyImmediately=");
        stringBuilder.append(this.shouldApplyImmediately);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
