/*
 * Computes snap distances for a pager. computeFlingOffset turns a fling distance into a target
 * page held within one page of the current one and the page count, then returns the remaining
 * distance less one page span. computeSnapOffset gathers the nearest visible page offset on each
 * side of the snap position, then pins the bounds to 0 at either end of the content. snapOffsetFn
 * then chooses among them, and the choice is checked before it is returned.
 */
package snap;

import java.util.List;

import androidx.compose.runtime.IntState;

import app.scope.AnimatedSlider;
import androidx.compose.foundation.pager.MeasuredPage;
import app.scope.PageInfo;
import app.scope.PageSizing;
import app.scope.PagerLayout;
import app.scope.PagerStateHolder;

import checks.Preconditions;

import mathutil.MathUtils;

import pagerfling.PagerFlingUtils;

import pagerlayout.PagerLayoutUtils;

public final class PagerSnapOffsets implements SnapOffsetCalculator {
    public final AnimatedSlider pagerState;
    /**
     * Called with velocity, lower bound and upper bound; it must return one of the two bounds or
     * 0, or the check in computeSnapOffset fails.
     */
    public final PagerLayout snapOffsetFn;

    public final PageSizing pageSizing;

    public PagerSnapOffsets(AnimatedSlider animatedSlider, PagerLayout pagerLayout, PageSizing pageSizing) {
        this.pagerState = animatedSlider;
        this.snapOffsetFn = pagerLayout;
        this.pageSizing = pageSizing;
    }

    @Override
    public final float computeFlingOffset(float velocity, float distance) {
        AnimatedSlider animatedSlider = this.pagerState;
        int spacing = animatedSlider.getSpacing();
        IntState stateHolder = animatedSlider.stateHolder;
        // One page span is the page size plus spacing; a span of 0 returns early and so avoids
        // dividing by zero below.
        int size = ((PagerStateHolder) stateHolder.getValue()).pageSize + spacing;
        if (size == 0) {
            return 0.0f;
        }
        int currentPage;
        // A negative velocity counts from the page after the current one.
        if (velocity < 0.0f) {
            currentPage = animatedSlider.currentPage + 1;
        } else {
            currentPage = animatedSlider.currentPage;
        }

        // Example: span 500, distance 1200, current page 3 gives target 5. If the page count
        // allows it, the clamps below cut it to 4. That gives a delta of 500, less one span, so
        // the result is 0.
        int targetPage = (int) (distance / size) + currentPage;
        int pageCount = animatedSlider.getPageCount();
        int j = MathUtils.clamp(targetPage, 0, pageCount);
        animatedSlider.getSpacing();
        int pageSize = ((PagerStateHolder) stateHolder.getValue()).pageSize;
        long pageIndex = currentPage;
        // at most one page away from the current one
        int max = (int) Math.max(pageIndex - 1, 0L);
        int min = (int) Math.min(pageIndex + 1, (long) Integer.MAX_VALUE);
        int clampedToMin = MathUtils.clamp(j, max, min);
        int clampedToBounds = MathUtils.clamp(clampedToMin, 0, animatedSlider.getPageCount());
        int spacingDelta = size * (clampedToBounds - currentPage);
        int magnitude = Math.abs(spacingDelta);
        int result = magnitude - size;
        if (result < 0) {
            result = 0;
        }
        float finalResult = result;
        // A zero result is returned as is, without applying the velocity sign.
        if (finalResult == 0) {
            return finalResult;
        } else {
            return Math.signum(velocity) * finalResult;
        }
    }

    @Override
    public final float computeSnapOffset(float velocity) {
        AnimatedSlider animatedSlider = this.pagerState;
        SnapPositionStart snapPosition = animatedSlider.getLayoutInfo().snapPosition;
        List pages = animatedSlider.getLayoutInfo().visiblePages;
        int size = pages.size();
        float upperBound = Float.POSITIVE_INFINITY;
        float lowerBound = Float.NEGATIVE_INFINITY;
        for (int index = 0; index < size; index++) {
            PageInfo pageInfo = (PageInfo) pages.get(index);
            int viewportSize = PagerLayoutUtils.viewportSize(animatedSlider.getLayoutInfo());
            int startPadding = -animatedSlider.getLayoutInfo().startPadding;
            int endPadding = animatedSlider.getLayoutInfo().endPadding;
            int itemSize = animatedSlider.getLayoutInfo().itemSize;
            int pageOffset = ((MeasuredPage) pageInfo).offset;
            animatedSlider.getPageCount();
            // With the start snap position the subtracted term is 0, so a page at -120 becomes a
            // lowerBound candidate and one at 380 an upperBound candidate.
            float offset = (float) pageOffset - snapPosition.computeOffset(viewportSize, itemSize, startPadding, endPadding);
            if (offset <= 0.0f && offset > lowerBound) {
                lowerBound = offset;
            }
            if (offset >= 0.0f && offset < upperBound) {
                upperBound = offset;
            }
        }
        // When every visible page lies on one side, the missing bound copies the other. Both stay
        // infinite only if no page is visible.
        if (lowerBound == Float.NEGATIVE_INFINITY) {
            lowerBound = upperBound;
        }
        if (upperBound == Float.POSITIVE_INFINITY) {
            upperBound = lowerBound;
        }
        // At the forward end, a forward fling pins both bounds to 0; otherwise only the upper
        // bound is pinned, leaving backward movement possible.
        if (!animatedSlider.canScrollForward()) {
            if (PagerFlingUtils.isForwardFling(animatedSlider, velocity)) {
                lowerBound = 0.0f;
                upperBound = 0.0f;
            } else {
                upperBound = 0.0f;
            }
        }
        // At the backward end, the lower bound is always pinned to 0, and the upper bound too
        // unless the fling goes forward.
        if (!animatedSlider.canScrollBackward()) {
            boolean forward = PagerFlingUtils.isForwardFling(animatedSlider, velocity);
            lowerBound = 0.0f;
            if (!forward) {
                upperBound = 0.0f;
            }
        }
        float finalOffset = ((Number) this.snapOffsetFn.invoke(velocity, lowerBound, upperBound)).floatValue();
        if (finalOffset != lowerBound && finalOffset != upperBound && finalOffset != 0.0f) {
            Preconditions.fail("Final Snapping Offset Should Be one of " + lowerBound + ", " + upperBound + " or 0.0");
        }
        // Infinite bounds remain only when no page is visible; such a choice is mapped to 0 so no
        // snap movement happens.
        if (finalOffset == Float.POSITIVE_INFINITY || finalOffset == Float.NEGATIVE_INFINITY) {
            return 0.0f;
        }
        return finalOffset;
    }
}
