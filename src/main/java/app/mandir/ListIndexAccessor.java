/*
 * Adapts an ArrayList to Kotlin's Function1 so an index can be passed through the function
 * interface; variant picks a branch, but all four branches run the same lookup.
 */
package app.mandir;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

// Looks up the element at the given index and discards it, always returning null.
public final class ListIndexAccessor implements Function1 {

    public final int variant;
    public final ArrayList items;

    public ListIndexAccessor(int variant, ArrayList arrayList) {
        this.variant = variant;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object index) {
        switch (this.variant) {
            case 0:
                // The index must be a Number and is narrowed with intValue, so 2L and 2.9 both
                // read slot 2; a non-Number throws ClassCastException and an index outside
                // 0..size-1 throws IndexOutOfBoundsException.
                this.items.get(((Number) index).intValue());
                break;
            case 1:
                this.items.get(((Number) index).intValue());
                break;
            case 2:
                this.items.get(((Number) index).intValue());
                break;
            default:
                this.items.get(((Number) index).intValue());
                break;
        }
        return null;
    }
}
