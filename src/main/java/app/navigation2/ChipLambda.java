/*
 * Holds every argument of one TextViews.PujaText call, so the call can be replayed later as a
 * function of a composer and a change value. invoke casts its first argument to r2.o_2 and passes
 * the stored fields in constructor order, followed by the composer, adjusted flags and the
 * defaults mask.
 */
package app.navigation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import typography.TextViews;

public final class ChipLambda implements Function2 {
    public final String text;
    public final f3.r_2 modifier;
    public final long color;
    public final v4.s_2 fontFamily;
    public final long bgColor;
    public final long borderColor;
    public final float borderWidth;
    public final boolean underlined;
    public final long shadowColor;
    public final float shadowRadius;
    public final long strokeColor;
    public final int maxLines;
    public final int minLines;
    public final int textAlign;
    /**
     * These flags are captured at construction; invoke sets bit 0 on them before each replay.
     */
    public final int changed;
    public final int defaults;

    public ChipLambda(String text, f3.r_2 modifier, long color, v4.s_2 fontFamily, long bgColor, long borderColor, float borderWidth, boolean underlined, long shadowColor, float shadowRadius, long strokeColor, int maxLines, int minLines, int textAlign, int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontFamily = fontFamily;
        this.bgColor = bgColor;
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
        this.underlined = underlined;
        this.shadowColor = shadowColor;
        this.shadowRadius = shadowRadius;
        this.strokeColor = strokeColor;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.textAlign = textAlign;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both casts throw ClassCastException on a wrong argument type. The second argument is
        // unboxed only for that check and then dropped.
        r2.o_2 composer = (r2.o_2) composerArg;
        ((Number) changedArg).intValue();
        // The flags come from construction time, not from the caller. For example, a stored
        // changed of 6 becomes 7 before it reaches r2.i_2.N.
        int updatedChanged = r2.i_2.N(changed | 1);
        TextViews.PujaText(text, modifier, color, fontFamily, bgColor, borderColor, borderWidth, underlined, shadowColor, shadowRadius, strokeColor, maxLines, minLines, textAlign, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
