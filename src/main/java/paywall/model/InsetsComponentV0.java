/*
 * Immutable value holding top, bottom, left and right integer insets. The @Serializable annotation
 * ties it to InsetsComponentV0Serializer, and the static Companion returns that same serializer
 * through serializer(). The constructor takes a bitmask saying which sides were supplied, and any
 * side not marked defaults to 0. Equals, hashCode and toString all cover the four sides.
 */
package paywall.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.Serializable;

@Serializable(with = InsetsComponentV0Serializer.class)
public final class InsetsComponentV0 {

    @NotNull
    public static final SerializerHolder24 Companion = new SerializerHolder24();

    public final int top;

    public final int bottom;

    public final int left;

    public final int right;

    /**
     * Bit 1 marks top, 2 bottom, 4 left and 8 right; for example, seen = 5 keeps top and left and
     * zeroes bottom and right.
     */
    public InsetsComponentV0(int seen, int top, int bottom, int left, int right) {
        if ((seen & 1) == 0) {
            this.top = 0;
        } else {
            this.top = top;
        }
        if ((seen & 2) == 0) {
            this.bottom = 0;
        } else {
            this.bottom = bottom;
        }
        if ((seen & 4) == 0) {
            this.left = 0;
        } else {
            this.left = left;
        }
        if ((seen & 8) == 0) {
            this.right = 0;
        } else {
            this.right = right;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InsetsComponentV0)) {
            return false;
        }
        InsetsComponentV0 other = (InsetsComponentV0) obj;
        if (this.top != other.top) {
            return false;
        }
        if (this.bottom != other.bottom) {
            return false;
        }
        if (this.left != other.left) {
            return false;
        }
        return this.right == other.right;
    }

    @Override
    public final int hashCode() {
        // Folds top, bottom, left and then right through HashCombiner with factor 31, the same
        // four fields that equals compares.
        int hash = Integer.hashCode(this.top) * 31;
        return Integer.hashCode(this.right) + hashing.HashCombiner.combine(this.left, hashing.HashCombiner.combine(this.bottom, hash, 31), 31);
    }

    @Override
    public final String toString() {
        int top = this.top;
        int bottom = this.bottom;
        int left = this.left;
        StringBuilder sb = new StringBuilder("InsetsComponentV0(top=").append(top).append(", bottom=").append(bottom).append(", left=");
        sb.append(left);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(")");
        return sb.toString();
    }
}
