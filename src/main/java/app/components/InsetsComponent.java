/*
 * Immutable value holding four integer insets and a sticky flag, serialized with
 * InsetsComponentSerializer. Instances come from the no-argument default (all insets zero, sticky
 * true), the positional constructor, or the mask-driven deserialization constructor, which falls
 * back to those same defaults. clampNegatives derives a copy, and equals, hashCode and toString
 * all read the same five fields.
 */
package app.components;

import hashing.HashCombiner;
import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.Serializable;

@Serializable(with = InsetsComponentSerializer.class)
public final class InsetsComponent {
    public final int bottom;
    public final int left;
    public final int right;
    public final boolean sticky;
    public final int top;
    @NotNull
    public static final InsetsCompanion Companion;

    /**
     * Delegates with sticky first, because the positional constructor takes sticky, top, left,
     * right, bottom in that order.
     */
    public InsetsComponent() {
        this(true, 0, 0, 0, 0);
    }

    // Deserialization constructor: a clear bit in seenMask leaves that property at its default.
    public InsetsComponent(final int seenMask, final int top, final int left, final int right, final int bottom, final boolean sticky) {
        // Bits 1, 2, 4, 8 and 0x10 select top, left, right, bottom and sticky. For example,
        // seenMask 5 keeps top and right, zeroes left and bottom, and sets sticky to true.
        if ((seenMask & 1) == 0) {
            this.top = 0;
        } else {
            this.top = top;
        }
        if ((seenMask & 2) == 0) {
            this.left = 0;
        } else {
            this.left = left;
        }
        if ((seenMask & 4) == 0) {
            this.right = 0;
        } else {
            this.right = right;
        }
        if ((seenMask & 8) == 0) {
            this.bottom = 0;
        } else {
            this.bottom = bottom;
        }
        if ((seenMask & 0x10) == 0) {
            this.sticky = true;
        } else {
            this.sticky = sticky;
        }
    }

    /**
     * Unlike the mask constructor, sticky comes first and top through bottom follow, so swapping
     * two int arguments silently swaps those sides.
     */
    public InsetsComponent(final boolean sticky, final int n, final int n2, final int n3, final int n4) {
        this.top = n;
        this.left = n2;
        this.right = n3;
        this.bottom = n4;
        this.sticky = sticky;
    }

    /**
     * Returns a new instance with each negative inset raised to zero and sticky kept, and the
     * receiver is unchanged. For example, top -4 and left 8 become top 0 and left 8.
     */
    @NotNull
    public final InsetsComponent clampNegatives() {
        final InsetsComponent insetsComponent = this;
        final int top = insetsComponent.top;
        final int top2 = (top < 0) ? 0 : top;
        final int left = insetsComponent.left;
        final int left2 = (left < 0) ? 0 : left;
        final int right = insetsComponent.right;
        final int right2 = (right < 0) ? 0 : right;
        final int bottom = insetsComponent.bottom;
        return new InsetsComponent(insetsComponent.sticky, top2, left2, right2, (bottom < 0) ? 0 : bottom);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InsetsComponent)) {
            return false;
        }
        final InsetsComponent insetsComponent = (InsetsComponent)o;
        if (this.top != insetsComponent.top) {
            return false;
        }
        if (this.left != insetsComponent.left) {
            return false;
        }
        if (this.right != insetsComponent.right) {
            return false;
        }
        if (this.bottom != insetsComponent.bottom) {
            return false;
        }
        if (this.sticky != insetsComponent.sticky) {
            return false;
        }
        return true;
    }

    /**
     * Folds top, left, right and bottom in that order through HashCombiner.combine with 31, then
     * adds the sticky hash, so it reads only fields that equals compares.
     */
    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.sticky) + HashCombiner.combine(this.bottom, HashCombiner.combine(this.right, HashCombiner.combine(this.left, Integer.hashCode(this.top) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "InsetsComponent(top=" + this.top + ", left=" + this.left + ", right=" + this.right + ", bottom=" + this.bottom + ", sticky=" + this.sticky + ")";
    }

    static {
        Companion = new InsetsCompanion();
    }
}
