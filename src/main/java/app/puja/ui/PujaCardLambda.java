/*
 * Holds a TextBoxCardPayload, a click callback and a modifier and, when invoked with a Composer
 * and an Integer, calls PujaComposables.TextBoxCard with them. The Integer is only checked to be a
 * non-null Integer, and the flags passed on are N applied to the fixed 385.
 */
package app.puja.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import puja.payload.TextBoxCardPayload;

public final class PujaCardLambda implements Function2 {
    public final int classId;
    public final TextBoxCardPayload item;
    public final Function0 onClick;
    public final Modifier $modifier;

    public PujaCardLambda(TextBoxCardPayload textBoxCardPayload, Function0 onClick, Modifier modifier, int i, int classId) {
        this.classId = classId;
        this.item = textBoxCardPayload;
        this.onClick = onClick;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Both branches are identical, so classId never changes what is called.
        switch (classId) {
            case 0:
                int iN = r2.i_2.N(385);
                PujaComposables.TextBoxCard(this.item, this.onClick, this.$modifier, composer, iN);
                return Unit.INSTANCE;
            default:
                int iN2 = r2.i_2.N(385);
                PujaComposables.TextBoxCard(this.item, this.onClick, this.$modifier, composer, iN2);
                return Unit.INSTANCE;
        }
    }
}
