/*
 * Computes snap distances for a scrolling list from its current page layout. computeFlingOffset
 * shortens a fling by the average size of the laid-out items. computeSnapOffset measures, for each
 * non-sticky item, how far it sits from the centred position. It keeps the nearest such distance
 * on each side, then picks one by velocity.
 */
package snap;

import java.util.Iterator;
import java.util.List;

import lazylayout.ListState;
import lazylayout.PageItem;
import lazylayout.PageLayout;
import lazylayout.PageRecord;

import lazy.layout.HeaderItem;

import listlayout.ListLayoutUtils;

public final class ListSnapOffsets implements SnapOffsetCalculator {
    /**
     * Read afresh on every call, so results always reflect the layout current at that moment.
     */
    public final ListState layoutInfo;

    public ListSnapOffsets(ListState lazyListLayoutInfo) {
        this.layoutInfo = lazyListLayoutInfo;
    }

    @Override
    public final float computeFlingOffset(float velocity, float distance) {
        // Example: distance -500 with item sizes 100, 200 and 300 gives an average of 200 and a
        // result of -300. The average uses integer division, so sizes 100 and 101 average to 100.
        // With no items nothing is subtracted, and a distance of 0 gives 0.
        float abs = Math.abs(distance);
        PageLayout pageLayout = this.layoutInfo.getPageLayout();
        boolean isEmpty = pageLayout.items.isEmpty();
        int i = 0;
        if (!isEmpty) {
            List list = pageLayout.items;
            int size = list.size();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                i += ((PageRecord) ((PageItem) it.next())).size;
            }
            i /= size;
        }
        float remaining = abs - i;
        if (remaining < 0.0f) {
            remaining = 0.0f;
        }
        return Math.signum(distance) * remaining;
    }

    @Override
    public final float computeSnapOffset(float velocity) {
        ListState listState = this.layoutInfo;
        List list = listState.getPageLayout().items;
        int size = list.size();
        int direction = 0;
        float lowerBound = Float.NEGATIVE_INFINITY;
        float upperBound = Float.POSITIVE_INFINITY;

        for (int index = 0; index < size; index++) {
            PageItem pageItem = (PageItem) list.get(index);
            HeaderItem headerItem;

            boolean isInstanceOf = pageItem instanceof HeaderItem;
            if (isInstanceOf) {
                headerItem = (HeaderItem) pageItem;
            } else {
                headerItem = null;
            }

            // sticky headers are not snap targets
            if (headerItem == null || !headerItem.isSticky()) {
                int viewportSize = ListLayoutUtils.viewportSize(listState.getPageLayout());
                int startPadding = -listState.getPageLayout().mainAxisStart;
                int endPadding = listState.getPageLayout().mainAxisSideStart;
                PageRecord pageRecord = (PageRecord) pageItem;
                int itemSize = pageRecord.size;
                int itemOffset = pageRecord.offset;
                int crossAxisSize = listState.getPageLayout().crossAxisSize;

                // The centred position is half the viewport minus the paddings, less half the
                // item, using integer halves. Example: viewport 1000, no padding, a 200 item at
                // offset 300 gives 400, so f is -100. The largest non-positive f becomes
                // lowerBound and the smallest non-negative f becomes upperBound; f of 0 sets both.
                float f = (float) itemOffset - ((viewportSize - startPadding - endPadding) / 2 - itemSize / 2);
                if (f <= 0.0f && f > lowerBound) {
                    lowerBound = f;
                }
                if (f >= 0.0f && f < upperBound) {
                    upperBound = f;
                }
            }
        }

        // Converts the minimum fling velocity to pixels with the layout's density; a smaller speed
        // snaps to the closest item instead of moving in a direction.
        float sizePx = ((PageLayout) listState.layoutState.getValue()).placementOffsets.toPx(StaticFlags.minVelocity);
        // 0: closest item, 1: forward, 2: backward
        if (!(Math.abs(velocity) < sizePx)) {
            if (velocity > 0.0f) {
                direction = 1;
            } else {
                direction = 2;
            }
        }

        float result;
        // On a tie in distance, the forward bound wins.
        if (direction == 0) {
            if (Math.abs(upperBound) <= Math.abs(lowerBound)) {
                result = upperBound;
            } else {
                result = lowerBound;
            }
        } else if (direction == 1) {
            result = upperBound;
        } else if (direction == 2) {
            result = lowerBound;
        } else {
            result = 0.0f;
        }

        // A side with no candidate item leaves its bound infinite; returning 0 then means no snap
        // movement.
        if (result == Float.POSITIVE_INFINITY || result == Float.NEGATIVE_INFINITY) {
            return 0.0f;
        }
        return result;
    }
}
