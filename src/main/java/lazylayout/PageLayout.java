/*
 * Wraps a measure result with the data of one list layout pass and forwards the size, alignment
 * lines and placement to it. scrollBy tries to move the already-placed items by a small delta in
 * place. It adjusts each record's offset and stored positions, and on request its animation
 * positions, then returns a new PageLayout over the same item list. It returns null whenever the
 * delta can't be absorbed without a new measure pass.
 */
package lazylayout;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.unit.Density;
import app.gesture2.Orientation;

import lazy.layout.RenderChain2;

public final class PageLayout implements MeasureResult {
    public final Orientation orientation;
    public final MeasureResult placeable;
    public final boolean isEmpty;
    public final int index;
    public final long size;
    public final boolean reverse;
    public final List items;
    public final int crossAxisSize;
    public final float spacing;
    public final float scrollOffset;
    public final PageRecord firstItem;
    public final int mainAxisStart;
    public final int mainAxisEnd;
    public final CoroutineScope scope;
    public final Density placementOffsets;
    public final int firstVisibleIndex;
    public final int lastVisibleIndex;

    public PageLayout(PageRecord pageRecord, int i, boolean z, float f, MeasureResult measured, float f2, boolean z2, CoroutineScope scope, Density density, long j, List items, int i2, int i3, int i4, Orientation orientation, int i5, int i6) {
        this.firstItem = pageRecord;
        this.index = i;
        this.reverse = z;
        this.scrollOffset = f;
        this.placeable = measured;
        this.spacing = f2;
        this.isEmpty = z2;
        this.scope = scope;
        this.placementOffsets = density;
        this.size = j;
        this.items = items;
        this.mainAxisStart = i2;
        this.mainAxisEnd = i3;
        this.crossAxisSize = i4;
        this.orientation = orientation;
        this.firstVisibleIndex = i5;
        this.lastVisibleIndex = i6;
    }

    @Override // app.compose.lambdas.MeasureResult
    public final Map getAlignmentLines() {
        return this.placeable.getAlignmentLines();
    }

    @Override // app.compose.lambdas.MeasureResult
    public final void placeChildren() {
        this.placeable.placeChildren();
    }

    @Override // app.compose.lambdas.MeasureResult
    public final Function1 getPlacementLambda() {
        return this.placeable.getPlacementLambda();
    }

    public final long getPackedSize() {
        MeasureResult measureResult = this.placeable;
        // The width goes to the high 32 bits and the height, masked to 32 bits, to the low ones,
        // so width 1080 and height 2000 pack to (1080 << 32) | 2000.
        return ((long) measureResult.getWidth() << 32) | (measureResult.getHeight() & 4294967295L);
    }

    @Override // app.compose.lambdas.MeasureResult
    public final int getHeight() {
        return this.placeable.getHeight();
    }

    @Override // app.compose.lambdas.MeasureResult
    public final int getWidth() {
        return this.placeable.getWidth();
    }

    // Shifts the placed items without a new measure pass; null when a full remeasure is needed.
    public final PageLayout scrollBy(int dy, boolean topOfScreen) {
        if (this.isEmpty) {
            return null;
        }
        List list = this.items;
        if (list.isEmpty() || this.firstItem == null) {
            return null;
        }
        int sizeWithSpacing = this.firstItem.sizeWithSpacing;
        // The shifted index must stay between 0 and the first item's sizeWithSpacing, exclusive.
        // For example, index 30 with dy -10 gives 40, which fails if sizeWithSpacing is 36.
        int finalIndex = this.index - dy;
        if (finalIndex < 0 || finalIndex >= sizeWithSpacing) {
            return null;
        }
        PageRecord pageRecord = (PageRecord) CollectionsKt.W(list);
        PageRecord pageRecord2 = (PageRecord) CollectionsKt.e0(list);
        // If the record from W or the record from e0 had its placement cancelled, the shift is not
        // attempted.
        if (pageRecord.placementCancelled || pageRecord2.placementCancelled) {
            return null;
        }
        int i = this.mainAxisEnd;
        int i2 = this.mainAxisStart;
        if (dy < 0) {
            // For a negative delta, both ends must keep more than -dy pixels of room past their
            // bounds. A W record at offset -20 with sizeWithSpacing 100 and mainAxisStart 0 leaves
            // 80, so dy -50 passes that check but dy -80 does not.
            if (Math.min((pageRecord.offset + pageRecord.sizeWithSpacing) - i2, (pageRecord2.offset + pageRecord2.sizeWithSpacing) - i) <= (-dy)) {
                return null;
            }
        } else if (Math.min(i2 - pageRecord.offset, i - pageRecord2.offset) <= dy) {
            return null;
        }
        int size = list.size();
        for (int i3 = 0; i3 < size; i3++) {
            PageRecord pageRecord3 = (PageRecord) list.get(i3);
            boolean z = pageRecord3.reverse;
            int[] iArrWindowedSize = pageRecord3.windowedSize;
            // Cancelled records keep their positions.
            if (!pageRecord3.placementCancelled) {
                pageRecord3.offset += dy;
                int length = iArrWindowedSize.length;
                for (int i4 = 0; i4 < length; i4++) {
                    // With z false, the array 10, 20, 30, 40 and dy 5 becomes 15, 20, 35, 40; with
                    // z true, the odd slots change instead.
                    int i5 = i4 & 1;
                    // Offsets are stored as (x, y) pairs; only the main-axis value moves.
                    if (z && i5 != 0 || !z && i5 == 0) {
                        iArrWindowedSize[i4] = iArrWindowedSize[i4] + dy;
                    }
                }
                // Animation positions move only when topOfScreen is true; otherwise they keep
                // their old values.
                if (topOfScreen) {
                    int size2 = pageRecord3.textSizes.size();
                    for (int i6 = 0; i6 < size2; i6++) {
                        RenderChain2 renderChain2 = pageRecord3.selectRows.get(i6, pageRecord3.key);
                        // Slots with no RenderChain2 for this key are skipped.
                        if (renderChain2 != null) {
                            long j = renderChain2.position;
                            int x;
                            int y;
                            if (z) {
                                x = (int) (j >> 32);
                                y = ((int) (j & 4294967295L)) + dy;
                            } else {
                                x = ((int) (j >> 32)) + dy;
                                y = (int) (j & 4294967295L);
                            }
                            // Repacks the position with x in the high 32 bits and y in the low 32
                            // bits, the same layout getPackedSize uses.
                            renderChain2.position = y & 4294967295L | (long) x << 32;
                        }
                    }
                }
            }
        }
        // The returned result shares the items list that was just mutated, so this object and the
        // new one both see the shifted offsets. scrollOffset becomes dy, and reverse turns true
        // for any positive dy.
        return new PageLayout(this.firstItem, finalIndex, this.reverse || dy > 0, dy, this.placeable, this.spacing, this.isEmpty, this.scope, this.placementOffsets, this.size, this.items, this.mainAxisStart, this.mainAxisEnd, this.crossAxisSize, this.orientation, this.firstVisibleIndex, this.lastVisibleIndex);
    }
}
