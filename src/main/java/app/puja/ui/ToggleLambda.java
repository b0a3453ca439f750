/*
 * Replays FilterBarKt.categoryChip with a stored label, selection flag, two callbacks and a float
 * when invoked with a Composer and an Integer. The Integer is only checked to be a non-null
 * Integer. The changed flags are N applied to the fixed 24625, and the stored defaultBits go on
 * unchanged.
 */
package app.puja.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ToggleLambda implements Function2 {
    public final String label;
    public final boolean isSelected;
    public final Function0 onClick;
    public final Function0 onRemove;
    public final float text;
    public final int defaultBits;

    public ToggleLambda(String label, boolean isSelected, Function0 onClick, Function0 onRemove, float text, int i, int defaultBits) {
        this.label = label;
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.onRemove = onRemove;
        this.text = text;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iN = r2.i_2.N(24625);
        FilterBarKt.categoryChip(this.label, this.isSelected, this.onClick, this.onRemove, this.text, composer, iN, this.defaultBits);
        return Unit.INSTANCE;
    }
}
