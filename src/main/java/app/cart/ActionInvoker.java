/*
 * Draws one of seven action composables from a stored text and click callback, chosen by kind when
 * this Function2 is invoked with a composer and an Integer. Each branch forwards the same derived
 * flag value, the text, the callback and the composer, then returns Unit.
 */
package app.cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import paywall2.PaywallScreensKt;
import app.cart.addon.DralaRixScreensKt;
import app.net.SearchScreenKt;
import app.sharecard.ShareCardsKt;

/**
 * Re-invokes one of several composables that take a text and a click callback;
 * kind selects which one.
 */
public final class ActionInvoker implements Function2 {
    /**
     * Selects the target in invoke: 0 through 5 map to fixed composables, and any other value
     * falls through to the share button.
     */
    public final int kind;
    public final Function0 onClick;
    public final String text;

    /**
     * Always sets kind to 0, so instances built here draw ScreenActionButton; the int argument is
     * not stored.
     */
    public ActionInvoker(int unused, String str, Function0 function0) {
        this.kind = 0;
        this.onClick = function0;
        this.text = str;
    }

    /**
     * Takes the dispatch case from the last argument; the third int is not stored.
     */
    public ActionInvoker(String str, Function0 function0, int unused, int dispatchCase) {
        this.kind = dispatchCase;
        this.text = str;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r2.o_2 composer = (r2.o_2) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is only null-checked through getClass; the flag value passed on is
        // always r2.i_2.N(1), whatever the caller sent.
        int iN = r2.i_2.N(1);

        switch (kind) {
            case 0:
                TeltazaScreensKt3.ScreenActionButton(iN, this.text, this.onClick, composer);
                return Unit.INSTANCE;
            case 1:
                TeltazaCartScreenKt.CartActionButton(iN, this.text, this.onClick, composer);
                return Unit.INSTANCE;
            case 2:
                TeltazaScreensKt3.ScreenActionLink(iN, this.text, this.onClick, composer);
                return Unit.INSTANCE;
            case 3:
                SearchScreenKt.SearchActionButton(iN, this.text, this.onClick, composer);
                return Unit.INSTANCE;
            case 4:
                PaywallScreensKt.PaywallActionButton(iN, this.text, this.onClick, composer);
                return Unit.INSTANCE;
            case 5:
                DralaRixScreensKt.ReviewActionButton(iN, this.text, this.onClick, composer);
                return Unit.INSTANCE;
            default:
                ShareCardsKt.ShareActionButton(iN, this.text, this.onClick, composer);
                return Unit.INSTANCE;
        }
    }
}
