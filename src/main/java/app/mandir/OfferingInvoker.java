/*
 * Defers one of two God composables as a function of composer and flags. The two-argument
 * constructor gives variant 1, which renders MandirImages.GodFallbackImage; the three-argument one
 * gives variant 0, which renders GodListingScreens.SelectedGodItem.
 */
package app.mandir;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.mandir2.MandirImages;
import mandir.network.response.God;

public final class OfferingInvoker implements Function2 {

    public final int variant;
    public final God god;
    /**
     * Variant 0 passes it as SelectedGodItem's second argument, with a fixed 1 after the composer;
     * variant 1 sends it only OR-ed with 1, so 6 becomes 7 and 7 stays 7.
     */
    public final int value;

    public OfferingInvoker(God god, int value) {
        this.variant = 1;
        this.god = god;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.variant) {
            case 0: {
                ((Integer) flagsArg).getClass();
                // The cast on the line above still checks that flags is an Integer, and anything
                // else throws ClassCastException.
                r2.o_2 composer = (r2.o_2) composerArg;
                GodListingScreens.SelectedGodItem(this.god, this.value, composer, r2.i_2.N(1));
                break;
            }
            default: {
                ((Integer) flagsArg).intValue();
                r2.o_2 composer = (r2.o_2) composerArg;
                MandirImages.GodFallbackImage(this.god, composer, r2.i_2.N(this.value | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    // The extra parameter only selects this variant.
    public OfferingInvoker(God god, int value, int marker) {
        this.variant = 0;
        this.god = god;
        this.value = value;
    }
}
