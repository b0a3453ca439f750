/*
 * Immutable value holding four integer insets: top, bottom, left and right. Its constructor takes
 * a bitmask that says which arguments were supplied, and every side not flagged becomes zero.
 * Equality compares all four sides, and the hash folds them together with multiplier 31. toString
 * prints the sides in declaration order. A serializer for it is reached through the static
 * Companion.
 */
package app.components;

import hashing.HashCombiner;
import org.jetbrains.annotations.NotNull;
import serialization.WithSerializer;

@WithSerializer
public final class IconInset {

    @NotNull
    public static final IconInsetCompanion Companion = new IconInsetCompanion();

    public final int top;

    public final int bottom;

    public final int left;

    public final int right;

    /**
     * Bit 1 keeps top, 2 keeps bottom, 4 keeps left and 8 keeps right. For example, seen2 = 5
     * keeps top and left and zeroes bottom and right whatever their arguments are.
     */
    public IconInset(int seen2, int top, int bottom, int left, int right) {
        if ((seen2 & 1) == 0) {
            this.top = 0;
        } else this. top = top;

        if ((seen2 & 2) == 0) {
            this.bottom = 0;
        } else {
            this.bottom = bottom;
        }

        if ((seen2 & 4) == 0) {
            this.left = 0;
        } else {
            this.left = left;
        }

        if ((seen2 & 8) == 0) {
            this.right = 0;
        } else {
            this.right = right;
        }

    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IconInset)) {
            return false;
        } else {
            IconInset that = (IconInset)other;
            if (this.top != that.top) {
                return false;
            } else if (this.bottom != that.bottom) {
                return false;
            } else if (this.left != that.left) {
                return false;
            } else {
                return this.right == that.right;
            }
        }
    }

    public int hashCode() {
        // Starts from top times 31, folds in bottom and then left through HashCombiner with
        // multiplier 31, and adds right's hash last. Only these four fields feed in, so values
        // that are equal under equals give equal hashes.
        int result = Integer.hashCode(this.top) * 31;
        result = HashCombiner.mixInt(this.bottom, result, 31);
        result = HashCombiner.mixInt(this.left, result, 31);
        return Integer.hashCode(this.right) + result;
    }

    @NotNull
    public String toString() {
        return com.google.android.gms.measurement.internal.a_2.p("IconInset(top=", this.top, ", bottom=", this.bottom, ", left=")
                .append(this.left).append(", right=").append(this.right).append(")").toString();
    }
}
