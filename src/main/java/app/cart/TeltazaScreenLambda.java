/*
 * Holds the arguments of one of two composable calls and replays that call when invoked with a
 * Composer and changed flags. The checkout layout reads three states and remembers nine callbacks
 * in the composer's slot table, each keyed on the captured values it closes over. It passes them,
 * with the view model's flows and a footer built from CheckoutFooterContent, to CheckoutContent.
 * The header layout passes every captured value straight to mh2InteractiveHeader2. Both
 * constructors write the same untyped fields, so the casts in invoke must follow the constructor
 * that set the mode.
 */
package app.cart;

import app.ui.ReferenceDispatcher;
import app.ui.SwitchLambda;
import app.paywall.PaywallAnalytics;
import app.paywall.PaywallTracker;
import androidx.room.k0_2;
import app.content.CheckoutScreenKt;
import com.fennevia.common.navigation.DeeplinkHandler;
import app.composable.Handler2;
import config.LogConfig2;
import kotlin.jvm.internal.FunctionBase;
import paywall.model.ErrorState;
import app.feature.ActionLambda;
import kotlinx.coroutines.flow.Flow;
import forms.FieldState;
import functions.ActionCallback;
import functions.Controller;
import headings.HeadingStyleKt;
import lambdas.ComposableLambdas;
import app.markdown.Config;
import markdown.MarkdownCode;
import app.markdown.MarkdownColors;
import app.markdown.MarkdownDimens;
import app.markdown.MarkdownHolder;
import markdown.MarkdownImages;
import markdown.MarkdownLinks;
import markdown.MarkdownLists;
import markdown.MarkdownTables;
import markdown.MarkdownTextStyle;
import androidx.navigation.NavController;
import app.payment2.PaymentViewModel;
import paywall3.PaywallCheckoutState;
import paywall3.PaywallViewModel2;
import reflect.Callback;
import app.engine.suspend.ReminderSyncer;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.compose4.MutableState2;
import androidx.compose.runtime.State;
import sheets.CheckoutFooterContent;
import uicore.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable content shared by the checkout screen (mode 0) and the markdown header (mode 1);
 * the fields hold the captured values of whichever mode was constructed.
 */
public final class TeltazaScreenLambda implements Function2 {
    /**
     * Chooses the branch in invoke: 0 for the checkout constructor and 1 for the header
     * constructor. Every value other than 0 takes the header branch.
     */
    public final int mode;
    /**
     * May be null in the checkout layout. It is shown as an empty string when null, but is passed
     * raw to SwitchLambda and to its change check.
     */
    public final String text;
    /**
     * Holds PaywallViewModel2 for checkout and MarkdownColors for the header. The names of these
     * fields describe the checkout layout only.
     */
    public final Object viewModel;
    public final Object itemKey;
    public final Object analytics;
    public final Object onBack;
    public final Object onDismiss;
    public final Object navigator;
    public final Object deeplinkHandler;
    public final Object reminderSyncer;
    public final Object paymentViewModel;
    public final Object onResult;
    /**
     * For checkout, these three fields hold MutableState2 values that invoke reads back through
     * State, so MutableState2 must be castable to State.
     */
    public final Object checkoutState;
    public final Object secretState;
    public final Object loadingState;
    public final Object tracker;
    public final Object errorState;
    public final Object sheetState;
    /**
     * Typed FunctionBase so that it can hold either the checkout ActionLambda or the header
     * ActionCallback.
     */
    public final FunctionBase action;

    /**
     * Header constructor. Each markdown setting is stored in a field named for the checkout
     * layout, for example MarkdownColors in viewModel and Controller in sheetState. The default
     * branch of invoke reads them back in this same order.
     */
    public TeltazaScreenLambda(String str, MarkdownColors markdownColors, Config config, Modifier2 modifier2, MarkdownTextStyle markdownTextStyle, MarkdownDimens markdownDimens, LogConfig2 logConfig2, FieldState fieldState, MarkdownHolder markdownHolder, MarkdownCode markdownCode, MarkdownLinks markdownLinks, MarkdownImages markdownImages, Handler2 handler2, MarkdownLists markdownLists, MarkdownTables markdownTables, ActionCallback actionCallback, Controller controller, ActionCallback actionCallback2, int i) {
        this.mode = 1;
        this.text = str;
        this.viewModel = markdownColors;
        this.itemKey = config;
        this.analytics = modifier2;
        this.onBack = markdownTextStyle;
        this.onDismiss = markdownDimens;
        this.navigator = logConfig2;
        this.deeplinkHandler = fieldState;
        this.reminderSyncer = markdownHolder;
        this.paymentViewModel = markdownCode;
        this.onResult = markdownLinks;
        this.checkoutState = markdownImages;
        this.secretState = handler2;
        this.loadingState = markdownLists;
        this.tracker = markdownTables;
        this.errorState = actionCallback;
        this.sheetState = controller;
        this.action = actionCallback2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                PaywallViewModel2 viewModel = (PaywallViewModel2) this.viewModel;
                PaywallAnalytics analytics = (PaywallAnalytics) this.analytics;
                String itemKey = (String) this.itemKey;
                Function0 onBack = (Function0) this.onBack;
                NavController navigator = (NavController) this.navigator;
                DeeplinkHandler deeplinkHandler = (DeeplinkHandler) this.deeplinkHandler;
                ReminderSyncer reminderSyncer = (ReminderSyncer) this.reminderSyncer;
                PaymentViewModel paymentViewModel = (PaymentViewModel) this.paymentViewModel;
                Function1 onResult = (Function1) this.onResult;
                State checkoutState = (State) this.checkoutState;
                State secretState = (State) this.secretState;
                State loadingState = (State) this.loadingState;
                Function0 onDismiss = (Function0) this.onDismiss;
                PaywallTracker tracker = (PaywallTracker) this.tracker;
                ErrorState errorState = (ErrorState) this.errorState;
                MutableState2 sheetState = (MutableState2) this.sheetState;
                ActionLambda action = (ActionLambda) this.action;
                Composer composer = (Composer) obj;
                // Worked values: flags 2 yield changedParams false and forced 0, so shouldExecute
                // may skip the work. Flags 3 yield changedParams true and forced 1.
                int intValue = ((Number) obj2).intValue();
                boolean changedParams = (intValue & 3) != 2;
                int forced = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // When shouldExecute declines, the else branch skips the whole group and the
                // composer keeps its previous output, so no state is read in that case.
                if (composerImpl.shouldExecute(forced, changedParams)) {
                    PaywallCheckoutState paywallCheckoutState = (PaywallCheckoutState) checkoutState.getValue();
                    // Two different flows come from the view model: eventsFlow goes second in the
                    // CheckoutContent arguments, and uiEventsFlow goes near the end.
                    Flow flow = viewModel.eventsFlow;
                    String text = this.text;
                    String str3 = text == null ? "" : text;
                    String secret = (String) secretState.getValue();
                    // The loading state must hold a non-null Boolean, since it is unboxed here.
                    boolean booleanValue = (Boolean) loadingState.getValue();
                    boolean changed = composerImpl.changedInstance(analytics);
                    // Each of the nine blocks below follows the remember pattern: reuse the cached
                    // slot value unless an input changed or the slot is still empty, and otherwise
                    // build and store a new one. The slot table is positional, so these blocks
                    // must run in this order on every pass; skipping or reordering one would hand
                    // a cached callback to the wrong block.
                    Object nextSlot = composerImpl.nextSlot();
                    Object empty = Composer.Companion.getEmpty();
                    if (changed || nextSlot == empty) {
                        // This single object is used twice: it is cast to Callback here and to
                        // Function0 when passed to CheckoutContent, so it must implement both.
                        nextSlot = new k0_2(analytics, 7);
                        composerImpl.updateValue(nextSlot);
                    }
                    Callback callback = (Callback) nextSlot;
                    boolean changed2 = composerImpl.changedInstance(viewModel);
                    Object nextSlot2 = composerImpl.nextSlot();
                    if (changed2 || nextSlot2 == empty) {
                        // Like the previous block's object, this one is cast to Callback here and
                        // later to Function1.
                        nextSlot2 = new ReferenceDispatcher(viewModel, 8);
                        composerImpl.updateValue(nextSlot2);
                    }
                    Callback callback2 = (Callback) nextSlot2;
                    Flow flow2 = viewModel.uiEventsFlow;
                    // The checks are combined with | rather than || so that every changed call
                    // runs and consumes its slot, even after an earlier one returns true.
                    boolean changed3 = composerImpl.changedInstance(analytics) | composerImpl.changed(itemKey) | composerImpl.changedInstance(viewModel);
                    Object nextSlot3 = composerImpl.nextSlot();
                    if (changed3 || nextSlot3 == empty) {
                        // Rebuilt whenever analytics, itemKey or the view model changes, because
                        // the handler closes over all three.
                        nextSlot3 = new CheckoutSelectionHandler(analytics, itemKey, viewModel, 0);
                        composerImpl.updateValue(nextSlot3);
                    }
                    Function1 function1 = (Function1) nextSlot3;
                    boolean changed4 = composerImpl.changedInstance(viewModel);
                    Object nextSlot4 = composerImpl.nextSlot();
                    if (changed4 || nextSlot4 == empty) {
                        // Depends only on the view model, which is the single input this action
                        // captures.
                        nextSlot4 = new ClearStateAction(viewModel, 0);
                        composerImpl.updateValue(nextSlot4);
                    }
                    Function0 function0 = (Function0) nextSlot4;
                    // text is compared raw, so a change between null and an empty string still
                    // rebuilds the handler, even though both display as empty.
                    boolean changed5 = composerImpl.changed(onBack) | composerImpl.changedInstance(navigator) | composerImpl.changedInstance(deeplinkHandler) | composerImpl.changed(text) | composerImpl.changedInstance(reminderSyncer);
                    Object nextSlot5 = composerImpl.nextSlot();
                    if (changed5 || nextSlot5 == empty) {
                        SwitchLambda switchLambda = new SwitchLambda(onBack, navigator, deeplinkHandler, text, reminderSyncer, 7);
                        composerImpl.updateValue(switchLambda);
                        nextSlot5 = switchLambda;
                    }
                    Function1 function12 = (Function1) nextSlot5;
                    boolean changed6 = composerImpl.changedInstance(paymentViewModel);
                    Object nextSlot6 = composerImpl.nextSlot();
                    if (changed6 || nextSlot6 == empty) {
                        // Mode 1 of PaymentRetryAction, keyed on the payment view model alone.
                        nextSlot6 = new PaymentRetryAction(paymentViewModel, 1);
                        composerImpl.updateValue(nextSlot6);
                    }
                    Function0 function02 = (Function0) nextSlot6;
                    // This callback and the next two capture the same analytics and itemKey pair,
                    // so each one repeats the same change check on its own slots.
                    boolean changed7 = composerImpl.changedInstance(analytics) | composerImpl.changed(itemKey);
                    Object nextSlot7 = composerImpl.nextSlot();
                    if (changed7 || nextSlot7 == empty) {
                        nextSlot7 = new HostInvokeAction(analytics, itemKey, 0);
                        composerImpl.updateValue(nextSlot7);
                    }
                    Function0 function03 = (Function0) nextSlot7;
                    boolean changed8 = composerImpl.changedInstance(analytics) | composerImpl.changed(itemKey);
                    Object nextSlot8 = composerImpl.nextSlot();
                    if (changed8 || nextSlot8 == empty) {
                        nextSlot8 = new NameFieldTracker(analytics, itemKey, 0);
                        composerImpl.updateValue(nextSlot8);
                    }
                    Function1 function13 = (Function1) nextSlot8;
                    boolean changed9 = composerImpl.changedInstance(analytics) | composerImpl.changed(itemKey);
                    Object nextSlot9 = composerImpl.nextSlot();
                    if (changed9 || nextSlot9 == empty) {
                        nextSlot9 = new PaywallEventListener(analytics, itemKey, 0);
                        composerImpl.updateValue(nextSlot9);
                    }
                    // The footer is wrapped by composableLambda under a fixed key, together with
                    // the composer. The remembered callbacks, flows and state values are passed by
                    // position, with null in two places. The argument order must match
                    // CheckoutContent exactly, because several neighbouring parameters share a
                    // type.
                    CheckoutScreenKt.CheckoutContent(paywallCheckoutState, flow, str3, booleanValue, null, function1, function0, function12, function02, function03, function13, (Function2) nextSlot9, (Function0) callback, null, paymentViewModel, onResult, secret, TeltazaScreensKt.defaultCheckoutSlot, (Function1) callback2, flow2, ComposableLambdas.composableLambda(-1030191824, new CheckoutFooterContent(onDismiss, tracker, errorState, sheetState, action), composerImpl), composerImpl, 0, 12615680, 8208);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                MarkdownColors markdownColors = (MarkdownColors) this.viewModel;
                Config config = (Config) this.itemKey;
                Modifier2 modifier2 = (Modifier2) this.analytics;
                MarkdownTextStyle markdownTextStyle = (MarkdownTextStyle) this.onBack;
                MarkdownDimens markdownDimens = (MarkdownDimens) this.onDismiss;
                LogConfig2 logConfig2 = (LogConfig2) this.navigator;
                FieldState fieldState = (FieldState) this.deeplinkHandler;
                MarkdownHolder markdownHolder = (MarkdownHolder) this.reminderSyncer;
                MarkdownCode markdownCode = (MarkdownCode) this.paymentViewModel;
                MarkdownLinks markdownLinks = (MarkdownLinks) this.onResult;
                MarkdownImages markdownImages = (MarkdownImages) this.checkoutState;
                Handler2 handler2 = (Handler2) this.secretState;
                MarkdownLists markdownLists = (MarkdownLists) this.loadingState;
                MarkdownTables markdownTables = (MarkdownTables) this.tracker;
                ActionCallback actionCallback = (ActionCallback) this.errorState;
                Controller controller = (Controller) this.sheetState;
                ActionCallback actionCallback2 = (ActionCallback) this.action;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Unlike the checkout branch, this branch does no skip check. It ignores the
                // incoming flags and calls the header with the fixed value changedBits(3073).
                HeadingStyleKt.mh2InteractiveHeader2(this.text, markdownColors, config, modifier2, markdownTextStyle, markdownDimens, logConfig2, fieldState, markdownHolder, markdownCode, markdownLinks, markdownImages, handler2, markdownLists, markdownTables, actionCallback, controller, actionCallback2, composer2, ComposeUtils.changedBits(3073));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Checkout constructor. text is the second argument and itemKey the fourth, and the three
     * MutableState2 values fill checkoutState, secretState and loadingState in that order.
     */
    public TeltazaScreenLambda(PaywallViewModel2 paywallViewModel2, String str, PaywallAnalytics paywallAnalytics, String str2, Function0 function0, NavController navigator, DeeplinkHandler deeplinkHandler, ReminderSyncer reminderSyncer, PaymentViewModel paymentViewModel, Function1 function1, MutableState2 mutableState2, MutableState2 mutableState22, MutableState2 mutableState23, Function0 function02, PaywallTracker paywallTracker, ErrorState errorState, MutableState2 mutableState24, ActionLambda actionLambda) {
        this.mode = 0;
        this.viewModel = paywallViewModel2;
        this.text = str;
        this.analytics = paywallAnalytics;
        this.itemKey = str2;
        this.onBack = function0;
        this.navigator = navigator;
        this.deeplinkHandler = deeplinkHandler;
        this.reminderSyncer = reminderSyncer;
        this.paymentViewModel = paymentViewModel;
        this.onResult = function1;
        this.checkoutState = mutableState2;
        this.secretState = mutableState22;
        this.loadingState = mutableState23;
        this.onDismiss = function02;
        this.tracker = paywallTracker;
        this.errorState = errorState;
        this.sheetState = mutableState24;
        this.action = actionLambda;
    }
}
