/*
 * Either feeds scale to a stored Function1 (mode 0) or, for any other mode, turns an
 * OffsetAnimator's current value into a fraction of scale.
 */
package app.billing.details;

import app.calendar3.OffsetAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.ranges.RangesKt;

public final class ScaledCallback implements Function0 {
    public final int mode;
    public final Object target;
    public final float scale;

    public ScaledCallback(Object target, float scale, int mode) {
        this.mode = mode;
        this.target = target;
        this.scale = scale;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (mode) {
            case 0: {
                ((Function1) target).invoke(scale);
                return Unit.INSTANCE;
            }
            default:
                // With value 30 and scale 120 the result is 1 - 0.25 = 0.75; a value past scale
                // goes negative and clamps to 0.
                return RangesKt.coerceIn(1.0F - ((OffsetAnimator) target).animatable.getValue() / scale, 0.0F, 1.0F);
        }
    }
}
