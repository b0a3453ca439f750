/*
 * Answers LazyListMeasureInfo queries by reading the ListState's layout info afresh on every call,
 * so each result reflects the latest layout info.
 */
package lazylayout;

import kotlin.collections.CollectionsKt;

import app.talravex.ImageCard;

import com.bumptech.glide.b_2;

import lazy.layout.LazyListMeasureInfo;

public final class LazyItemCounter implements LazyListMeasureInfo {

    public final ListState state;

    public LazyItemCounter(ListState state) {
        this.state = state;
    }

    @Override // lazy.layout.LazyListMeasureInfo
    public final int getItemCount() {
        // The count is taken from the layout's crossAxisSize field.
        return this.state.getLayoutInfo().crossAxisSize;
    }

    @Override // lazy.layout.LazyListMeasureInfo
    public final boolean hasVisibleItems() {
        return !this.state.getLayoutInfo().items.isEmpty();
    }

    @Override // lazy.layout.LazyListMeasureInfo
    public final int getLastPlacedIndex() {
        // Clamps the result to the last valid index: with a count of 10 and an e0 entry at index
        // 12, the result is 9.
        return Math.min(getItemCount() - 1, ((PageRecord) CollectionsKt.e0(this.state.getLayoutInfo().items)).index);
    }

    @Override // lazy.layout.LazyListMeasureInfo
    public final int getSpanCount() {
        if (this.state.getLayoutInfo().items.isEmpty()) {
            return 0;
        }
        int size = ImageCard.getAxisSize(this.state.getLayoutInfo());
        int averageSize = b_2.h0(this.state.getLayoutInfo());
        // Guards the division: a zero average gives a single span instead of an
        // ArithmeticException.
        if (averageSize == 0) {
            return 1;
        }
        // For example, an axis size of 1000 and an average of 300 give 3. A size of 200 and an
        // average of 300 give 0, which is raised to 1 below.
        int i = size / averageSize;
        if (i < 1) {
            return 1;
        }
        return i;
    }

    @Override // lazy.layout.LazyListMeasureInfo
    public final int getFirstPlacedIndex() {
        // A negative stored index is reported as 0.
        return Math.max(0, this.state.scrollPosition.indexState.getIntValue());
    }
}
