/*
 * Flow collector that turns flagState off when the source's q() equals the int read from flag.
 * Each emitted value must be a Boolean; it is unboxed, but its value plays no part in the
 * decision.
 */
package app.widgets;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FlagResetCollector implements a90.j_2 {
    public final int kind;
    public final w1.b_2 source;
    public final r2.y0_2 flag;
    public final r2.z0_2 flagState;

    public FlagResetCollector(w1.b_2 pagerState, r2.y0_2 intState, r2.z0_2 mutableState, int kind) {
        this.kind = kind;
        this.source = pagerState;
        this.flag = intState;
        this.flagState = mutableState;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                ((Boolean) value).booleanValue();
                // flag is cast to r2.f1_2 to read h(); with q() 3 and h() 3 flagState becomes
                // false, while with q() 2 it keeps its value.
                if (this.source.q() == ((r2.f1_2) this.flag).h()) {
                    this.flagState.setValue(Boolean.FALSE);
                }
                return Unit.a;
            default:
                ((Boolean) value).booleanValue();
                int currentPage = this.source.q();
                int base = IndexConstants.base;
                if (currentPage == ((r2.f1_2) this.flag).h()) {
                    this.flagState.setValue(Boolean.FALSE);
                }
                return Unit.a;
        }
    }
}
