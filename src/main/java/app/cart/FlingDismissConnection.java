/*
 * Turns scroll deltas reported after a fling into a Boolean state. Vertical movement is added to a
 * float holder, and the holder is reset whenever the direction reverses. Crossing a density-scaled
 * threshold sets flinging to true for a positive total or false for a negative one. The method
 * consumes nothing and returns zero to its caller.
 */
package app.cart;

import app.compose4.FloatProvider;
import app.compose4.MutableState2;
import scroll.FlingConnection;
import androidx.compose.ui.unit.Density;

/**
 * Accumulates vertical scroll and flips {@link #flinging} once the total passes 24 in either direction.
 */
public final class FlingDismissConnection implements FlingConnection {
    public final MutableState2 touched;
    public final Density density;
    public final MutableState2 flinging;
    public final FloatProvider velocity;

    public FlingDismissConnection(MutableState2 mutableState2, Density density, MutableState2 mutableState22, FloatProvider floatProvider) {
        this.touched = mutableState2;
        this.density = density;
        this.flinging = mutableState22;
        this.velocity = floatProvider;
    }

    @Override
    public final long onPostFling(int i, long j) {
        Boolean bool = Boolean.TRUE;
        // Every call marks the touched state true, even when the vertical delta is zero.
        this.touched.setValue(bool);
        // the low 32 bits hold the vertical component
        float intBitsToFloat = Float.intBitsToFloat((int) (j & 4294967295L));
        if (intBitsToFloat != 0.0f) {
            // A delta against the sign of the running total discards that total, so only movement
            // in one direction counts toward the threshold.
            if ((intBitsToFloat < 0.0f && this.velocity.getFloatValue() > 0.0f) || (intBitsToFloat > 0.0f && this.velocity.getFloatValue() < 0.0f)) {
                this.velocity.setFloatValue(0.0f);
            }
            this.velocity.setFloatValue(this.velocity.getFloatValue() + intBitsToFloat);
            float dp = this.density.toPx(24);
            if (this.velocity.getFloatValue() <= (-dp)) {
                this.flinging.setValue(Boolean.FALSE);
                this.velocity.setFloatValue(0.0f);
                return 0L;
            }
            // If toPx(24) gives 48, deltas of 30 then 20 total 50, which sets flinging true and
            // clears the total. Deltas of -30 then -20 set it false instead.
            if (this.velocity.getFloatValue() >= dp) {
                this.flinging.setValue(bool);
                this.velocity.setFloatValue(0.0f);
            }
        }
        return 0L;
    }
}
