/*
 * Reports the scroll metrics of a ListState through ScrollMeasure. The offsets are estimates built
 * from the first visible index and its pixel offset. The item count comes from a derived state
 * created once in the constructor. scrollToItem forwards to ListState.scrollToItem and passes
 * suspension through.
 */
package lazylayout;

import kotlin.Unit;

import app.compose4.ComposeUtils;
import app.compose4.Observable;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.engine.suspend.ActionLambda;
import app.gesture2.Orientation;

import lazy.layout.ScrollMeasure;

import androidx.compose.ui.unit.IntSize;

import app.content.SheetStateProvider;

public final class LazyListScrollState implements ScrollMeasure {
    public final ListState state;

    public final boolean reverse;

    public final Observable itemCount;

    public LazyListScrollState(ListState state, boolean reverse) {
        this.state = state;
        this.reverse = reverse;
        this.itemCount = ComposeUtils.derivedStateOf(new SheetStateProvider(state, 1));
    }

    @Override // lazy.layout.ScrollMeasure
    public final int getViewportSize() {
        ListState listState = this.state;
        // The packed size holds the width in the high 32 bits and the height in the low 32 bits.
        // For width 1080 and height 2000, a vertical list reports 2000 and a horizontal one
        // reports 1080.
        return (int) (listState.getLayoutInfo().orientation == Orientation.Vertical ? listState.getLayoutInfo().getPackedSize() & 4294967295L : listState.getLayoutInfo().getPackedSize() >> 32);
    }

    @Override // lazy.layout.ScrollMeasure
    public final float getScrollOffset() {
        // Estimated offset: every item before the first visible one counts as 500.
        ListState listState = this.state;
        return listState.scrollPosition.indexState.getIntValue() * 500 + listState.scrollPosition.offsetState.getIntValue();
    }

    @Override // lazy.layout.ScrollMeasure
    public final int getContentPadding() {
        ListState listState = this.state;
        // For example, mainAxisStart -48 and firstVisibleIndex 0 give 48.
        return -listState.getLayoutInfo().mainAxisStart + listState.getLayoutInfo().firstVisibleIndex;
    }

    @Override // lazy.layout.ScrollMeasure
    public final float getMaxScrollOffset() {
        ListState listState = this.state;
        int index = listState.scrollPosition.indexState.getIntValue();
        int offset = listState.scrollPosition.offsetState.getIntValue();
        if (listState.canScrollForward()) {
            // With index 3 and offset 20 the current estimate is 1520. While forward scrolling is
            // possible, the maximum is reported 100 higher at 1620; otherwise it equals the
            // current value.
            return (float) (index * 500 + offset) + 100;
        }
        return index * 500 + offset;
    }

    @Override // lazy.layout.ScrollMeasure
    public final IntSize getCollectionInfo() {
        // With reverse true the count is laid out as (count, 1); otherwise it is (1, count).
        return this.reverse ? new IntSize(((Number) this.itemCount.getValue()).intValue(), 1) : new IntSize(1, ((Number) this.itemCount.getValue()).intValue());
    }

    @Override // lazy.layout.ScrollMeasure
    public final Object scrollToItem(int i, ActionLambda actionLambda) {
        Object objJ = ListState.scrollToItem(this.state, i, actionLambda);
        // COROUTINE_SUSPENDED is returned as is so that the caller suspends; any other result is
        // replaced by Unit.
        return objJ == CoroutineSingletons.COROUTINE_SUSPENDED ? objJ : Unit.INSTANCE;
    }
}
