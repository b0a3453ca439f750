package app.ui;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;
import app.layout.BoxKt;
import androidx.compose.ui.Modifier;
import app.lorsanix.detail.LanvomexScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument composable lambda that takes a Composer and an integer and renders one of three
 * screens, chosen by the constructor that built it. The integer argument is unboxed but never
 * used. Each branch instead passes changed flags built from 1, or from count | 1, together with
 * the stored count and modifier.
 */
public final class ParameterizedLambda implements Function2 {
    public final Modifier content;
    public final int count;
    public final int kind;

    /**
     * Kind 1 takes the count first and the modifier second and renders the month loader; the third
     * int is ignored.
     */
    public ParameterizedLambda(int i, Modifier modifier, int ignored) {
        this.kind = 1;
        this.count = i;
        this.content = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                DorreTroController.show(ComposeUtils.updateChangedFlags(1), this.count, this.content, composer);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                LanvomexScreens.MonthLoader(this.count, ComposeUtils.updateChangedFlags(1), this.content, composer2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 2 treats count as the caller's changed flags and ORs in 1, so the low bit
                // is always set; for example, count 6 gives 7.
                BoxKt.Box(this.content, composer3, ComposeUtils.updateChangedFlags(this.count | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 0 takes the modifier, an ignored int, then the count last, unlike the kind-1
     * constructor whose parameters otherwise look similar.
     */
    public ParameterizedLambda(Modifier modifier, int ignored, int i) {
        this.kind = 0;
        this.content = modifier;
        this.count = i;
    }

    public ParameterizedLambda(Modifier modifier, int i) {
        this.kind = 2;
        this.content = modifier;
        this.count = i;
    }
}
