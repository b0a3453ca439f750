/*
 * Re-runs one of two composable calls as a Function2 that takes a composer and an Integer it does
 * not use. The first constructor leads to AlarmHelpers.PickerItem and the second to
 * ReelComposables.ReactionItem. Each constructor stores its arguments in shared fields and fixes
 * kind. invoke switches on kind, casts those fields back and forwards them unchanged together with
 * the composer.
 */
package app.ui3;

import app.reel.ReelComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PickerContentLambda implements Function2 {
    public final int kind;
    /**
     * subject, extra and action hold different types depending on the constructor: icon painter or
     * source, color or second string, select handler or Function1. The casts in invoke are valid
     * only because kind records which constructor ran.
     */
    public final Object subject;
    public final String label;
    public final Object extra;
    public final v70.g action;
    public final float size;
    public final int changedFlags;
    public final int defaultFlags;

    public PickerContentLambda(String selectedEmoji, t3.f_2 iconPainter, float f, m3.w_2 color, z2.d_2 onSelect, int i, int i2) {
        this.kind = 0;
        this.subject = iconPainter;
        this.label = selectedEmoji;
        this.extra = color;
        this.action = onSelect;
        this.size = f;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    public PickerContentLambda(ec0.f_2 source, String str, String str2, Function1 function1, float f, int i, int i2) {
        this.kind = 1;
        this.subject = source;
        this.label = str;
        this.extra = str2;
        this.action = function1;
        this.size = f;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                r2.o_2 composer = (r2.o_2) obj;
                ((Integer) obj2).intValue();
                // The call receives changedFlags with its lowest bit set, passed through r2.i_2.N,
                // while defaultFlags is forwarded as is.
                int N = r2.i_2.N(this.changedFlags | 1);
                int i = this.defaultFlags;
                float f = this.size;
                String str = this.label;
                AlarmHelpers.PickerItem(str, (t3.f_2) this.subject, f, (m3.w_2) this.extra, (z2.d_2) this.action, composer, N, i);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 lands here, but only the second constructor sets a nonzero
            // kind, and it always sets 1.
            default: {
                r2.o_2 composer2 = (r2.o_2) obj;
                ((Integer) obj2).intValue();
                int N2 = r2.i_2.N(this.changedFlags | 1);
                int i2 = this.defaultFlags;
                Function1 function1 = (Function1) this.action;
                float f2 = this.size;
                String str2 = this.label;
                String str3 = (String) this.extra;
                ReelComposables.ReactionItem((ec0.f_2) this.subject, str2, str3, function1, f2, composer2, N2, i2);
                return Unit.INSTANCE;
            }
        }
    }
}
