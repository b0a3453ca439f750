/*
 * Immutable set of six float measurements for markdown layout, with equality, hashing and a string
 * form that also carry a seventh, constant table max width slot. That slot sits between
 * blockQuoteThickness and tableCellWidth in all three methods.
 */
package app.markdown;

import org.jetbrains.annotations.Nullable;

public final class MarkdownDimens {

    /**
     * Values are stored as given; nothing checks for negative or NaN input.
     */
    public MarkdownDimens(float dividerThickness, float codeBackgroundCornerSize, float blockQuoteThickness, float tableCellWidth, float tableCellPadding, float tableCornerSize) {

        this.dividerThickness = dividerThickness;
        this.codeBackgroundCornerSize = codeBackgroundCornerSize;
        this.blockQuoteThickness = blockQuoteThickness;
        this.tableCellWidth = tableCellWidth;
        this.tableCellPadding = tableCellPadding;
        this.tableCornerSize = tableCornerSize;
    }

    // The table max width is not stored; it is always the unspecified value NaN
    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MarkdownDimens)) {
            return false;
        } else {
            MarkdownDimens that = (MarkdownDimens)other;
            // Fields are compared through e5.f_2.c rather than float ==, and the first mismatch
            // returns false.
            if (!e5.f_2.c(this.dividerThickness, that.dividerThickness)) {
                return false;
            } else if (!e5.f_2.c(this.codeBackgroundCornerSize, that.codeBackgroundCornerSize)) {
                return false;
            } else if (!e5.f_2.c(this.blockQuoteThickness, that.blockQuoteThickness)) {
                return false;
            } else if (!e5.f_2.c(Float.NaN, Float.NaN)) {
                return false;
            } else if (!e5.f_2.c(this.tableCellWidth, that.tableCellWidth)) {
                return false;
            } else if (!e5.f_2.c(this.tableCellPadding, that.tableCellPadding)) {
                return false;
            } else {

                return e5.f_2.c(this.tableCornerSize, that.tableCornerSize);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.dividerThickness);
        result = result * 31 + Float.hashCode(this.codeBackgroundCornerSize);
        result = result * 31 + Float.hashCode(this.blockQuoteThickness);
        // Float.hashCode(NaN) is the same for every instance, so this term shifts every hash alike
        // and only the six stored fields make hashes differ.
        result = result * 31 + Float.hashCode(Float.NaN);
        result = result * 31 + Float.hashCode(this.tableCellWidth);
        result = result * 31 + Float.hashCode(this.tableCellPadding);
        result = result * 31 + Float.hashCode(this.tableCornerSize);
        return result;
    }

    @Override
    public final String toString() {
        // The label reads DefaultMarkdownDimens, and e5.f_2.d formats each value, including the
        // constant NaN slot.
        return "DefaultMarkdownDimens(dividerThickness=" + e5.f_2.d(this.dividerThickness) + ", codeBackgroundCornerSize=" + e5.f_2.d(this.codeBackgroundCornerSize) + ", blockQuoteThickness=" + e5.f_2.d(this.blockQuoteThickness) + ", tableMaxWidth=" + e5.f_2.d(Float.NaN) + ", tableCellWidth=" + e5.f_2.d(this.tableCellWidth) + ", tableCellPadding=" + e5.f_2.d(this.tableCellPadding) + ", tableCornerSize=" + e5.f_2.d(this.tableCornerSize) + ")";
    }

    public final float dividerThickness;
    public final float codeBackgroundCornerSize;
    public final float blockQuoteThickness;
    public final float tableCellWidth;
    public final float tableCellPadding;
    public final float tableCornerSize;
}
