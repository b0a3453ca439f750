/*
 * Immutable holder of five long colour values for markdown rendering, with value-based equality,
 * hashing and a labelled string form. equals and hashCode visit the fields in the same order as
 * the constructor.
 */
package app.markdown;

import m3.w_2;

import org.jetbrains.annotations.Nullable;

import v70.g0_2;
import v70.h0_2;

public final class MarkdownColors {

    /**
     * Arguments are stored as given, with no range or validity check.
     */
    public MarkdownColors(long textColor, long codeBackground, long inlineCodeBackground, long dividerColor, long tableBackground) {
        this.textColor = textColor;
        this.codeBackground = codeBackground;
        this.inlineCodeBackground = inlineCodeBackground;
        this.dividerColor = dividerColor;
        this.tableBackground = tableBackground;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) return true;
        else if (!(other instanceof MarkdownColors)) {
            return false;
        } else {
            MarkdownColors that = (MarkdownColors)other;
            // Each field goes through w_2.d rather than ==, and the first mismatch returns false
            // without checking the later fields.
            if (!w_2.d(this.textColor, that.textColor)) {
                return false;
            } else if (!w_2.d(this.codeBackground, that.codeBackground)) {
                return false;
            } else if (!w_2.d(this.inlineCodeBackground, that.inlineCodeBackground)) {
                return false;
            } else if (!w_2.d(this.dividerColor, that.dividerColor)) {
                return false;
            } else {

                return w_2.d(this.tableBackground, that.tableBackground);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Static reads that touch the color classes before hashing
        int colorStable = w_2.i;
        g0_2 unsignedCompanion = h0_2.b;
        // Folds the raw long hashes in constructor order, multiplying the running value by 31
        // before each addition.
        int result = Long.hashCode(this.textColor);
        result = result * 31 + Long.hashCode(this.codeBackground);
        result = result * 31 + Long.hashCode(this.inlineCodeBackground);
        result = result * 31 + Long.hashCode(this.dividerColor);
        result = result * 31 + Long.hashCode(this.tableBackground);
        return result;
    }

    @Override
    public final String toString() {

        // The label reads DefaultMarkdownColors, not the class name, and w_2.j formats each value.
        return "DefaultMarkdownColors(text=" + w_2.j(this.textColor) + ", codeBackground=" + w_2.j(this.codeBackground) + ", inlineCodeBackground=" + w_2.j(this.inlineCodeBackground) + ", dividerColor=" + w_2.j(this.dividerColor) + ", tableBackground=" + w_2.j(this.tableBackground) + ")";
    }

    public final long textColor;
    public final long codeBackground;
    public final long inlineCodeBackground;
    public final long dividerColor;
    public final long tableBackground;
}
