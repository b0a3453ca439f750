package app.batch;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.pager.PagerState;
import app.compose4.ActionState;
import layout.PaddingKt;

/**
 * Picks the padding values by the pager's current page: one form for the first page,
 * one for the last page and one for any other page.
 */
public final class IndicatorShapeLambda implements Function0 {

    public final PagerState layoutState;
    public final float startSize;
    public final float endSize;
    public final int itemCount;

    public IndicatorShapeLambda(PagerState layoutState, float startSize, float endSize, int itemCount) {
        this.layoutState = layoutState;
        this.startSize = startSize;
        this.endSize = endSize;
        this.itemCount = itemCount;
    }

    @Override
    public final Object invoke() {
        // The page is read through the state, so calling this inside a snapshot-observing scope
        // makes that scope depend on the current page.
        int currentPage = ((ActionState) layoutState.scrollPosition.currentPageState).currentPage();
        float size = startSize;
        // The first page takes startSize at the start and endSize at the end. Checking this first
        // means that with itemCount 1 page 0 uses this form and never the last-page form.
        if (currentPage == 0) {
            float end = endSize;
            return PaddingKt.paddingFrom(size, 0.0f, end, 0.0f, 10);
        }
        // On the last page the two sides swap: endSize goes at the start and startSize at the end.
        // If itemCount is 0 this compares against -1 and never matches.
        if (currentPage == itemCount - 1) {
            float end = endSize;
            return PaddingKt.paddingFrom(end, 0.0f, size, 0.0f, 10);
        }
        // Every middle page gets endSize on both sides, and startSize is not used.
        return PaddingKt.paddingAll(2, endSize, 0.0f);
    }
}
