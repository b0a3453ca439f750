/*
 * Snap calculator over an AnchorState. The fling offset is always zero, and the snap offset is the
 * distance from the current offset to the position of the chosen anchor.
 */
package app.gesture2;

import app.lifecycle2.ValueInvoker;
import kotlin.jvm.functions.Function1;

import snap.SnapOffsetCalculator;

public final class PointerFlingPolicy implements SnapOffsetCalculator {
    public final Function1 onDelta;
    public final AnchorState anchors;
    public final ValueInvoker density;

    public PointerFlingPolicy(AnchorState anchorState, Function1 function1, ValueInvoker density) {
        this.anchors = anchorState;
        this.onDelta = function1;
        this.density = density;
    }

    @Override
    public final float computeFlingOffset(float velocity, float minOffset) {
        return 0.0f;
    }

    @Override
    public final float computeSnapOffset(float offset) {
        AnchorState state = this.anchors;
        float currentValue = state.offset();
        Object nextValue = BridgeContext.computeTarget(state.anchors(), currentValue, offset, this.onDelta, this.density);
        // If valueFilter rejects the computed target, the state's current value is used instead,
        // so the snap targets that anchor.
        Object target = !((Boolean) state.valueFilter.invoke(nextValue)).booleanValue() ? state.currentValue.getValue() : nextValue;
        float targetOffset = ((PreservedState) state.anchors()).positionOf(target);
        // With offset 40 and the target anchor at 100, the method returns 60; if a rejected target
        // falls back to an anchor at 40, it returns 0.
        return targetOffset - currentValue;
    }
}
