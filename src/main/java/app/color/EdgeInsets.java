/*
 * Immutable four-sided inset values with per-side max and min, conversion to and from
 * android.graphics.Insets, and value equality. create hands out the shared EMPTY instance for
 * all-zero sides, so callers must compare with equals, not identity.
 */
package app.color;

import android.graphics.Insets;

import base.BillingInfo;

import com.google.firebase.messaging.r_2;

public final class EdgeInsets {
    public static final EdgeInsets EMPTY = new EdgeInsets(0, 0, 0, 0);
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Per-side maximum; for example (4, 0, 2, 8) and (1, 6, 2, 3) give (4, 6, 2, 8). The result
     * goes through create, so two all-zero inputs yield EMPTY.
     */
    public static EdgeInsets max(EdgeInsets relativeEdgeInsets, EdgeInsets relativeEdgeInsets2) {
        return create(Math.max(relativeEdgeInsets.left, relativeEdgeInsets2.left), Math.max(relativeEdgeInsets.top, relativeEdgeInsets2.top), Math.max(relativeEdgeInsets.right, relativeEdgeInsets2.right), Math.max(relativeEdgeInsets.bottom, relativeEdgeInsets2.bottom));
    }

    public static EdgeInsets min(EdgeInsets relativeEdgeInsets, EdgeInsets relativeEdgeInsets2) {
        return create(Math.min(relativeEdgeInsets.left, relativeEdgeInsets2.left), Math.min(relativeEdgeInsets.top, relativeEdgeInsets2.top), Math.min(relativeEdgeInsets.right, relativeEdgeInsets2.right), Math.min(relativeEdgeInsets.bottom, relativeEdgeInsets2.bottom));
    }

    /**
     * Zero on all four sides returns the shared EMPTY instead of allocating; any non-zero side
     * gets a new object.
     */
    public static EdgeInsets create(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        }
        return new EdgeInsets(left, top, right, bottom);
    }

    public static EdgeInsets fromPlatformInsets(Insets insets) {
        // The bottom side comes from BillingInfo.bottomOf rather than from a field of the insets.
        return create(insets.left, insets.top, insets.right, BillingInfo.bottomOf(insets));
    }

    public final Insets toPlatformInsets() {
        return r_2.q(this.left, this.top, this.right, this.bottom);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EdgeInsets.class != obj.getClass()) {
            return false;
        }
        EdgeInsets relativeEdgeInsets = (EdgeInsets) obj;
        if (this.bottom != relativeEdgeInsets.bottom || this.left != relativeEdgeInsets.left || this.right != relativeEdgeInsets.right || this.top != relativeEdgeInsets.top) {
            return false;
        }
        return true;
    }

    /**
     * Combines the sides in left, top, right, bottom order with multiplier 31, using the same
     * fields equals compares; for example (1, 2, 3, 4) hashes to 31810.
     */
    public final int hashCode() {
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Insets{left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        return com.google.android.gms.measurement.internal.a_2.i(sb, this.bottom, '}');
    }
}
