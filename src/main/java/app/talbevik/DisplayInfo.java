/*
 * Value holder that pairs a pixel width with a display density; equality, hashing and the string
 * form are all built from both fields.
 */
package app.talbevik;

public final class DisplayInfo {
    public final float density;
    public final int widthPx;

    public DisplayInfo(float density, int widthPx) {
        this.widthPx = widthPx;
        this.density = density;
    }

    @Override
    public final String toString() {
        return "DisplayInfo(widthPx=" + this.widthPx + ", density=" + this.density + ")";
    }

    @Override
    public final int hashCode() {
        // Combines the fields as widthPx * 31 plus the float hash. For example, widthPx 1080 and
        // density 2.0f give 33480 + 1073741824 = 1073775304.
        int hashCode = Integer.hashCode(this.widthPx);
        return (hashCode * 31) + Float.hashCode(this.density);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayInfo)) {
            return false;
        }
        DisplayInfo displayInfo = (DisplayInfo) other;
        if (this.widthPx != displayInfo.widthPx) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which
        // keeps equal objects consistent with Float.hashCode.
        return Float.compare(this.density, displayInfo.density) == 0;
    }
}
