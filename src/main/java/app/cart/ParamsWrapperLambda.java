/*
 * Replays one of three composable calls using arguments captured at construction. Mode 0 calls
 * TeltazaScreensKt.showCartScreen, mode 1 calls RouteHostKt.RouteHost, and mode 2 calls
 * ProfileCardKt.bindProfileCard. Each constructor fixes the mode and spreads its arguments over
 * the same untyped fields, so one field can hold a CheckoutCta, a Function1 or a Function0
 * depending on the mode. invoke receives the Composer and an int, then casts the fields back using
 * the layout its mode's constructor wrote.
 */
package app.cart;

import app.checkout.AddressFormViewModel;
import teltaza.data.CheckoutCta;
import kotlin.jvm.internal.FunctionBase;
import androidx.navigation.NavController;
import profile.ProfileCardKt;
import routing.RouteHostKt;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import analytics4.AnalyticsTracker;
import uicore.Modifier2;
import uicore.Placement;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamsWrapperLambda implements Function2 {
    /**
     * Selects both the field layout and the call made in invoke. Only the constructors set it, to
     * 0, 1 or 2.
     */
    public final int mode;
    public final Object target;
    public final Object title;
    public final Object subtitle;
    public final Object label;
    public final Object details;
    /**
     * The only callback field typed as Function1 in every mode, so invoke passes it on without a
     * cast.
     */
    public final Function1 onSelect;
    public final Object cta;
    public final Object onAction;
    public final Object tracker;
    public final Object formModel;
    /**
     * Changed flags captured from the original call. invoke sets their low bit, which
     * TeltazaScreenLambda reads as its forced bit, before passing them through
     * ComposeUtils.changedBits.
     */
    public final int changedFlags;

    /**
     * Mode 0 constructor for the cart screen. The CheckoutCta goes into cta, and the two trailing
     * strings go into label and details, which is the order case 0 of invoke reads them back.
     */
    public ParamsWrapperLambda(NavController navigator, String str, String str2, CheckoutCta checkoutCta, String str3, String str4, Function0 function0, Function1 function1, AnalyticsTracker analyticsTracker, AddressFormViewModel addressFormViewModel, int i) {
        this.mode = 0;
        this.target = navigator;
        this.title = str;
        this.subtitle = str2;
        this.cta = checkoutCta;
        this.label = str3;
        this.details = str4;
        this.onAction = function0;
        this.onSelect = function1;
        this.tracker = analyticsTracker;
        this.formModel = addressFormViewModel;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                NavController navigator = (NavController) this.target;
                String str = (String) this.title;
                String str2 = (String) this.subtitle;
                CheckoutCta checkoutCta = (CheckoutCta) this.cta;
                String str3 = (String) this.label;
                String str4 = (String) this.details;
                Function0 function0 = (Function0) this.onAction;
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.tracker;
                AddressFormViewModel addressFormViewModel = (AddressFormViewModel) this.formModel;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                TeltazaScreensKt.showCartScreen(navigator, str, str2, checkoutCta, str3, str4, function0, this.onSelect, analyticsTracker, addressFormViewModel, composer, ComposeUtils.changedBits(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                NavController navController = (NavController) this.target;
                Modifier2 modifier2 = (Modifier2) this.subtitle;
                Placement placement = (Placement) this.label;
                Map map = (Map) this.details;
                // In this mode, cta, onAction, tracker and formModel all hold Function1 values,
                // whatever their names suggest.
                Function1 function1 = (Function1) this.cta;
                Function1 function12 = (Function1) this.onAction;
                Function1 function13 = (Function1) this.tracker;
                Function1 function14 = (Function1) this.formModel;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // title is passed through as a plain Object, exactly as it was captured.
                RouteHostKt.RouteHost(navController, this.title, modifier2, placement, map, this.onSelect, function1, function12, function13, function14, composer2, ComposeUtils.changedBits(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Any mode besides 0 and 1 uses the profile-card layout, which only the third
            // constructor produces.
            default: {
                String str5 = (String) this.title;
                Function0 function05 = (Function0) this.onAction;
                Modifier2 modifier22 = (Modifier2) this.target;
                Function0 function06 = (Function0) this.cta;
                Map map2 = (Map) this.tracker;
                String str6 = (String) this.subtitle;
                String str7 = (String) this.label;
                String str8 = (String) this.details;
                String str9 = (String) this.formModel;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                ProfileCardKt.bindProfileCard(str5, function05, modifier22, function06, map2, str6, str7, str8, this.onSelect, str9, composer3, ComposeUtils.changedBits(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Mode 1 constructor. Its first Function1 goes into onSelect, and the remaining four fill cta,
     * onAction, tracker and formModel in that order.
     */
    public ParamsWrapperLambda(NavController navController, Object obj, Modifier2 modifier2, Placement placement, Map map, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, int i) {
        this.mode = 1;
        this.target = navController;
        this.title = obj;
        this.subtitle = modifier2;
        this.label = placement;
        this.details = map;
        this.onSelect = function1;
        this.cta = function12;
        this.onAction = function13;
        this.tracker = function14;
        this.formModel = function15;
        this.changedFlags = i;
    }

    /**
     * Mode 2 constructor. The Modifier2 is kept in target and the map in tracker, so any change
     * here must be mirrored in the default branch of invoke.
     */
    public ParamsWrapperLambda(String str, Function0 function0, Modifier2 modifier2, Function0 function02, Map map, String str2, String str3, String str4, Function1 function1, String str5, int i) {
        this.mode = 2;
        this.title = str;
        this.onAction = function0;
        this.target = modifier2;
        this.cta = function02;
        this.tracker = map;
        this.subtitle = str2;
        this.label = str3;
        this.details = str4;
        this.onSelect = function1;
        this.formModel = str5;
        this.changedFlags = i;
    }
}
