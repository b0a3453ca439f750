/*
 * Computes a position pulled back from the anchor by an amount that depends on the threshold and
 * on the target's magnitude.
 */
package app.gesture2;

public final class DampedAnchor implements FailureLambda {
    @Override
    public final float calculate(float anchor, float target, float threshold) {
        float dampFactor = 0.3f;
        float absDistance = Math.abs(target + anchor - anchor);
        float baseDamp = threshold * dampFactor - 0.0f * absDistance;
        boolean exceedsDelta = absDistance <= threshold;
        boolean exceedsLimit = threshold - baseDamp < absDistance;
        // With threshold 10, target 8 lies in (7, 10], so the result is anchor - 2; target 5 or 12
        // falls outside that band and gives anchor - 3.
        return anchor - ((exceedsDelta && exceedsLimit) ? (threshold - absDistance) : baseDamp);
    }
}
