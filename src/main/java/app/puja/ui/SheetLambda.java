/*
 * Replays one of two composable calls, picked by a classId that the constructor used fixes. The
 * FilterPromoChip constructor sets 0, and invoke then calls FilterBarKt.promoChip; the Modifier
 * constructor sets 1, and invoke then calls HolidayComposables.progressRing. The fields content
 * and onAction hold different types in each shape, and invoke casts them back. Each branch passes
 * the float text and a fixed flag constant through N: 385 for the chip and 391 for the ring.
 */
package app.puja.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import puja.model.FilterPromoChip;
import app.ui9.HolidayComposables;

public final class SheetLambda implements Function2 {
    public final int classId;
    public final float text;
    /**
     * Holds a Modifier when classId is 1 and a FilterPromoChip when it is 0; the casts in invoke
     * rely on that pairing.
     */
    public final Object content;
    public final v70.g onAction;

    public SheetLambda(float text, Modifier modifier, z2.d_2 composableLambda, int i) {
        this.classId = 1;
        this.text = text;
        this.content = modifier;
        this.onAction = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any classId other than 0 takes the progressRing branch.
        switch (this.classId) {
            case 0:
                {
                    FilterPromoChip promoChip = (FilterPromoChip) this.content;
                    Function0 function0 = (Function0) this.onAction;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int iN = r2.i_2.N(385);
                    FilterBarKt.promoChip(promoChip, function0, this.text, composer, iN);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Modifier modifier = (Modifier) this.content;
                    z2.d_2 composableLambda = (z2.d_2) this.onAction;
                    Composer composer2 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int iN2 = r2.i_2.N(391);
                    HolidayComposables.progressRing(this.text, modifier, composableLambda, composer2, iN2);
                    return Unit.INSTANCE;
                }
        }
    }

    public SheetLambda(FilterPromoChip promoChip, Function0 function0, float text, int i) {
        this.classId = 0;
        this.content = promoChip;
        this.onAction = function0;
        this.text = text;
    }
}
