/*
 * Immutable value type holding four packed colors for a category: gradient start and end, border,
 * and title. Equality compares each color with Color.areEqual, the hash folds the four longs
 * through HashCombiner.combine with factor 31, and toString formats each color with
 * Color.describe.
 */
package app.ralmeto.ui;

import hashing.HashCombiner;

import graphics.Color;

import numbers.PackedValue;
import numbers.PackedValueCompanion;

import strings.StringUtils;

public final class CategoryPalette {
    public final long gradEnd;
    public final long gradStart;
    public final long titleColor;
    public final long border;

    public CategoryPalette(long gradStart, long gradEnd, long border, long titleColor) {
        this.gradStart = gradStart;
        this.gradEnd = gradEnd;
        this.border = border;
        this.titleColor = titleColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryPalette)) {
            return false;
        }
        CategoryPalette categoryPalette = (CategoryPalette) obj;
        // Colors are compared in the order gradStart, gradEnd, border, titleColor, and the first
        // mismatch returns false without checking the rest.
        if (!Color.areEqual(this.gradStart, categoryPalette.gradStart)) {
            return false;
        }
        if (!Color.areEqual(this.gradEnd, categoryPalette.gradEnd)) {
            return false;
        }
        if (!Color.areEqual(this.border, categoryPalette.border)) {
            return false;
        }
        if (!Color.areEqual(this.titleColor, categoryPalette.titleColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = Color.STABILITY;
        PackedValueCompanion companion = PackedValue.Companion;
        // Trace: start from hash(gradStart) times 31, fold in gradEnd and then border through
        // HashCombiner.combine with 31, and finally add hash(titleColor) with no further combine
        // step.
        return Long.hashCode(this.titleColor) + HashCombiner.combine(HashCombiner.combine(Long.hashCode(this.gradStart) * 31, 31, this.gradEnd), 31, this.border);
    }

    @Override
    public final String toString() {
        // The pieces are assembled in the order gradStart, gradEnd, border, titleColor, giving
        // text of the form CategoryPalette(gradStart=…, gradEnd=…, border=…, titleColor=…).
        String j = Color.describe(this.gradStart);
        String j2 = Color.describe(this.gradEnd);
        String j3 = Color.describe(this.border);
        String j4 = Color.describe(this.titleColor);
        return com.google.android.gms.measurement.internal.a_2.l(StringUtils.builder("CategoryPalette(gradStart=", j, ", gradEnd=",
                j2, ", border="), j3, ", titleColor=", j4, ")");
    }
}
