/*
 * Turns a required line count into height constraints for text drawn with a given style,
 * direction, density and font resolver. The first call to constrainHeightForLines lays out
 * one-line and two-line sample texts. From those it caches the first line's height and the height
 * each further line adds. Later calls reuse the cache, and only the minimum height of the incoming
 * constraints is changed.
 */
package app.layout;

import androidx.compose.ui.unit.Constraints;
import app.constraints.ConstraintsFactory;
import app.constraints.Density2;
import androidx.compose.ui.unit.LayoutDirection;

import r4.TextLayoutFactory;
import androidx.compose.ui.text.TextStyle;

import v4.FontFamilyResolver;

public final class LineOffsetCalculator {
    public static LineOffsetCalculator instance;
    public final LayoutDirection layoutDirection;
    public final TextStyle textStyle;
    public final Density2 density;
    public final FontFamilyResolver fontResolver;
    public final TextStyle resolvedStyle;
    /**
     * NaN means not yet measured, and it is replaced together with firstLineHeight on the first
     * call to constrainHeightForLines.
     */
    public float lineSpacing;
    public float firstLineHeight;

    public LineOffsetCalculator(LayoutDirection layoutDirection, TextStyle textStyle, Density2 density, FontFamilyResolver fontResolver) {
        this.layoutDirection = layoutDirection;
        this.textStyle = textStyle;
        this.density = density;
        this.fontResolver = fontResolver;
        // Measurement uses this style, resolved once for the layout direction, rather than the raw
        // textStyle.
        this.resolvedStyle = TextLayoutFactory.resolveStyle(textStyle, layoutDirection);
        this.lineSpacing = Float.NaN;
        this.firstLineHeight = Float.NaN;
    }

    // Returns the given constraints with a minimum height large enough for the given line count.
    public final long constrainHeightForLines(int lines, long bounds) {
        float firstLineHeight = this.firstLineHeight;
        float lineSpacing = this.lineSpacing;
        boolean naN = Float.isNaN(firstLineHeight);
        int minHeight = 0;
        // Measurement runs again if either cached value is still NaN, so both fields are always
        // written together.
        if (naN || Float.isNaN(lineSpacing)) {
            // Measure one and two lines of sample text once and cache the results
            String oneLine = TextConstants.oneLineText;
            long oneLineBounds = ConstraintsFactory.createDefaultBounds(0, 0, 15);
            TextStyle style = this.resolvedStyle;
            Density2 density = this.density;
            firstLineHeight = TextLayoutFactory.layoutText(oneLine, style, oneLineBounds, density, fontResolver, null, 1, 96).getHeight();
            String twoLines = TextConstants.twoLineText;
            long twoLineBounds = ConstraintsFactory.createDefaultBounds(0, 0, 15);
            // The height one extra line adds, found as the difference between the two layouts. For
            // example, if one line measures 20 and two lines measure 46, the spacing is 26.
            lineSpacing = TextLayoutFactory.layoutText(twoLines, this.resolvedStyle, twoLineBounds, density, fontResolver, null, 2, 96).getHeight() - firstLineHeight;
            this.firstLineHeight = firstLineHeight;
            this.lineSpacing = lineSpacing;
        }
        if (lines != 1) {
            // With first 20 and spacing 26, lines = 3 gives round(52 + 20) = 72. lines = 0 gives
            // round(20 − 26) = −6, which leaves minHeight at 0. The result is then capped at the
            // incoming max height, so the minimum never exceeds the maximum.
            int round = Math.round(lineSpacing * (lines - 1) + firstLineHeight);
            if (round >= 0) {
                minHeight = round;
            }
            int maxHeight = Constraints.getMaxHeight(bounds);
            if (minHeight > maxHeight) {
                minHeight = maxHeight;
            }
        } else {
            // For a single line the incoming minimum height is kept as is, but the cache was still
            // filled above.
            minHeight = Constraints.getMinHeight(bounds);
        }
        int maxHeight = Constraints.getMaxHeight(bounds);
        // Width bounds and max height pass through unchanged, and only the minimum height differs
        // from the input.
        return ConstraintsFactory.createBounds(Constraints.getMinWidth(bounds), Constraints.getMaxWidth(bounds), minHeight, maxHeight);
    }
}
