/*
 * Presents a read-through window over an ItemList that holds only the backing list, a start offset
 * and a length. Reads translate view indices into backing indices, and nested sublists collapse
 * onto the same backing list.
 */
package list;

import java.util.List;

import app.navigation.router.AppHelpersKt;
import collection.ItemList;

public final class SubListView extends kotlin.collections.f_2 {
    public final ItemList list;
    /**
     * Position in the backing list where this view starts.
     */
    public final int offset;
    public final int size;

    public SubListView(ItemList itemList, int fromIndex, int toIndex) {
        super(0);
        this.list = itemList;
        this.offset = fromIndex;
        AppHelpersKt.checkRangeBounds(fromIndex, toIndex, itemList.size());
        // fromIndex 2 and toIndex 5 give a size of 3; the bounds go through checkRangeBounds
        // against the backing list's size first.
        this.size = toIndex - fromIndex;
    }

    @Override // kotlin.collections.f_2
    public final int a() {
        return this.size;
    }

    @Override // kotlin.collections.f_2, java.util.List
    public final Object get(int index) {
        AppHelpersKt.checkIndex(index, this.size);
        // View index 1 with offset 2 reads backing element 3.
        return this.list.get(this.offset + index);
    }

    @Override // kotlin.collections.f_2, java.util.List
    public final List subList(int fromIndex, int toIndex) {
        AppHelpersKt.checkRangeBounds(fromIndex, toIndex, this.size);
        int offset = this.offset;
        // The offset is added so the new view wraps the backing list directly: offset 2 with
        // subList(1, 3) gives a view over backing positions 3 to 5.
        return new SubListView(this.list, fromIndex + offset, offset + toIndex);
    }
}
