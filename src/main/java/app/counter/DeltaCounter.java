/*
 * Mutable integer holder that is compared, hashed and printed by count alone.
 */
package app.counter;

public final class DeltaCounter {
    /**
     * Public and mutable, so changing it while the object sits in a hash-based set or map leaves
     * the object filed under its old hash.
     */
    public int count;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof DeltaCounter) {
            if (count == ((DeltaCounter) object).count) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(count);
    }

    @Override
    public final String toString() {
        return "DeltaCounter(count=" + count + ')';
    }
}
