/*
 * Two-argument composable callback in which kind picks one of two renderings. Kinds 0 and 1 call
 * TeltazaScreen again with every captured dependency, the passed composer, changed with its lowest
 * bit set, and defaults. Kind 2 lays out a text field. It builds a sized modifier, caches a
 * layout-result getter and works out which selection end moved. It then picks a vertical or
 * horizontal scroll modifier and hands the full chain and a content lambda to wj.t1_2.h. Across
 * calls it keeps state in two places: the getter cached in the composer and the last selection
 * held in the scroller's e field.
 */
package app.cart;

import analytics4.AnalyticsTracker;
import app.checkout.PaymentViewModel;
import app.checkout.ProductViewModel;
import app.engine.suspend.ReminderSyncer;
import paywall3.PaywallViewModel2;
import app.preferences.AppPreferences;
import app.ui6.CtaClickHandler;
import teltaza.data.TeltazaCartStore;
import com.fennevia.common.navigation.DeeplinkHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for either the teltaza screen (kinds 0 and 1) or a text field layout
 * (kind 2); field names fit only the screen case.
 */
public final class NavGraphContentLambda implements Function2 {
    /**
     * Selects the branch in invoke, and kinds 0 and 1 take the same path.
     */
    public final /* synthetic */ int kind;
    /**
     * For kinds 0 and 1 these slots hold screen dependencies. For kind 2 the same slots hold text
     * field objects, which invoke casts back to their real types.
     */
    public final /* synthetic */ Object navigator;
    public final /* synthetic */ Object onBack;
    public final /* synthetic */ int changed;
    public final /* synthetic */ int defaults;
    public final /* synthetic */ Object onDismiss;
    public final /* synthetic */ Object onSelect;
    public final /* synthetic */ Object productViewModel;
    public final /* synthetic */ Object paywallViewModel;
    public final /* synthetic */ Object paymentViewModel;
    public final /* synthetic */ Object analyticsTracker;
    public final /* synthetic */ Object deeplinkHandler;
    public final /* synthetic */ Object cartStore;
    public final /* synthetic */ Object appPreferences;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ Function1 onResult;
    public final /* synthetic */ Object ctaClickHandler;
    public final /* synthetic */ Object reminderSyncer;

    /**
     * In kind 2, navigator gets the field state, onBack the text style, onDismiss the scroller and
     * onSelect the field value. productViewModel gets the transformation, the four slots from
     * paywallViewModel to deeplinkHandler get the modifiers, cartStore the requester,
     * appPreferences the manager, ctaClickHandler the offsets and reminderSyncer the density.
     */
    public /* synthetic */ NavGraphContentLambda(a2.z1_2 fieldState, r4.t0_2 textStyle, int i, int i2, a2.h3_2 scroller, w4.w_2 fieldValue, w4.f0_2 transformation, f3.r_2 modifier2, f3.r_2 modifier22, f3.r_2 modifier23, f3.r_2 modifier24, x1.c_2 requester, l2.x0_2 manager, boolean z, Function1 function1, w4.q_2 offsets, e5.c_2 density) {
        this.kind = 2;
        this.navigator = fieldState;
        this.onBack = textStyle;
        this.changed = i;
        this.defaults = i2;
        this.onDismiss = scroller;
        this.onSelect = fieldValue;
        this.productViewModel = transformation;
        this.paywallViewModel = modifier2;
        this.paymentViewModel = modifier22;
        this.analyticsTracker = modifier23;
        this.deeplinkHandler = modifier24;
        this.cartStore = requester;
        this.appPreferences = manager;
        this.enabled = z;
        this.onResult = function1;
        this.ctaClickHandler = offsets;
        this.reminderSyncer = density;
    }

    /**
     * The trailing int sets kind, and changed and defaults are stored unchanged for the next
     * TeltazaScreen call.
     */
    public /* synthetic */ NavGraphContentLambda(ga.p_2 navigator, Function0 function0, boolean z, Function1 function1, Function1 function12, Function0 function02, ProductViewModel productViewModel, PaywallViewModel2 paywallViewModel2, PaymentViewModel paymentViewModel, AnalyticsTracker analyticsTracker, DeeplinkHandler deeplinkHandler, TeltazaCartStore teltazaCartStore, AppPreferences appPreferences, CtaClickHandler ctaClickHandler, ReminderSyncer reminderSyncer, int i, int i2, int i3) {
        this.kind = i3;
        this.navigator = navigator;
        this.onBack = function0;
        this.enabled = z;
        this.onResult = function1;
        this.onSelect = function12;
        this.onDismiss = function02;
        this.productViewModel = productViewModel;
        this.paywallViewModel = paywallViewModel2;
        this.paymentViewModel = paymentViewModel;
        this.analyticsTracker = analyticsTracker;
        this.deeplinkHandler = deeplinkHandler;
        this.cartStore = teltazaCartStore;
        this.appPreferences = appPreferences;
        this.ctaClickHandler = ctaClickHandler;
        this.reminderSyncer = reminderSyncer;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Function0 function0 = (Function0) this.onBack;
                Function1 function1 = (Function1) this.onSelect;
                Function0 function02 = (Function0) this.onDismiss;
                ProductViewModel productViewModel = (ProductViewModel) this.productViewModel;
                PaywallViewModel2 paywallViewModel2 = (PaywallViewModel2) this.paywallViewModel;
                PaymentViewModel paymentViewModel = (PaymentViewModel) this.paymentViewModel;
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.analyticsTracker;
                DeeplinkHandler deeplinkHandler = (DeeplinkHandler) this.deeplinkHandler;
                TeltazaCartStore teltazaCartStore = (TeltazaCartStore) this.cartStore;
                AppPreferences appPreferences = (AppPreferences) this.appPreferences;
                CtaClickHandler ctaClickHandler = (CtaClickHandler) this.ctaClickHandler;
                ReminderSyncer reminderSyncer = (ReminderSyncer) this.reminderSyncer;
                ((Number) obj2).intValue();
                // changed is or-ed with 1 before r2.i_2.N, so 6 becomes 7 and 7 stays 7, while
                // defaults is passed as is.
                TeltazaScreensKt2.TeltazaScreen((ga.p_2) this.navigator, function0, this.enabled, this.onResult, function1, function02, productViewModel, paywallViewModel2, paymentViewModel, analyticsTracker, deeplinkHandler, teltazaCartStore, appPreferences, ctaClickHandler, reminderSyncer, (r2.o_2) obj, r2.i_2.N(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 function0 = (Function0) this.onBack;
                Function1 function1 = (Function1) this.onSelect;
                Function0 function02 = (Function0) this.onDismiss;
                ProductViewModel productViewModel = (ProductViewModel) this.productViewModel;
                PaywallViewModel2 paywallViewModel2 = (PaywallViewModel2) this.paywallViewModel;
                PaymentViewModel paymentViewModel = (PaymentViewModel) this.paymentViewModel;
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.analyticsTracker;
                DeeplinkHandler deeplinkHandler = (DeeplinkHandler) this.deeplinkHandler;
                TeltazaCartStore teltazaCartStore = (TeltazaCartStore) this.cartStore;
                AppPreferences appPreferences = (AppPreferences) this.appPreferences;
                CtaClickHandler ctaClickHandler = (CtaClickHandler) this.ctaClickHandler;
                ReminderSyncer reminderSyncer = (ReminderSyncer) this.reminderSyncer;
                ((Number) obj2).intValue();
                // Same call as kind 0, so either kind renders the screen identically.
                TeltazaScreensKt2.TeltazaScreen((ga.p_2) this.navigator, function0, this.enabled, this.onResult, function1, function02, productViewModel, paywallViewModel2, paymentViewModel, analyticsTracker, deeplinkHandler, teltazaCartStore, appPreferences, ctaClickHandler, reminderSyncer, (r2.o_2) obj, r2.i_2.N(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                a2.z1_2 fieldState = (a2.z1_2) this.navigator;
                r4.t0_2 textStyle = (r4.t0_2) this.onBack;
                a2.h3_2 scroller = (a2.h3_2) this.onDismiss;
                w4.w_2 fieldValue = (w4.w_2) this.onSelect;
                w4.f0_2 transformation = (w4.f0_2) this.productViewModel;
                f3.r_2 cursorModifier = (f3.r_2) this.paywallViewModel;
                f3.r_2 drawModifier = (f3.r_2) this.paymentViewModel;
                f3.r_2 positionModifier = (f3.r_2) this.analyticsTracker;
                f3.r_2 extraModifier = (f3.r_2) this.deeplinkHandler;
                x1.c_2 requester = (x1.c_2) this.cartStore;
                l2.x0_2 manager = (l2.x0_2) this.appPreferences;
                w4.q_2 offsets = (w4.q_2) this.ctaClickHandler;
                e5.c_2 density = (e5.c_2) this.reminderSyncer;
                int intValue = ((Number) obj2).intValue();
                // z3 is false only when the low two bits equal 2, so 2 or 6 gives false and 0, 1
                // or 3 gives true, while i9 keeps bit 0.
                boolean z3 = (intValue & 3) != 2;
                int i9 = intValue & 1;
                r2.s_2 composerImpl2 = (r2.s_2) obj;
                // When U returns false nothing is built, and the else branch calls X instead.
                if (composerImpl2.U(i9, z3)) {
                    // minHeight is read from fieldState.g on every pass, so a change to that value
                    // changes the sized modifier.
                    float minHeight = ((e5.f_2) fieldState.g.getValue()).a;
                    f3.r_2 sized = r1.m2.j(f3.o_2.b, minHeight, 0.0F, 2);
                    h4.o_2 inspectorInfo = h4.b2_2.a;
                    int defaults = this.defaults;
                    // changed, defaults and textStyle go into a2.n1_2, applied over the sized
                    // modifier with the same inspectorInfo that the text style layer uses later.
                    f3.r_2 linesModifier = f3.a_2.a(sized, inspectorInfo, new a2.n1_2(this.changed, defaults, textStyle));
                    boolean stateChanged = composerImpl2.i(fieldState);
                    Object rememberedValue = composerImpl2.R();
                    // The getter is rebuilt and stored through o0 only when i reports fieldState
                    // changed or the slot from R holds r2.n_2.a. Otherwise the instance from an
                    // earlier pass is reused, so its identity stays the same.
                    if (stateChanged || rememberedValue == r2.n_2.a) {
                        rememberedValue = new a2.z_2(fieldState, 1);
                        composerImpl2.o0(rememberedValue);
                    }
                    Function0 layoutResult = (Function0) rememberedValue;
                    n1.s2_2 orientation = (n1.s2_2) scroller.f.getValue();
                    long selection = fieldValue.b;
                    int rangeConstant = r4.s0_2.c;
                    // Pick the selection end that moved since the last composition.
                    int cursor = (int) (selection >> 32);
                    long previous = scroller.e;
                    // selection packs two ints, one in the high 32 bits and one in the low 32.
                    // With previous (5,5) and new (5,8), the high half matches, the low 8 differs,
                    // and cursor becomes 8. If both halves match, r4.s0_2.f(selection) decides.
                    if (cursor == (int) (previous >> 32)) {
                        cursor = (int) (selection & 0xffffffffL);
                        if (cursor == (int) (previous & 0xffffffffL)) {
                            cursor = r4.s0_2.f(selection);
                        }
                    }
                    // This is saved only after the comparison, because storing it first would make
                    // both halves always match and force the fallback.
                    scroller.e = fieldValue.b;
                    // Both scroll modifiers receive transformed together with the cursor and the
                    // cached getter.
                    w4.c0_2 transformed = a2.u3_2.a(transformation, fieldValue.a);
                    f3.r_2 scrollModifier;
                    // Orientation is read from scroller.f on every pass, so changing it swaps the
                    // scroll modifier class.
                    switch (orientation) {
                        case Vertical:
                            scrollModifier = new a2.w3_2(scroller, cursor, transformed, layoutResult);
                            break;
                        case Horizontal:
                            scrollModifier = new a2.p1_2(scroller, cursor, transformed, layoutResult);
                            break;
                        default:
                            // Any orientation other than the two handled throws v70.p_2.
                            throw new v70.p_2(0);
                    }
                    // The order is fixed: linesModifier, then j3.g.d, the scroll, cursor and draw
                    // modifiers, the text style layer, the position and extra modifiers, all
                    // wrapped with the requester by x1.d_2.a. Moving a then changes which layer
                    // wraps which. The content lambda passes manager, fieldState, enabled,
                    // onResult, fieldValue, offsets, density and defaults to a2.q0.
                    wj.t1_2.h(48,
                            x1.d_2.a(f3.a_2.a(j3.g.d(linesModifier).then(scrollModifier).then(cursorModifier).then(drawModifier), inspectorInfo, new a2.j3_2(textStyle, 0))
                                    .then(positionModifier).then(extraModifier), requester),
                            composerImpl2,
                            z2.e_2.d(1412697320, new a2.q0(manager, fieldState, this.enabled, this.onResult, fieldValue, offsets, density, defaults, 0), composerImpl2));
                } else {
                    // On this path scroller.e and the cached getter are left as they were.
                    composerImpl2.X();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
