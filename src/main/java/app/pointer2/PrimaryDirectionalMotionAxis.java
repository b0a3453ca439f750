/*
 * Wraps an int axis value with value-based equality, hashing and a readable string.
 */
package app.pointer2;

public final class PrimaryDirectionalMotionAxis {
    public final int value;

    public PrimaryDirectionalMotionAxis(int value) {
        this.value = value;
    }

    public final boolean equals(Object obj) {
        int own;
        int other;
        if (!(obj instanceof PrimaryDirectionalMotionAxis) || (own = this.value) != (other = ((PrimaryDirectionalMotionAxis) obj).value) || own != other) {
            return false;
        }
        return true;
    }

    /**
     * Integer.hashCode returns the value itself, so equal values give equal hashes; value 2 hashes
     * to 2 and prints as IndirectPointerEventPrimaryDirectionalMotionAxis(value=2).
     */
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    public final String toString() {
        return "IndirectPointerEventPrimaryDirectionalMotionAxis(value=" + this.value + ")";
    }
}
