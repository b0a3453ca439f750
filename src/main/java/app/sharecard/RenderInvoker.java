/*
 * A two-argument composable callback that redraws styled text. Given a Composer, it calls
 * TextStylesKt.renderStyledText again with the captured slot, content, seed, modifier and style,
 * so the same text can be composed anew from the saved arguments.
 */
package app.sharecard;

import app.components.TitleComponent;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

import c5.KeyboardOptions;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RenderInvoker implements Function2 {
    public final /* synthetic */ int caseIndex;
    public final /* synthetic */ TitleComponent slot;
    public final /* synthetic */ Function1 content;
    public final /* synthetic */ long seed;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ KeyboardOptions style;
    /**
     * rawFlags is adjusted on each call, while defaultFlags is forwarded unchanged.
     */
    public final /* synthetic */ int rawFlags;
    public final /* synthetic */ int defaultFlags;

    public /* synthetic */ RenderInvoker(TitleComponent titleComponent, Function1 function1, long j, Modifier modifier, KeyboardOptions keyboardOptions, int i, int i2, int i3) {
        this.caseIndex = i3;
        this.slot = titleComponent;
        this.content = function1;
        this.seed = j;
        this.modifier = modifier;
        this.style = keyboardOptions;
        this.rawFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // caseIndex only picks a branch; both branches make the same call.
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) p1;
                // The second argument is used only here, and this call throws if it is null.
                p2.getClass();
                // OR with 1 sets the low bit before the adjustment: 6 becomes 7, and 7 stays 7.
                int iN = ComposeUtils.updateChangedFlags(this.rawFlags | 1);
                TextStylesKt.renderStyledText(this.slot, this.content, this.seed, this.modifier, this.style, composer, iN, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                p2.getClass();
                int iN2 = ComposeUtils.updateChangedFlags(this.rawFlags | 1);
                TextStylesKt.renderStyledText(this.slot, this.content, this.seed, this.modifier, this.style, composer2, iN2, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
