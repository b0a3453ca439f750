/*
 * Holds SKU grid layout settings in final fields: a column count and three spacing values in dp,
 * defaulting to 3 columns and 10.0F each. The no-argument constructor gives those defaults, while
 * the mask constructor takes decoded values and falls back to the same defaults for any field
 * whose bit is unset. The static block creates the Companion, which hands out
 * SkuLayoutThemeSerializer, the serializer the annotation also names; equals and hashCode compare
 * all four fields.
 */
package paywall.model;

import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

/**
 * Theme model for SKU list layout rendering.
 */
@Serializable(with = SkuLayoutThemeSerializer.class)
public final class SkuLayoutTheme {
    @NotNull
    public static final SkuLayoutThemeCompanion Companion;
    public final int columns;
    public final float itemSpacingDp;
    public final float rowSpacingDp;
    public final float timelineSpacingDp;

    /**
     * Same defaults the mask constructor uses for unset bits; keep both in step so a decode with
     * seenMask 0 equals new SkuLayoutTheme().
     */
    public SkuLayoutTheme() {
        columns = 3;
        itemSpacingDp = 10.0F;
        rowSpacingDp = 10.0F;
        timelineSpacingDp = 10.0F;
    }

    @Override
    public final String toString() {
        return "SkuLayoutTheme(columns=" + columns + ", itemSpacingDp=" + itemSpacingDp + ", rowSpacingDp=" + rowSpacingDp + ", timelineSpacingDp=" + timelineSpacingDp + ")";
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with a multiplier of 31; for example columns 3
        // starts the result at 3, which then becomes 93 plus the itemSpacingDp hash.
        int result = Integer.hashCode(columns);
        result = Float.hashCode(itemSpacingDp) + (result * 31);
        result = Float.hashCode(rowSpacingDp) + (result * 31);
        return Float.hashCode(timelineSpacingDp) + (result * 31);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SkuLayoutTheme)) {
            return false;
        }
        SkuLayoutTheme that = (SkuLayoutTheme) other;
        if (!(columns == that.columns)) {
            return false;
        }
        // Float.compare rather than == makes NaN equal NaN and 0.0F differ from -0.0F, matching
        // Float.hashCode so equal objects hash alike.
        if (!(Float.compare(itemSpacingDp, that.itemSpacingDp) == 0)) {
            return false;
        }
        if (!(Float.compare(rowSpacingDp, that.rowSpacingDp) == 0)) {
            return false;
        }
        return Float.compare(timelineSpacingDp, that.timelineSpacingDp) == 0;
    }

    // Deserialization constructor: each bit of seenMask marks a field that was present; missing fields get defaults.
    public SkuLayoutTheme(float itemSpacingDp, float rowSpacingDp, float timelineSpacingDp, int seenMask, int columns) {
        // Bit 1 is columns, 2 itemSpacingDp, 4 rowSpacingDp, 8 timelineSpacingDp, regardless of
        // parameter order. Example: seenMask 5 keeps the passed columns and rowSpacingDp while
        // itemSpacingDp and timelineSpacingDp become 10.0F.
        this.columns = (seenMask & 1) == 0 ? 3 : columns;
        if ((seenMask & 2) == 0) {
            this.itemSpacingDp = 10.0F;
        } else {
            this.itemSpacingDp = itemSpacingDp;
        }
        if ((seenMask & 4) == 0) {
            this.rowSpacingDp = 10.0F;
        } else {
            this.rowSpacingDp = rowSpacingDp;
        }
        if ((seenMask & 8) == 0) {
            this.timelineSpacingDp = 10.0F;
        } else {
            this.timelineSpacingDp = timelineSpacingDp;
        }
    }

    static {
        Companion = new SkuLayoutThemeCompanion();
    }
}
