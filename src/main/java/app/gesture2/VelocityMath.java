/*
 * Gesture math over a PointerEvent's changes, counting only pointers pressed in both this and the
 * previous event. meanVelocity averages their positions and meanSpeed averages their distance from
 * that average. velocityVector and speedRatio then compare the current and previous values of
 * each.
 */
package app.gesture2;

import java.util.List;

import androidx.compose.ui.input.pointer.PointerEvent;
import app.pointer.Record;
import l3.Offset;

public abstract class VelocityMath {
    public static final float angleDegrees(long direction) {
        int highBits = (int) (direction >> 32);
        // A zero vector returns 0 rather than atan2's value; otherwise high half 1 and low half 0
        // give atan2 = π/2, which is reported as -90.
        if (Float.intBitsToFloat(highBits) == 0.0F && Float.intBitsToFloat((int) (direction & 0xffffffffL)) == 0.0F) {
            return 0.0F;
        }
        return -(float) Math.atan2(Float.intBitsToFloat(highBits), Float.intBitsToFloat((int) (direction & 0xffffffffL))) * 180.0F
                / 3.1415927F;
    }

    public static final long meanVelocity(PointerEvent event, boolean current) {
        List changes = event.changes;
        int size = changes.size();
        long sum = 0L;
        int count = 0;
        for (int i = 0; i < size; i++) {
            Record change = (Record) changes.get(i);
            if (change.pressed && change.previousPressed) {
                sum = Offset.plus(sum, current ? change.position : change.previousPosition);
                count++;
            }
        }
        if (count == 0) {
            // NaN in both halves: no pressed pointer to average
            return 9205357640488583168L;
        }
        // Offsets are packed longs added and divided as vectors, so two pointers at (0,0) and
        // (10,20) average to (5,10).
        return Offset.div(sum, count);
    }

    public static final float meanSpeed(PointerEvent event, boolean current) {
        long meanVelocity = meanVelocity(event, current);
        boolean unspecified = Offset.isEqual(meanVelocity, 9205357640488583168L);
        float total = 0.0F;
        if (unspecified) {
            return 0.0F;
        }
        List changes = event.changes;
        int size = changes.size();
        int count = 0;
        for (int i = 0; i < size; i++) {
            Record change = (Record) changes.get(i);
            if (change.pressed && change.previousPressed) {
                total = Offset.distance(Offset.minus(current ? change.position : change.previousPosition, meanVelocity)) + total;
                count++;
            }
        }
        // count uses the same pressed-now-and-before filter as meanVelocity, so the division is
        // over the same pointers that produced the average.
        return total / count;
    }

    public static final long velocityVector(PointerEvent event) {
        long meanVelocity = meanVelocity(event, true);
        if (Offset.isEqual(meanVelocity, 9205357640488583168L)) {
            // When no pointer qualifies, the method returns the zero offset instead of the
            // sentinel.
            return 0L;
        }
        return Offset.minus(meanVelocity, meanVelocity(event, false));
    }

    public static final float speedRatio(PointerEvent event) {
        float meanSpeed = meanSpeed(event, true);
        float meanSpeed2 = meanSpeed(event, false);
        // If either spread is 0, as with a single pointer, the ratio is 1; spreads of 150 and 100
        // give 1.5.
        if (meanSpeed == 0.0F || meanSpeed2 == 0.0F) {
            return 1.0F;
        }
        return meanSpeed / meanSpeed2;
    }
}
