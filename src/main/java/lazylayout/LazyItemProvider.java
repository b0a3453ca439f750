/*
 * Creates the PageRecord for each list index during measuring. It looks up the key and content
 * type from the items source and gets the list from getCachedItems through the stored scope. It
 * then hands these, together with the layout settings, the spacing and the state's placement
 * animator, to the PageRecord. createPeriod delegates to createItem and ignores its two alignment
 * arguments.
 */
package lazylayout;

import java.util.List;

import app.util.BooleanSource;

import androidx.compose.ui.unit.Constraints;
import app.constraints.ConstraintsFactory;

import app.modifier.HorizontalAlignment;
import app.modifier.VerticalAlignment;

import lazy.layout.HeaderItem;
import lazy.layout.LazyMeasureScope;

public final class LazyItemProvider extends BooleanSource {
    public final ListState layoutState;
    public final LazyMeasureScope lookaheadScope;
    public final LazyMeasureScope measureScope;
    public final ConfigSettings itemsSource;
    public final boolean reverseLayout;
    public final int itemsCount;
    public final int spacing;
    public final HorizontalAlignment density;
    public final VerticalAlignment fontScale;
    public final int crossAxisCount;
    public final int mainAxisCount;
    public final long pageSize;
    public final long contentPadding;

    public LazyItemProvider(long j, boolean z, ConfigSettings itemsSource, LazyMeasureScope measureScope, int i, int i2, HorizontalAlignment density, VerticalAlignment fontScale, int i3, int i4, long j2, ListState layoutState) {
        super(9);
        this.reverseLayout = z;
        this.measureScope = measureScope;
        this.itemsCount = i;
        this.spacing = i2;
        this.density = density;
        this.fontScale = fontScale;
        this.crossAxisCount = i3;
        this.mainAxisCount = i4;
        this.pageSize = j2;
        this.layoutState = layoutState;
        this.itemsSource = itemsSource;
        // Both scope fields hold the same object, so getCachedItems works on the same scope whose
        // delegate supplies the layout direction.
        this.lookaheadScope = measureScope;
        // Bounds only one axis. With z true and a max width of 1080, the result has width 1080 and
        // height Integer.MAX_VALUE; with z false, the height bound is kept and the width is
        // unbounded.
        this.contentPadding = ConstraintsFactory.createBounded(z ? Constraints.maxWidth(j) : Integer.MAX_VALUE, z ? Integer.MAX_VALUE : Constraints.maxHeight(j), 5);
    }

    public final PageRecord createItem(int index, long constraints) {
        Object objB = this.itemsSource.getKey(index);
        Object objJ = this.itemsSource.intervals.getContentType(index);
        List cachedItems = getCachedItems(this.lookaheadScope, index, constraints);
        // The last item gets no trailing spacing.
        return new PageRecord(index, cachedItems, this.reverseLayout, this.density, this.fontScale, this.measureScope.delegate.getLayoutDirection(), this.crossAxisCount, this.mainAxisCount, index == this.itemsCount - 1 ? 0 : this.spacing, this.pageSize, objB, objJ, this.layoutState.placementAnimator, constraints);
    }

    @Override // app.util.BooleanSource
    public final HeaderItem createPeriod(int index, int stAlignment, int forAlignment, long constraints) {
        // The two int arguments are unused; only index and constraints reach createItem.
        return createItem(index, constraints);
    }
}
