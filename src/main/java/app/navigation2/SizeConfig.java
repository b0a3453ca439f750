/*
 * Immutable set of eight measurements for one size variant, compared by value. Six fields are
 * floats, and codeFontSize and flagFontSize are longs. equals and toString run the floats through
 * e5.f_2 and the longs through e5.o_2, while hashCode combines all eight in declaration order.
 */
package app.navigation2;

import n1.r1_2;

public final class SizeConfig {

    public final float height;

    public final float cornerRadius;

    public final float horizontalPadding;

    public final float verticalPadding;

    /**
     * These two sizes are longs, handled only through e5.o_2 helpers and never through float
     * arithmetic.
     */
    public final long codeFontSize;

    public final long flagFontSize;

    public final float iconSize;

    public final float spacing;

    public SizeConfig(float height, float cornerRadius, float horizontalPadding, float verticalPadding, long codeFontSize, long flagFontSize, float iconSize, float spacing) {
        this.height = height;
        this.cornerRadius = cornerRadius;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.codeFontSize = codeFontSize;
        this.flagFontSize = flagFontSize;
        this.iconSize = iconSize;
        this.spacing = spacing;
    }

    @Override
    public final String toString() {
        String heightText = e5.f_2.d(this.height);
        String cornerRadiusText = e5.f_2.d(this.cornerRadius);
        String horizontalPaddingText = e5.f_2.d(this.horizontalPadding);
        String verticalPaddingText = e5.f_2.d(this.verticalPadding);
        String codeFontSizeText = e5.o_2.d(this.codeFontSize);
        String flagFontSizeText = e5.o_2.d(this.flagFontSize);
        String iconSizeText = e5.f_2.d(this.iconSize);
        String spacingText = e5.f_2.d(this.spacing);
        // The labels are passed in declaration order across four helper calls that share one
        // StringBuilder. The last call adds the closing ")" and returns the text.
        StringBuilder builder = r1_2.q("SizeConfig(height=", heightText, ", cornerRadius=", cornerRadiusText, ", horizontalPadding=");
        a30.c_2.B(builder, horizontalPaddingText, ", verticalPadding=", verticalPaddingText, ", codeFontSize=");
        a30.c_2.B(builder, codeFontSizeText, ", flagFontSize=", flagFontSizeText, ", iconSize=");
        return com.google.android.gms.measurement.internal.a_2.l(builder, iconSizeText, ", spacing=", spacingText, ")");
    }

    @Override
    public final int hashCode() {
        // height's hash times 31 starts the chain. The next fields go to i1.x0_2 with 31 in
        // declaration order, and spacing's hash is added last without the factor. A new field must
        // join both this method and equals, or equal objects could hash differently.
        int result = Float.hashCode(this.height) * 31;
        result = i1.x0_2.a(this.cornerRadius, result, 31);
        result = i1.x0_2.a(this.horizontalPadding, result, 31);
        result = i1.x0_2.a(this.verticalPadding, result, 31);
        e5.p_2[] textUnitTypes = e5.o_2.b;
        result = i1.x0_2.c(i1.x0_2.c(result, 31, this.codeFontSize), 31, this.flagFontSize);
        result = i1.x0_2.a(this.iconSize, result, 31);
        return result + Float.hashCode(this.spacing);
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once. null or any non-SizeConfig gives false, because
        // instanceof is false for both.
        if (this != other) {
            if (other instanceof SizeConfig) {
                SizeConfig config = (SizeConfig) other;
                // All eight fields must match, and && stops at the first mismatch. Floats are
                // compared by e5.f_2.c and longs by e5.o_2.a, not by ==.
                if (e5.f_2.c(this.height, config.height) && e5.f_2.c(this.cornerRadius, config.cornerRadius) && e5.f_2.c(this.horizontalPadding, config.horizontalPadding) && e5.f_2.c(this.verticalPadding, config.verticalPadding) && e5.o_2.a(this.codeFontSize, config.codeFontSize) && e5.o_2.a(this.flagFontSize, config.flagFontSize) && e5.f_2.c(this.iconSize, config.iconSize) && e5.f_2.c(this.spacing, config.spacing)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
