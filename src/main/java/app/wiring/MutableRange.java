/*
 * Holds a mutable start and end and converts offsets between a global frame and one that begins at
 * start. kind is fixed per instance and only changes how toString prints, while start and end are
 * public and rewritten in place by captureBounds or by callers.
 */
package app.wiring;

import android.view.View;

import com.google.android.gms.measurement.internal.a_2;

import holder.BaseViewHolder;
import math.MathUtils;
import offset.OffsetTranslator;
import range.RangeMapping;

public final class MutableRange implements OffsetTranslator, RangeMapping {
    public final int kind;
    public int start;
    public int end;

    public MutableRange(final int kind) {
        this.kind = kind;
    }

    /**
     * Subtracts start, then coerceIn bounds the result by 0 and end; with start 10, n 13 gives 3
     * before bounding.
     */
    @Override
    public final int toLocal(final int n) {
        return MathUtils.coerceIn(n - this.start, 0, this.end);
    }

    // translates the code held in end; 0 when unknown
    public final int stateCode() {
        return switch (this.end) {
            default -> 0;
            case 5 -> 11;
            case 42 -> 16;
            case 22 -> 1073741824;
            case 23 -> 15;
            case 2 -> 10;
            case 29 -> 12;
        };
    }

    /**
     * Adds start with no bounding, so it undoes toLocal only when n - start already lay within
     * 0..end.
     */
    @Override
    public final int toGlobal(final int n) {
        return n + this.start;
    }

    @Override
    public String toString() {
        // Only kind 0 lists the fields; every other kind gives Object's default text.
        switch (kind) {
            case 0: {
                final StringBuilder sb = new StringBuilder("MutableRange(start=");
                sb.append(this.start);
                sb.append(", end=");
                return a_2.i(sb, this.end, ')');
            }
            default:
                return super.toString();
        }
    }

    /**
     * start receives the item view's left coordinate and end its top coordinate, replacing any
     * range held before.
     */
    public void captureBounds(final BaseViewHolder baseViewHolder) {
        final View a = baseViewHolder.itemView;
        this.start = a.getLeft();
        this.end = a.getTop();
        a.getRight();
        a.getBottom();
    }

    public MutableRange(final int start, final int end, final int kind) {
        this.kind = kind;
        this.start = start;
        this.end = end;
    }

    public MutableRange() {
        this.kind = 0;
        this.start = 0;
        this.end = 0;
    }
}
