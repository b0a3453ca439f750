package app.puja2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 checks load-more proximity; kinds 1 and 2 compare the first visible index against
 * threshold.
 */
public final class ListScrollCheck implements Function0 {

    public final int kind;

    public final int threshold;

    public final t1.w_2 listState;

    public ListScrollCheck(int i, t1.w_2 listState, int i2) {
        this.kind = i2;
        this.threshold = i;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // True once the last visible item is within two of the threshold.
                t1.h pageItem = (t1.h) CollectionsKt.f0(this.listState.h().k);
                // An empty visible list yields -1, which keeps the result false.
                int i = pageItem != null ? ((t1.n_2) pageItem).a : -1;
                int i2 = this.threshold;
                // With threshold 10, index 8 or beyond returns true; a threshold of 0 or less
                // never triggers.
                return Boolean.valueOf(i2 > 0 && i >= 0 && i >= i2 - 2);
            case 1:
                int i3 = this.threshold;
                // A negative threshold always gives false, disabling the check.
                return Boolean.valueOf(i3 >= 0 && this.listState.e.b.h() <= i3);
            default:
                int i4 = this.threshold;
                return Boolean.valueOf(i4 >= 0 && this.listState.e.b.h() >= i4);
        }
    }

    public ListScrollCheck(t1.w_2 listState, int threshold) {
        this.kind = 0;
        this.listState = listState;
        this.threshold = threshold;
    }
}
