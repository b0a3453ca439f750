/*
 * No-argument callable that derives a value from one l1.z1_2 state, chosen by kind. kind 0 gives a
 * Pair of a.h() and g.a(), kind 1 gives whether a.h() is below e.h(), and any other kind gives
 * whether a.h() is above zero.
 */
package app.widgets;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class StatePairSupplier implements Function0 {
    public final int kind;
    public final l1.z1_2 state;

    public StatePairSupplier(l1.z1_2 scrollState, int kind) {
        this.kind = kind;
        this.state = scrollState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        l1.z1_2 scrollState = this.state;
        switch (kind) {
            case 0:
                return new Pair(Integer.valueOf(scrollState.a.h()), Boolean.valueOf(scrollState.g.a()));
            case 1:
                return Boolean.valueOf(scrollState.a.h() < scrollState.e.h());
            default:
                // Any kind other than 0 or 1 lands here; an a.h() of 0 gives false.
                return Boolean.valueOf(scrollState.a.h() > 0);
        }
    }
}
