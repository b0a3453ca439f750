/*
 * Stores the arguments for one of two composable calls and replays them when invoked with a
 * composer and an Integer. The first constructor (kind 0) keeps a FilterWidget, a label, a float
 * and two callbacks for TeltazaScreensKt2.FilterFtuxOverlay. The second (kind 1) keeps a theme
 * marker, padding, spacing, a float and z2.d_2 content for ThemeLocals.ProvideTheme. The generic
 * Object fields are cast back on use, so what each one holds depends on kind.
 */
package app.cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingValues;
import app.theme.SpacingValues;
import app.theme.ThemeMarker;
import net.norvilor.ThemeLocals;
import app.widgets.FilterWidget;

public final class ButtonContent implements Function2 {

    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public final float floatArg;

    public final v70.g callback;

    public ButtonContent(FilterWidget filterWidget, String str, float f, Function0 function0, Function1 function1, int i) {
        this.kind = 0;
        this.first = filterWidget;
        this.second = str;
        this.floatArg = f;
        this.third = function0;
        this.callback = function1;
    }

    public ButtonContent(ThemeMarker themeMarker, PaddingValues paddingValues, SpacingValues spacingValues, float f, z2.d_2 composableLambda, int i) {
        this.kind = 1;
        this.first = themeMarker;
        this.second = paddingValues;
        this.third = spacingValues;
        this.floatArg = f;
        this.callback = composableLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                r2.o_2 composer = (r2.o_2) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only checked for null. The value passed on is
                // r2.i_2.N(9), which is built from a constant and not from the caller's Integer.
                TeltazaScreensKt2.FilterFtuxOverlay((FilterWidget) this.first, (String) this.second, this.floatArg, (Function0) this.third, (Function1) this.callback, composer, r2.i_2.N(9));
                return Unit.INSTANCE;
            // Reached for kind 1, the only other value the constructors set. Like kind 0, it
            // passes a constant through r2.i_2.N rather than the caller's Integer.
            default:
                r2.o_2 composer2 = (r2.o_2) obj;
                ((Integer) obj2).getClass();
                ThemeLocals.ProvideTheme((ThemeMarker) this.first, (PaddingValues) this.second, (SpacingValues) this.third, this.floatArg, (z2.d_2) this.callback, composer2, r2.i_2.N(12582913));
                return Unit.INSTANCE;
        }
    }
}
