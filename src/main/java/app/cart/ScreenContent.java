/*
 * Renders a ScreenElement through CloseableUtils.render, passing two Function2 callbacks built
 * around one DeeplinkHandler and kept on the composer between calls. Kind 0 wraps the handler as
 * DeepLinkHandler kinds 5 and 6, and any other kind wraps it as kinds 3 and 4; otherwise the two
 * branches are identical. When the U check fails, X is called instead and nothing is rendered.
 */
package app.cart;

import com.fennevia.common.navigation.DeeplinkHandler;
import app.navigation2.ScreenElement;
import app.navigation2.ScreenElementCompanion;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.work2.CloseableUtils;

public final class ScreenContent implements Function2 {

    public final int kind;

    public final ScreenElement element;

    public final DeeplinkHandler deeplinkHandler;

    public ScreenContent(ScreenElement screenElement, DeeplinkHandler deeplinkHandler, int i) {
        this.kind = i;
        this.element = screenElement;
        this.deeplinkHandler = deeplinkHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        // z stays false only when the low two bits of the Integer equal 2. For example, 2 or 6
        // give false, while 0, 1 and 3 give true.
        boolean z = false;
        ScreenElement screenElement = this.element;
        r2.f_2 emptyKey = r2.n_2.a;
        DeeplinkHandler deeplinkHandler = this.deeplinkHandler;
        r2.o_2 composer = (r2.o_2) obj;
        int iIntValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                if ((iIntValue & 3) != 2) {
                    z = true;
                }
                r2.s_2 composerImpl = (r2.s_2) composer;
                // U receives the lowest bit of the Integer and z, and only a true result leads to
                // building the callbacks and rendering.
                if (composerImpl.U(iIntValue & 1, z)) {
                    boolean zChanged = composerImpl.i(deeplinkHandler);
                    Object rememberedValue = composerImpl.R();
                    // A new DeepLinkHandler is created and handed to o0 only when i returns true
                    // for the handler or R returns the r2.n_2.a sentinel. Otherwise the object R
                    // returned is reused as it is.
                    if (zChanged || rememberedValue == emptyKey) {
                        rememberedValue = new DeepLinkHandler(deeplinkHandler, 5);
                        composerImpl.o0(rememberedValue);
                    }
                    Function2 function2 = (Function2) rememberedValue;
                    // The second callback goes through its own i, R and o0 sequence with the same
                    // handler, separately from the result of the first.
                    boolean zChanged2 = composerImpl.i(deeplinkHandler);
                    Object rememberedValue2 = composerImpl.R();
                    if (zChanged2 || rememberedValue2 == emptyKey) {
                        rememberedValue2 = new DeepLinkHandler(deeplinkHandler, 6);
                        composerImpl.o0(rememberedValue2);
                    }
                    Function2 function22 = (Function2) rememberedValue2;
                    ScreenElementCompanion companion = ScreenElement.Companion;
                    CloseableUtils.render(screenElement, null, null, function2, function22, composerImpl, 432);
                } else {
                    // On this path neither DeepLinkHandler is created, and the method still
                    // returns Unit.
                    composerImpl.X();
                }
                return unit;
            default:
                if ((iIntValue & 3) != 2) {
                    z = true;
                }
                r2.s_2 composerImpl2 = (r2.s_2) composer;
                if (composerImpl2.U(iIntValue & 1, z)) {
                    boolean zChanged3 = composerImpl2.i(deeplinkHandler);
                    Object rememberedValue3 = composerImpl2.R();
                    // Same rule as kind 0: a new DeepLinkHandler, here of kind 3, is built only
                    // when i returns true or R returns the r2.n_2.a sentinel.
                    if (zChanged3 || rememberedValue3 == emptyKey) {
                        rememberedValue3 = new DeepLinkHandler(deeplinkHandler, 3);
                        composerImpl2.o0(rememberedValue3);
                    }
                    Function2 function23 = (Function2) rememberedValue3;
                    boolean zChanged4 = composerImpl2.i(deeplinkHandler);
                    Object rememberedValue4 = composerImpl2.R();
                    if (zChanged4 || rememberedValue4 == emptyKey) {
                        rememberedValue4 = new DeepLinkHandler(deeplinkHandler, 4);
                        composerImpl2.o0(rememberedValue4);
                    }
                    Function2 function24 = (Function2) rememberedValue4;
                    ScreenElementCompanion companion2 = ScreenElement.Companion;
                    // Arguments match the kind 0 call, with the kind 3 and 4 callbacks in place of
                    // kinds 5 and 6.
                    CloseableUtils.render(screenElement, null, null, function23, function24, composerImpl2, 432);
                } else {
                    composerImpl2.X();
                }
                return unit;
        }
    }
}
