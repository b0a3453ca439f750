/*
 * Computes the index, or the grid row or column, just beyond one end of the current visible items.
 * When the flag is true it takes the entry from CollectionsKt.e0 and adds one; otherwise it takes
 * the entry from CollectionsKt.W and subtracts one. None of the static methods reads the instance
 * fields.
 */
package lazylayout;

import kotlin.collections.CollectionsKt;

import app.gesture2.Orientation;

import layout.LayoutEntry;
import layout.LayoutEntryNode;
import layout.LayoutMeasure;

public final class LazyIndexHelper {
    public int index;
    public boolean flag;
    public int count;
    public float fraction;
    public Object value;

    public static int adjacentGridIndex(LayoutMeasure layoutMeasure, boolean z) {
        if (z) {
            // For example, an e0 entry with index 7 gives 8. With the flag false, a W entry with
            // index 3 gives 2, and a W entry with index 0 gives -1.
            return ((LayoutEntryNode) CollectionsKt.e0(layoutMeasure.visibleItems)).index + 1;
        }
        return ((LayoutEntryNode) CollectionsKt.W(layoutMeasure.visibleItems)).index - 1;
    }

    public static int adjacentListIndex(PageLayout pageLayout, boolean z) {
        if (z) {
            return ((PageRecord) CollectionsKt.e0(pageLayout.items)).index + 1;
        }
        return ((PageRecord) CollectionsKt.W(pageLayout.items)).index - 1;
    }

    public static int adjacentGridLine(LayoutMeasure layoutMeasure, boolean z) {
        if (z) {
            LayoutEntry entry = (LayoutEntry) CollectionsKt.e0(layoutMeasure.visibleItems);
            // Vertical grids step by row and any other orientation by column, so a vertical entry
            // in row 4 gives 5.
            return (layoutMeasure.orientation == Orientation.Vertical ? ((LayoutEntryNode) entry).row : ((LayoutEntryNode) entry).column) + 1;
        }
        LayoutEntry entry2 = (LayoutEntry) CollectionsKt.W(layoutMeasure.visibleItems);
        return (layoutMeasure.orientation == Orientation.Vertical ? ((LayoutEntryNode) entry2).row : ((LayoutEntryNode) entry2).column) - 1;
    }
}
