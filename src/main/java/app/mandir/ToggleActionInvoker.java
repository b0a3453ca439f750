/*
 * Defers rendering of a god entry as a function of composer and flags. Variant 0 calls
 * GodListingScreens.GodListingCard and any other value calls MandirComponentsKt.godTab, both with
 * the stored god, selected flag and onClick, and a fixed r2.i_2.N(1).
 */
package app.mandir;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.mandir2.MandirComponentsKt;
import mandir.network.response.God;

public final class ToggleActionInvoker implements Function2 {
    public final int variant;
    public final God god;
    public final boolean selected;
    public final Function0 onClick;

    public ToggleActionInvoker(God god, boolean selected, Function0 onClick, int changed, int variant) {
        this.variant = variant;
        this.god = god;
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // The flags argument on the next line is cast-checked but not used; a null or a
        // non-Integer throws first.
        r2.o_2 composer = (r2.o_2) composerArg;
        ((Integer) flagsArg).getClass();
        switch (this.variant) {
            case 0:
                GodListingScreens.GodListingCard(this.god, this.selected, this.onClick, composer, r2.i_2.N(1));
                break;
            default:
                MandirComponentsKt.godTab(this.god, this.selected, this.onClick, composer, r2.i_2.N(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
