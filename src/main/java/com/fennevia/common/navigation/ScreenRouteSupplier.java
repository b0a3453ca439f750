/*
 * Produces a screen or view value on demand from a single integer variant and holds no other
 * state. Variants 0 to 12 build a Screen through that screen's factory method. Variants 13 to 28
 * return the result of a no-argument ViewEngineUtilsKt helper, and any other value, negatives
 * included, falls through to ViewEngineUtilsKt.U.
 */
package com.fennevia.common.navigation;

import com.moengage.inapp.internal.engine.ViewEngineUtilsKt;

import kotlin.jvm.functions.Function0;

public final class ScreenRouteSupplier implements Function0 {
    /**
     * Fixed at construction, so an instance always takes the same branch, but each invoke makes a
     * new call to the factory or helper.
     */
    public final int variant;

    public ScreenRouteSupplier(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Screen.Passbook.create();
            case 1:
                return Screen.Profile.create();
            case 2:
                return Screen.Puja.create();
            case 3:
                return Screen.PujaAstroSuggestions.create();
            case 4:
                // PujaImageViewer has two entries: variant 4 uses createAlternate and variant 5
                // uses create.
                return Screen.PujaImageViewer.createAlternate();
            case 5:
                return Screen.PujaImageViewer.create();
            case 6:
                return Screen.Ralmeto.create();
            case 7:
                return Screen.Referral.create();
            case 8:
                return Screen.ReferralContacts.create();
            case 9:
                return Screen.RingtoneListing.create();
            case 10:
                return Screen.Settings.create();
            case 11:
                return Screen.Splash.create();
            case 12:
                return Screen.Wallet.create();
            // From this case on, each branch returns its helper's result unchanged, with no cast
            // or wrapping.
            case 13:
                return ViewEngineUtilsKt.p();
            case 14:
                return ViewEngineUtilsKt.w();
            case 15:
                return ViewEngineUtilsKt.j();
            case 16:
                return ViewEngineUtilsKt.P();
            case 17:
                return ViewEngineUtilsKt.t();
            case 18:
                return ViewEngineUtilsKt.O();
            case 19:
                return ViewEngineUtilsKt.G();
            case 20:
                return ViewEngineUtilsKt.i();
            case 21:
                return ViewEngineUtilsKt.B();
            case 22:
                return ViewEngineUtilsKt.H();
            case 23:
                return ViewEngineUtilsKt.L();
            case 24:
                return ViewEngineUtilsKt.d();
            case 25:
                return ViewEngineUtilsKt.X();
            case 26:
                return ViewEngineUtilsKt.e();
            case 27:
                return ViewEngineUtilsKt.a();
            case 28:
                return ViewEngineUtilsKt.l();
            // Catches 29 and above as well as every negative variant.
            default:
                return ViewEngineUtilsKt.U();
        }
    }
}
