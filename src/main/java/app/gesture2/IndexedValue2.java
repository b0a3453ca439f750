/*
 * Immutable pair of an arbitrary value and an int index.
 */
package app.gesture2;

public final class IndexedValue2 {
    public final int index;
    public final Object value;

    public IndexedValue2(Object value, int index) {
        this.index = index;
        this.value = value;
    }
}
