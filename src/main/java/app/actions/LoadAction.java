/*
 * Packs three strings, a completion callback and a modifier into a two-argument composable lambda
 * that draws one of two info layouts. invoke takes a Composer and an Integer. Mode 0 renders
 * InfoCard and every other mode renders InfoDetails, each receiving the same five values in the
 * same order.
 */
package app.actions;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoadAction implements Function2 {
    public final int mode;
    public final String title;
    public final String subtitle;
    public final String label;
    public final Function0 onDone;
    public final Modifier target;

    public LoadAction(String str, String str2, String str3, Function0 function0, Modifier modifier2, int i, int i2) {
        this.mode = i2;
        this.title = str;
        this.subtitle = str2;
        this.label = str3;
        this.onDone = function0;
        this.target = modifier2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // mode is fixed at construction, so a given instance always draws the same layout each
        // time it is invoked.
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = ComposeUtils.changedFlags(24577);
                LanvomexComponents.InfoCard(this.title, this.subtitle, this.label, this.onDone, this.target, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = ComposeUtils.changedFlags(196615);
                LanvomexComponents.InfoDetails(this.title, this.subtitle, this.label, this.onDone, this.target, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
