/*
 * Runs one of three scroll-position tests against a LazyListState each time it is invoked and
 * returns the answer boxed as a Boolean, so it can be passed around as a zero-argument function.
 * The kind field chooses the test, and threshold is the index it compares with. The list state is
 * read fresh on every call, so the answer follows scrolling.
 */
package app.puja2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;

public final class ListScrollCheck implements Function0 {

    public final int kind;

    public final int threshold;

    public final LazyListState listState;

    /**
     * The argument order differs from the field order: threshold comes first and kind last.
     */
    public ListScrollCheck(int i, LazyListState listState, int i2) {
        this.kind = i2;
        this.threshold = i;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // True once the last visible item is within two of the threshold.
                LazyListItemInfo pageItem = CollectionsKt.lastOrNull(this.listState.getLayoutInfo().getVisibleItemsInfo());
                // With no visible items the index becomes -1, which fails the i >= 0 check.
                // Example: threshold 10 and last visible index 8 gives 8 >= 8, so true, while
                // index 7 gives false. A threshold of 0 or below is always false.
                int i = pageItem != null ? pageItem.getIndex() : -1;
                int i2 = this.threshold;
                return Boolean.valueOf(i2 > 0 && i >= 0 && i >= i2 - 2);
            case 1:
                int i3 = this.threshold;
                // Kind 1 is true while the first visible index is at or before the threshold, as
                // with threshold 3 and first index 2. A negative threshold is always false.
                return Boolean.valueOf(i3 >= 0 && this.listState.getFirstVisibleItemIndex() <= i3);
            default:
                int i4 = this.threshold;
                // Any other kind is true once the first visible index has reached or passed the
                // threshold.
                return Boolean.valueOf(i4 >= 0 && this.listState.getFirstVisibleItemIndex() >= i4);
        }
    }

    /**
     * Fixes kind to 0, the last-visible-item test.
     */
    public ListScrollCheck(LazyListState listState, int threshold) {
        this.kind = 0;
        this.listState = listState;
        this.threshold = threshold;
    }
}
