/*
 * Immutable time range with a speed divisor. The constructor requires startTimeMs strictly below
 * endTimeMs, so Checks.checkArgument rejects a zero-length or reversed range, while speedDivisor
 * is taken unchecked. equals and hashCode cover all three fields.
 */
package slowmotion;

import cart.CartUtilsKt;

import checks.Checks;

import java.util.Locale;
import java.util.Objects;

public final class SlowMotionSegment
{
    public final long endTimeMs;
    public final long startTimeMs;
    public final int speedDivisor;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            final Class<?> class1 = o.getClass();
            if (SlowMotionSegment.class == class1) {
                final SlowMotionSegment slowMotionSegment = (SlowMotionSegment)o;
                if (this.startTimeMs == slowMotionSegment.startTimeMs && this.endTimeMs == slowMotionSegment.endTimeMs && this.speedDivisor == slowMotionSegment.speedDivisor) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Objects.hash boxes the three fields and combines them in order, matching exactly the
        // fields that equals compares.
        return Objects.hash(this.startTimeMs, this.endTimeMs, this.speedDivisor);
    }

    @Override
    public final String toString() {
        final String segment = CartUtilsKt.DEFAULT_TEXT;
        final Locale locale = Locale.US;
        // For start 0, end 1000 and divisor 4 this yields Segment: startTimeMs=0, endTimeMs=1000,
        // speedDivisor=4.
        final StringBuilder sb = new StringBuilder("Segment: startTimeMs=");
        sb.append(this.startTimeMs);
        sb.append(", endTimeMs=");
        sb.append(this.endTimeMs);
        sb.append(", speedDivisor=");
        sb.append(this.speedDivisor);
        return sb.toString();
    }

    public SlowMotionSegment(final long startTimeMs, final long endTimeMs, final int speedDivisor) {
        Checks.checkArgument(startTimeMs < endTimeMs);
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.speedDivisor = speedDivisor;
    }
}
