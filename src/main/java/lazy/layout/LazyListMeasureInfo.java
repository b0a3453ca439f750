/*
 * Reports item, pinned and span counts, leading padding and reverse-layout state.
 */
package lazy.layout;

public interface LazyListMeasureInfo {
    int getBeforeContentPadding();

    int getItemCount();

    int getPinnedItemCount();

    int getSpanCount();

    boolean isReverseLayout();
}
