/*
 * Zero-argument callback over a PointerPositionNode whose caseIndex chooses one of three actions.
 * 0 calls refresh and returns Unit. 1 wraps centerOffset in an Offset. Any other value wraps the
 * toDpSize(0L) result of the current coordinates, or a fixed packed constant when coordinates is
 * null.
 */
package app.coroutine.state;

import geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.compose.lambdas.Measurable2;

public final class ThunkFunction implements Function0 {
    public final int caseIndex;
    public final PointerPositionNode target;

    public ThunkFunction(PointerPositionNode node, int index) {
        this.caseIndex = index;
        this.target = node;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                this.target.refresh();
                return Unit.INSTANCE;
            case 1:
                long offset = this.target.centerOffset;
                return new Offset(offset);
            default:
                Measurable2 coordinates = (Measurable2) this.target.coordinates.getValue();
                return new Offset(coordinates != null ? coordinates.toDpSize(0L) : 9205357640488583168L);
        }
    }
}
