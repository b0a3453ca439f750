/*
 * Draws the Teltaza L1 cart screen in two levels. An instance with kind 0 puts
 * ScreenScaffold.Scaffold around a kind-1 copy of itself that holds the same field values. The
 * kind-1 instance lays out a full-size box holding the list, a toolbar, an optional cart nudge
 * card, an animated cart summary, the checkout bar and an optional error toast, and then an
 * optional sheet outside that box. Every state holder is passed by reference to the list, toolbar,
 * nudge, summary, bar and sheet callbacks, so they all read and share the same objects. Most
 * callbacks are built only when a checked input is flagged or the value read back equals r2.n_2.a,
 * and are then stored through o0.
 */
package app.cart;

import java.util.Set;

import actions.ActionLambdas;
import app.analytics2.TeltazaAnalytics;
import app.analytics2.FormEventTracker;
import banner.BottomBarMetrics;
import banner.NudgeAnchor;
import app.ui6.SpotlightBannerScrollState;
import callbacks.ActionCallback;
import cart.CartSummary;
import app.checkout.CartNudge;
import app.checkout.ProductViewModel;
import com.fennevia.common.navigation.DeeplinkHandler;
import darshan.DarshanList;
import teltaza.data.TeltazaCartStore;
import teltaza.data.CheckoutCta;
import effects.CartNudgeEffect;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import layoutcallbacks.PositionCallbacks;
import layoutcallbacks.SizeCallbacks;
import androidx.navigation.NavController;
import nudge.NudgeActions;
import app.preferences.AppPreferences;
import scaffold.ScreenScaffold;
import theme.AppTheme;
import theme.ThemeTokens;
import net.norvilor.ThemeLocals;
import typography.AppText;

/**
 * Composable content of the Teltaza L1 screen. Kind 0 wraps the screen in the scaffold,
 * kind 1 draws the list, toolbar, cart nudge, cart summary, checkout bar, error toast and sheet.
 */
public final class TeltazaL1Content implements Function2 {
    /**
     * Chooses the branch of invoke. The first constructor sets 0 and the second sets 1, and
     * nothing else assigns it, so the default branch only ever runs for kind 1.
     */
    public final int kind;
    /**
     * In kind 0 this goes to ScreenScaffold.Scaffold and is copied into the kind-1 instance. In
     * kind 1 it is one of the inputs whose flag forces TeltazaListContent to be rebuilt.
     */
    public final DarshanList darshanList;
    /**
     * Its String value is handed to TeltazaSheet.Sheet as the current sheet value. The holder
     * itself is one of the inputs checked before each sheet callback is rebuilt.
     */
    public final r2.d3_2 sheetValueState;
    public final FormEventTracker formEventTracker;
    /**
     * Its String value is the key given to r2.i_2.h along with CartNudgeEffect. The holder also
     * goes to the nudge click action and to every sheet callback.
     */
    public final r2.d3_2 cartKeyState;
    public final TeltazaCartStore cartStore;
    public final NavController navigator;
    /**
     * Applied to the list modifier through z3.e_2.a, after the background and before the list tag.
     */
    public final FlingDismissConnection flingDismissConnection;
    /**
     * Feeds three places. Its topInset becomes the list's top padding, its progress goes to the
     * toolbar, and the object itself goes, together with toolbarHeightState, to the SizeCallbacks
     * attached to the toolbar.
     */
    public final SpotlightBannerScrollState spotlightBannerScrollState;
    /**
     * The same list state goes to the list, the cart summary content and the checkout bar content.
     */
    public final t1.w_2 listState;
    /**
     * A non-null value is required before the summary block is composed. The holder is also passed
     * to nearly every action, toolbar, nudge, summary and bar callback.
     */
    public final r2.d3_2 cartSummaryState;
    public final r2.z0_2 selectionState;
    public final ProductViewModel productViewModel;
    public final TeltazaAnalytics teltazaAnalytics;
    public final r2.y0_2 counterState;
    public final r2.d3_2 itemsState;
    public final CoroutineScope scope;
    public final DeeplinkHandler deeplinkHandler;
    public final r2.d3_2 sectionsState;
    /**
     * The nudge card is composed only while this holds a non-null CartNudge and nudgeHiddenState
     * holds false.
     */
    public final r2.d3_2 cartNudgeState;
    public final r2.d3_2 nudgeHiddenState;
    public final ActionCallback actionCallback;
    /**
     * Only picks the toolbar tag string, teltaza_l1_floating_toolbar or teltaza_l1_solid_toolbar.
     */
    public final boolean floatingToolbar;
    public final r2.d3_2 nudgeSourceState;
    /**
     * When true, the summary leaves with the plain i1.v0_2.b value even if animateSummaryState is
     * true.
     */
    public final boolean skipSummaryExit;
    /**
     * Visibility flag passed directly to the i1.x_2.c call that wraps CheckoutBarContent.
     */
    public final boolean showCheckoutBar;
    /**
     * These two sets are passed only to TeltazaListContent and are not among its checked inputs. A
     * rebuilt list content therefore picks up new sets only when some checked input is flagged as
     * well.
     */
    public final Set seenIds;
    public final Set selectedIds;
    /**
     * Passed to every analytics-bearing callback and to both content classes, alongside the
     * tracker.
     */
    public final String screenName;
    public final r2.z0_2 checkoutState;
    public final r2.z0_2 couponState;
    public final r2.z0_2 offerState;
    public final r2.y0_2 quantityState;
    public final r2.z0_2 bannerState;
    public final r2.z0_2 toastState;
    public final r2.d3_2 headerState;
    /**
     * Given to the toolbar's SizeCallbacks and to CartSummaryContent, which links the toolbar's
     * size to the summary.
     */
    public final r2.y0_2 toolbarHeightState;
    /**
     * Never called directly here. ActionLambdas variant 11 wraps it together with analytics and
     * the summary and selection holders.
     */
    public final Function0 onBackClick;
    public final boolean toolbarEnabled;
    /**
     * Passed only to CartNudgeEffect.
     */
    public final r2.z0_2 nudgeShownState;
    /**
     * Used by the nudge dismiss action (NudgeActions variant 9) and by CheckoutBarContent.
     */
    public final AppPreferences appPreferences;
    /**
     * The sheet is composed only while this holds true. The nudge click action and every sheet
     * callback receive the holder.
     */
    public final r2.z0_2 showSheetState;
    /**
     * The summary is visible only when this and summaryVisibleState both hold true. For example,
     * enabled true and visible false keeps it hidden.
     */
    public final r2.d3_2 summaryEnabledState;
    public final r2.z0_2 summaryVisibleState;
    /**
     * When false, the summary enters and leaves with the plain i1.u0_2.b and i1.v0_2.b values
     * instead of the timed specs.
     */
    public final r2.z0_2 animateSummaryState;
    /**
     * This field goes only to CartSummaryContent and CheckoutBarContent. The nudge block uses a
     * separate density read from composer.k(h4.m1_2.h).
     */
    public final e5.c_2 density;
    /**
     * A non-null String here adds the error toast box showing that text.
     */
    public final r2.z0_2 errorMessageState;
    /**
     * These three sheet holders, together with sheetValueState and cartKeyState, go to the sheet
     * callbacks built in the sheet block.
     */
    public final r2.z0_2 sheetQuantityState;
    public final r2.z0_2 sheetNoteState;
    public final r2.z0_2 sheetOptionState;

    /**
     * Builds the kind-0 instance. The kind-1 constructor below takes the same values but places
     * darshanList after listState, so the two signatures differ and only kind distinguishes the
     * resulting objects.
     */
    public TeltazaL1Content(DarshanList darshanList, r2.d3_2 sheetValueState, FormEventTracker formEventTracker,
            r2.d3_2 cartKeyState, TeltazaCartStore cartStore, NavController navigator,
            FlingDismissConnection flingDismissConnection, SpotlightBannerScrollState spotlightBannerScrollState,
            t1.w_2 listState, r2.d3_2 cartSummaryState, r2.z0_2 selectionState, ProductViewModel productViewModel,
            TeltazaAnalytics teltazaAnalytics, r2.y0_2 counterState, r2.d3_2 itemsState, CoroutineScope scope,
            DeeplinkHandler deeplinkHandler, r2.d3_2 sectionsState, r2.d3_2 cartNudgeState,
            r2.d3_2 nudgeHiddenState, ActionCallback actionCallback, boolean floatingToolbar,
            r2.d3_2 nudgeSourceState, boolean skipSummaryExit, boolean showCheckoutBar, Set seenIds,
            Set selectedIds, String screenName, r2.z0_2 checkoutState, r2.z0_2 couponState, r2.z0_2 offerState,
            r2.y0_2 quantityState, r2.z0_2 bannerState, r2.z0_2 toastState, r2.d3_2 headerState,
            r2.y0_2 toolbarHeightState, Function0 onBackClick, boolean toolbarEnabled, r2.z0_2 nudgeShownState,
            AppPreferences appPreferences, r2.z0_2 showSheetState, r2.d3_2 summaryEnabledState,
            r2.z0_2 summaryVisibleState, r2.z0_2 animateSummaryState, e5.c_2 density, r2.z0_2 errorMessageState,
            r2.z0_2 sheetQuantityState, r2.z0_2 sheetNoteState, r2.z0_2 sheetOptionState) {
        // Fixed at 0 so that invoke takes the scaffold branch.
        this.kind = 0;
        this.darshanList = darshanList;
        this.sheetValueState = sheetValueState;
        this.formEventTracker = formEventTracker;
        this.cartKeyState = cartKeyState;
        this.cartStore = cartStore;
        this.navigator = navigator;
        this.flingDismissConnection = flingDismissConnection;
        this.spotlightBannerScrollState = spotlightBannerScrollState;
        this.listState = listState;
        this.cartSummaryState = cartSummaryState;
        this.selectionState = selectionState;
        this.productViewModel = productViewModel;
        this.teltazaAnalytics = teltazaAnalytics;
        this.counterState = counterState;
        this.itemsState = itemsState;
        this.scope = scope;
        this.deeplinkHandler = deeplinkHandler;
        this.sectionsState = sectionsState;
        this.cartNudgeState = cartNudgeState;
        this.nudgeHiddenState = nudgeHiddenState;
        this.actionCallback = actionCallback;
        this.floatingToolbar = floatingToolbar;
        this.nudgeSourceState = nudgeSourceState;
        this.skipSummaryExit = skipSummaryExit;
        this.showCheckoutBar = showCheckoutBar;
        this.seenIds = seenIds;
        this.selectedIds = selectedIds;
        this.screenName = screenName;
        this.checkoutState = checkoutState;
        this.couponState = couponState;
        this.offerState = offerState;
        this.quantityState = quantityState;
        this.bannerState = bannerState;
        this.toastState = toastState;
        this.headerState = headerState;
        this.toolbarHeightState = toolbarHeightState;
        this.onBackClick = onBackClick;
        this.toolbarEnabled = toolbarEnabled;
        this.nudgeShownState = nudgeShownState;
        this.appPreferences = appPreferences;
        this.showSheetState = showSheetState;
        this.summaryEnabledState = summaryEnabledState;
        this.summaryVisibleState = summaryVisibleState;
        this.animateSummaryState = animateSummaryState;
        this.density = density;
        this.errorMessageState = errorMessageState;
        this.sheetQuantityState = sheetQuantityState;
        this.sheetNoteState = sheetNoteState;
        this.sheetOptionState = sheetOptionState;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (this.kind) {
            case 0:
                {
                    r2.o_2 composerArg = (r2.o_2) o1;
                    int changed = (Integer) o2;
                    // The low two bits decide the call to U. For example, changed=2 or changed=6
                    // gives (changed & 3)=2, so shouldRender is false, while changed=0, 1 or 3
                    // gives true.
                    boolean shouldRender = (changed & 3) != 2;
                    // The lowest bit alone. For example, changed=3 gives 1 and changed=2 gives 0.
                    int forceFlag = changed & 1;
                    r2.s_2 composer = (r2.s_2) composerArg;
                    if (composer.U(forceFlag, shouldRender)) {
                        ((AppTheme) (ThemeTokens) composer.k(ThemeLocals.localTheme)).getClass();
                        // The kind-1 list background reads the same palette value, so the scaffold
                        // and the list share one colour.
                        long backgroundColor = AppTheme.palette.background;
                        DarshanList darshanList = this.darshanList;
                        // The inner instance gets every field of this one unchanged and is wrapped
                        // by z2.e_2.d with the composer before being passed as the scaffold body.
                        ScreenScaffold.Scaffold(darshanList, backgroundColor,
                                z2.e_2.d(644517023,
                                new TeltazaL1Content(sheetValueState, formEventTracker, cartKeyState, cartStore,
                                navigator, flingDismissConnection, spotlightBannerScrollState, listState, darshanList,
                                cartSummaryState, selectionState, productViewModel, teltazaAnalytics, counterState,
                                itemsState, scope, deeplinkHandler, sectionsState, cartNudgeState, nudgeHiddenState,
                                actionCallback, floatingToolbar, nudgeSourceState, skipSummaryExit, showCheckoutBar,
                                seenIds, selectedIds, screenName, checkoutState, couponState, offerState,
                                quantityState, bannerState, toastState, headerState, toolbarHeightState, onBackClick,
                                toolbarEnabled, nudgeShownState, appPreferences, showSheetState, summaryEnabledState,
                                summaryVisibleState, animateSummaryState, density, errorMessageState,
                                sheetQuantityState, sheetNoteState, sheetOptionState), composer), composer,
                                392, 0);
                    } else {
                        // Reached when U rejects the mask. Nothing is emitted on this path.
                        composer.X();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    r2.o_2 composerArg = (r2.o_2) o1;
                    int changed = (Integer) o2;
                    // Bottom alignment is shared by the nudge spacer, the nudge card and the toast
                    // area.
                    f3.j_2 bottomAlignment = f3.c_2.h;
                    boolean shouldRender = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    r2.s_2 composer = (r2.s_2) composerArg;
                    if (composer.U(forceFlag, shouldRender)) {
                        f3.o_2 modifier = f3.o_2.b;
                        // Full-size screen box, tagged teltaza_l1_screen. The list and toolbar are
                        // its children in order, followed by the conditional nudge, summary, bar
                        // and toast.
                        f3.r_2 screenModifier = h4.t1_2.k(r1.m2.d(modifier, 1.0F), "teltaza_l1_screen");
                        f3.j_2 defaultAlignment = f3.c_2.a;
                        e4.x0_2 screenPolicy = r1.q_2.d(defaultAlignment, false);
                        // The node sequence starts here: key hash, locals, modifier, h0, then
                        // l(nodeFactory) when S is set or r0 otherwise, and then policy, locals,
                        // key hash and modifier are written in that order. The toolbar, nudge
                        // card, toast area and toast box repeat the same sequence. Each is later
                        // matched by a q(true).
                        int screenKeyHash = Long.hashCode(composer.T);
                        r2.q1_2 screenLocals = composer.m();
                        f3.r_2 screenNodeModifier = f3.a_2.c(screenModifier, composer);
                        g4.j_2.o.getClass();
                        g4.h nodeFactory = g4.i_2.b;
                        composer.h0();
                        if (composer.S) {
                            composer.l(nodeFactory);
                        } else {
                            composer.r0();
                        }
                        g4.g setMeasurePolicy = g4.i_2.f;
                        r2.i_2.J(screenPolicy, setMeasurePolicy, composer);
                        g4.g setLocals = g4.i_2.e;
                        r2.i_2.J(screenLocals, setLocals, composer);
                        // This first node writes the key hash with r2.i_2.w and then applies it
                        // with F. The later nodes do both steps through i1.x0_2.v.
                        Integer keyHash = screenKeyHash;
                        g4.g setKeyHash = g4.i_2.g_2;
                        r2.i_2.w(composer, keyHash, setKeyHash);
                        g4.d_2 applyKeyHash = g4.i_2.h_2;
                        r2.i_2.F(composer, applyKeyHash);
                        g4.g setModifier = g4.i_2.d;
                        r2.i_2.J(screenNodeModifier, setModifier, composer);
                        f3.r_2 listSizeModifier = r1.m2.d(modifier, 1.0F);
                        ((AppTheme) (ThemeTokens) composer.k(ThemeLocals.localTheme)).getClass();
                        long backgroundColor = AppTheme.palette.background;
                        m3.r0 backgroundShape = m3.g0_2.b;
                        // List modifier order: full size, then the theme background with
                        // m3.g0_2.b, then the fling connection, then the list tag.
                        f3.r_2 listModifier = h4.t1_2.k(z3.e_2.a(l1.m_2.g(listSizeModifier, backgroundColor,
                                backgroundShape), this.flingDismissConnection, null), "teltaza_l1_list");
                        SpotlightBannerScrollState spotlight = this.spotlightBannerScrollState;
                        // Only the top inset is non-zero. The list starts below the spotlight
                        // banner's inset while the other sides stay 0.
                        r1.z1_2 listPadding = r1.e_2.d(0.0F, spotlight.topInset, 0.0F, 0.0F, 13);
                        DarshanList darshanList = this.darshanList;
                        // listInvalid collects checks on fifteen inputs, from darshanList through
                        // spotlight. The bitwise | evaluates every check on every pass instead of
                        // stopping at the first true one. checkoutState, couponState, offerState
                        // and the other z0_2 holders passed below are not among these checks.
                        boolean listInvalid = composer.i(darshanList);
                        r2.d3_2 cartSummaryState = this.cartSummaryState;
                        listInvalid |= composer.g(cartSummaryState);
                        r2.z0_2 selectionState = this.selectionState;
                        listInvalid |= composer.g(selectionState);
                        ProductViewModel productViewModel = this.productViewModel;
                        listInvalid |= composer.i(productViewModel);
                        TeltazaAnalytics teltazaAnalytics = this.teltazaAnalytics;
                        listInvalid |= composer.i(teltazaAnalytics);
                        r2.y0_2 counterState = this.counterState;
                        listInvalid |= composer.g(counterState);
                        r2.d3_2 itemsState = this.itemsState;
                        listInvalid |= composer.g(itemsState);
                        CoroutineScope scope = this.scope;
                        listInvalid |= composer.i(scope);
                        t1.w_2 listState = this.listState;
                        listInvalid |= composer.g(listState);
                        DeeplinkHandler deeplinkHandler = this.deeplinkHandler;
                        listInvalid |= composer.i(deeplinkHandler);
                        r2.d3_2 sectionsState = this.sectionsState;
                        listInvalid |= composer.g(sectionsState);
                        r2.d3_2 cartNudgeState = this.cartNudgeState;
                        listInvalid |= composer.g(cartNudgeState);
                        r2.d3_2 nudgeHiddenState = this.nudgeHiddenState;
                        listInvalid |= composer.g(nudgeHiddenState);
                        ActionCallback actionCallback = this.actionCallback;
                        listInvalid |= composer.g(actionCallback) | composer.i(spotlight);
                        // Read back before deciding. The stored list content is reused unless a
                        // check flagged or the value equals the r2.n_2.a sentinel.
                        Object listContent = composer.R();
                        String screenName = this.screenName;
                        r2.f_2 empty = r2.n_2.a;
                        if (listInvalid || listContent == empty) {
                            // The content receives twenty-five values, including the unchecked
                            // seenIds and selectedIds and the coupon, offer, quantity, banner and
                            // toast holders.
                            listContent = new TeltazaListContent(darshanList, productViewModel, teltazaAnalytics,
                                    counterState, selectionState, deeplinkHandler, seenIds, selectedIds,
                                    actionCallback, spotlight, cartSummaryState, screenName, checkoutState, itemsState,
                                    scope, listState, couponState, offerState, quantityState, bannerState, toastState,
                                    sectionsState, cartNudgeState, nudgeHiddenState, headerState);
                            composer.o0(listContent);
                        }
                        // The list gets its modifier, the shared listState, the top-only padding
                        // and the content cast to Function1.
                        androidx.room.p0_2.c(listModifier, listState, listPadding, null, null, null, false, null,
                                (Function1) listContent, composer, 0, 504);
                        f3.j_2 topAlignment = f3.c_2.b;
                        r1.t_2 boxScope = r1.t_2.a;
                        // The toolbar box is aligned to the top of the screen box through
                        // boxScope.b.
                        f3.r_2 toolbarAligned = boxScope.b(modifier, topAlignment);
                        boolean spotlightChanged = composer.i(spotlight);
                        Object sizeCallback = composer.R();
                        r2.y0_2 toolbarHeightState = this.toolbarHeightState;
                        if (spotlightChanged || sizeCallback == empty) {
                            // SizeCallbacks variant 27 ties spotlight and toolbarHeightState
                            // together. It is rebuilt only when spotlight is flagged, because
                            // toolbarHeightState is not checked.
                            sizeCallback = new SizeCallbacks(27, spotlight, toolbarHeightState);
                            composer.o0(sizeCallback);
                        }
                        f3.r_2 toolbarModifier = h4.t1_2.k(e4.d0_2.n(toolbarAligned, (Function1) sizeCallback),
                                floatingToolbar ? "teltaza_l1_floating_toolbar" : "teltaza_l1_solid_toolbar");
                        e4.x0_2 toolbarPolicy = r1.q_2.d(defaultAlignment, false);
                        int toolbarKeyHash = Long.hashCode(composer.T);
                        r2.q1_2 toolbarLocals = composer.m();
                        f3.r_2 toolbarNodeModifier = f3.a_2.c(toolbarModifier, composer);
                        composer.h0();
                        if (composer.S) {
                            composer.l(nodeFactory);
                        } else {
                            composer.r0();
                        }
                        r2.i_2.J(toolbarPolicy, setMeasurePolicy, composer);
                        r2.i_2.J(toolbarLocals, setLocals, composer);
                        i1.x0_2.v(toolbarKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        r2.i_2.J(toolbarNodeModifier, setModifier, composer);
                        // Banner progress goes straight to the toolbar so it can follow the
                        // spotlight scroll.
                        r2.d3_2 bannerProgress = spotlight.progress;
                        // The back action depends on the summary, selection, analytics and
                        // onBackClick inputs. navigator is not part of it.
                        boolean backInvalid = composer.g(cartSummaryState) | composer.g(selectionState)
                                | composer.i(teltazaAnalytics);
                        Function0 onBackClick = this.onBackClick;
                        backInvalid |= composer.g(onBackClick);
                        Object backAction = composer.R();
                        if (backInvalid || backAction == empty) {
                            // ActionLambdas variant 11 wraps onBackClick together with analytics,
                            // screenName and the summary and selection holders.
                            backAction = new ActionLambdas(teltazaAnalytics, screenName, onBackClick,
                                    cartSummaryState, selectionState, 11);
                            composer.o0(backAction);
                        }
                        Function0 firstAction = (Function0) backAction;
                        boolean secondInvalid = composer.g(cartSummaryState) | composer.g(selectionState)
                                | composer.i(teltazaAnalytics);
                        NavController navigator = this.navigator;
                        secondInvalid |= composer.i(navigator);
                        Object secondRemembered = composer.R();
                        if (secondInvalid || secondRemembered == empty) {
                            // ToolbarActions variant 0 and variant 1 below share the same inputs
                            // and differ only in the last argument.
                            secondRemembered = new ToolbarActions(teltazaAnalytics, screenName, navigator,
                                    cartSummaryState, selectionState, 0);
                            composer.o0(secondRemembered);
                        }
                        Function0 secondAction = (Function0) secondRemembered;
                        boolean thirdInvalid = composer.g(cartSummaryState) | composer.g(selectionState)
                                | composer.i(teltazaAnalytics) | composer.i(navigator);
                        Object thirdRemembered = composer.R();
                        if (thirdInvalid || thirdRemembered == empty) {
                            thirdRemembered = new ToolbarActions(teltazaAnalytics, screenName, navigator,
                                    cartSummaryState, selectionState, 1);
                            composer.o0(thirdRemembered);
                        }
                        // Argument order is back action, variant 0, variant 1, toolbarEnabled and
                        // banner progress.
                        TeltazaL1Widgets.Toolbar(firstAction, secondAction, (Function0) thirdRemembered,
                                toolbarEnabled, bannerProgress, composer, 0);
                        // Closes the toolbar node opened above.
                        composer.q(true);
                        CartNudge nudge = (CartNudge) cartNudgeState.getValue();
                        r2.d3_2 cartKeyState = this.cartKeyState;
                        AppPreferences appPreferences = this.appPreferences;
                        r2.z0_2 showSheetState = this.showSheetState;
                        // Both conditions must hold. For example, a non-null nudge with
                        // nudgeHiddenState true skips the card, and this branch then only calls d0
                        // and q(false).
                        if (nudge != null && !(Boolean) nudgeHiddenState.getValue()) {
                            composer.d0(-116353486);
                            // The holder is read again and null-checked, so cta may still be null
                            // and CartNudgeCard must accept a null cta.
                            CartNudge currentNudge = (CartNudge) cartNudgeState.getValue();
                            CheckoutCta cta;
                            if (currentNudge != null) {
                                cta = currentNudge.cta;
                            } else {
                                cta = null;
                            }
                            // Dividing milliseconds by 1000 gives whole seconds, the same unit as
                            // processDateUnix.
                            long now = System.currentTimeMillis() / 1000L;
                            Long processDate;
                            boolean processingSoon;
                            // the countdown only shows when processing starts within the next 48 hours
                            if (cta != null && (processDate = cta.processDateUnix) != null && processDate > now
                                    && processDate - now <= 172800L) {
                                processingSoon = true;
                            } else {
                                processingSoon = false;
                            }
                            String cartKey = (String) cartKeyState.getValue();
                            // The effect is rebuilt when the summary, selection, analytics, cart
                            // key holder, cta or nudgeSourceState is flagged. nudgeShownState is
                            // passed in but not checked.
                            boolean effectInvalid = composer.g(cartSummaryState) | composer.g(selectionState)
                                    | composer.i(teltazaAnalytics) | composer.g(cartKeyState) | composer.g(cta);
                            r2.d3_2 nudgeSourceState = this.nudgeSourceState;
                            effectInvalid |= composer.g(nudgeSourceState);
                            Object nudgeEffect = composer.R();
                            if (effectInvalid || nudgeEffect == empty) {
                                nudgeEffect = new CartNudgeEffect(teltazaAnalytics, screenName, cta, nudgeShownState,
                                        cartSummaryState, selectionState, cartKeyState, nudgeSourceState, null);
                                composer.o0(nudgeEffect);
                            }
                            // The effect is given to r2.i_2.h with the current cart key as its key
                            // value and the effect cast to Function2.
                            r2.i_2.h(cartKey, (Function2) nudgeEffect, composer);
                            // The two branches call d0 with different constants and both end with
                            // q(false), so the calls stay paired whichever branch runs. The nudge,
                            // summary, toast and sheet blocks use the same pattern.
                            if (processingSoon) {
                                composer.d0(-115110045);
                                // The date is taken from cta again. It is the key value for the
                                // countdown effect below.
                                Long countdownDate = cta != null ? cta.processDateUnix : null;
                                boolean analyticsChanged = composer.i(teltazaAnalytics);
                                Object countdownEffect = composer.R();
                                if (analyticsChanged || countdownEffect == empty) {
                                    // androidx.lifecycle.s_2 variant 18 carries analytics and
                                    // screenName. It is rebuilt only when teltazaAnalytics is
                                    // flagged.
                                    countdownEffect = new androidx.lifecycle.s_2(18, teltazaAnalytics, screenName,
                                            null);
                                    composer.o0(countdownEffect);
                                }
                                r2.i_2.h(countdownDate, (Function2) countdownEffect, composer);
                                composer.q(false);
                            } else {
                                composer.d0(-114704503);
                                composer.q(false);
                            }
                            // The density is read from composer.k(h4.m1_2.h), not from the density
                            // field. All pixel and dp conversions in the nudge block use this
                            // value.
                            e5.c_2 localDensity = (e5.c_2) composer.k(h4.m1_2.h);
                            r2.d3_2 bottomBarHeightState = b1.a_2.x(BottomBarMetrics.heightPx, composer);
                            float bottomBarHeight = localDensity.Y(
                                    ((Number) bottomBarHeightState.getValue()).intValue());
                            e5.f_2 bottomBarDp = new e5.f_2(bottomBarHeight);
                            // A height of 0 or less drops the value, making the padding below 0.
                            if (((Number) bottomBarHeightState.getValue()).intValue() <= 0) {
                                bottomBarDp = null;
                            }
                            // For example, if Y converts the bar height to 56, the padding is 56 +
                            // 8 = 64. With no bottom bar it is 0.
                            float bottomBarPadding = bottomBarDp != null ? bottomBarDp.a + 8 : 0;
                            r2.d3_2 anchorState = b1.a_2.x(NudgeAnchor.anchorY, composer);
                            Object positionHolder = composer.R();
                            // Created once with a null initial value and kept afterwards. Only the
                            // sentinel test guards it, so no input change replaces it.
                            if (positionHolder == empty) {
                                positionHolder = r2.i_2.y(null);
                                composer.o0(positionHolder);
                            }
                            r2.z0_2 positionState = (r2.z0_2) positionHolder;
                            // Zero-size spacer aligned to the bottom and padded by
                            // nudgeVerticalPadding. PositionCallbacks variant 18 receives
                            // positionState, so the spacer's position is available to the overlap
                            // calculation below.
                            f3.r_2 nudgeAreaModifier = r1.e_2.r(boxScope.b(modifier, bottomAlignment));
                            float verticalPadding = TeltazaL1Widgets.nudgeVerticalPadding;
                            f3.r_2 paddedModifier = r1.e_2.B(nudgeAreaModifier, 0.0F, 0.0F, 0.0F,
                                    verticalPadding, 7);
                            Object positionCallback = composer.R();
                            if (positionCallback == empty) {
                                positionCallback = new PositionCallbacks(positionState, 18);
                                composer.o0(positionCallback);
                            }
                            f3.r_2 spacerModifier = e4.d0_2.l(paddedModifier, (Function1) positionCallback);
                            // The spacer is sized with overlapPadding while it still holds 0. The
                            // value computed afterwards only affects the nudge card.
                            float overlapPadding = 0;
                            r1.e_2.e(r1.m2.p(spacerModifier, overlapPadding), composer);
                            Float anchorY = (Float) anchorState.getValue();
                            Float spacerY = (Float) positionState.getValue();
                            // Runs only when both anchor and spacer positions are known. Otherwise
                            // overlapPadding stays 0.
                            if (anchorY != null && spacerY != null) {
                                // For example, spacerY=900 and anchorY=700 give a 200 pixel
                                // difference. b0 converts it, and nudgeExtraSpacing is added
                                // before the result is combined with 0 through n80.q_2.b.
                                float overlapDp = localDensity.b0(spacerY - anchorY)
                                        + TeltazaL1Widgets.nudgeExtraSpacing;
                                overlapPadding = ((e5.f_2) n80.q_2.b(new e5.f_2(overlapDp),
                                        new e5.f_2(overlapPadding))).a;
                            }
                            // The bottom-bar padding and the overlap padding are combined through
                            // x70.b_2.b, and the result drives the animated value labelled
                            // cartNudgeBottomStackPadding.
                            r2.d3_2 stackPadding = j1.f_2.a(((e5.f_2) x70.b_2.b(new e5.f_2(bottomBarPadding),
                                    new e5.f_2(overlapPadding))).a, j1.e_2.l(200, 6, null),
                                    "cartNudgeBottomStackPadding", composer, 432, 8);
                            // The animated padding is also converted back with y0 so that
                            // CartNudgeCard receives it as an int.
                            int stackPaddingPx = localDensity.y0(((e5.f_2) stackPadding.getValue()).a);
                            // The card is bottom aligned, padded by 16 and nudgeVerticalPadding,
                            // and then given the animated stack padding before the card tag.
                            f3.r_2 nudgeCardModifier = h4.t1_2.k(r1.e_2.B(r1.e_2.y(r1.e_2.r(boxScope.b(modifier,
                                    bottomAlignment)), 16, verticalPadding), 0.0F, 0.0F, 0.0F,
                                    ((e5.f_2) stackPadding.getValue()).a, 7), "teltaza_l1_cart_nudge_card");
                            e4.x0_2 nudgePolicy = r1.q_2.d(defaultAlignment, false);
                            int nudgeKeyHash = Long.hashCode(composer.T);
                            r2.q1_2 nudgeLocals = composer.m();
                            f3.r_2 nudgeNodeModifier = f3.a_2.c(nudgeCardModifier, composer);
                            composer.h0();
                            if (composer.S) {
                                composer.l(nodeFactory);
                            } else {
                                composer.r0();
                            }
                            r2.i_2.J(nudgePolicy, setMeasurePolicy, composer);
                            r2.i_2.J(nudgeLocals, setLocals, composer);
                            i1.x0_2.v(nudgeKeyHash, composer, setKeyHash, composer, applyKeyHash);
                            r2.i_2.J(nudgeNodeModifier, setModifier, composer);
                            // The click action has the widest set of checks. It adds
                            // cartNudgeState and navigator to the effect's inputs.
                            boolean clickInvalid = composer.g(cartSummaryState) | composer.g(selectionState)
                                    | composer.i(teltazaAnalytics) | composer.g(cartKeyState) | composer.g(cta)
                                    | composer.g(nudgeSourceState) | composer.g(cartNudgeState)
                                    | composer.i(navigator);
                            Object clickAction = composer.R();
                            if (clickInvalid || clickAction == empty) {
                                // CartNudgeClickAction also gets showSheetState, which links a
                                // nudge click to the sheet block at the end of this branch.
                                clickAction = new CartNudgeClickAction(teltazaAnalytics, screenName, cta, navigator,
                                        cartSummaryState, selectionState, cartKeyState, nudgeSourceState,
                                        cartNudgeState, showSheetState);
                                composer.o0(clickAction);
                            }
                            Function0 onNudgeClick = (Function0) clickAction;
                            boolean dismissNudgeInvalid = composer.g(cartSummaryState) | composer.g(selectionState)
                                    | composer.i(teltazaAnalytics) | composer.g(cta) | composer.i(appPreferences);
                            Object dismissNudgeAction = composer.R();
                            if (dismissNudgeInvalid || dismissNudgeAction == empty) {
                                // NudgeActions variant 9 uses appPreferences together with cta,
                                // analytics and the summary and selection holders.
                                dismissNudgeAction = new NudgeActions(teltazaAnalytics, cta, screenName,
                                        appPreferences, cartSummaryState, selectionState, 9);
                                composer.o0(dismissNudgeAction);
                            }
                            TeltazaL1Widgets.CartNudgeCard(cta, processingSoon, onNudgeClick,
                                    (Function0) dismissNudgeAction, stackPaddingPx, composer, 0);
                            // The first call closes the nudge card node, and the second closes the
                            // group opened by d0(-116353486).
                            composer.q(true);
                            composer.q(false);
                        } else {
                            composer.d0(-109904215);
                            composer.q(false);
                        }
                        // The summary block is skipped entirely when cartSummaryState holds null,
                        // whatever the visibility flags say.
                        CartSummary summary = (CartSummary) cartSummaryState.getValue();
                        e5.c_2 density = this.density;
                        if (summary != null) {
                            composer.d0(-108849006);
                            boolean summaryVisible;
                            if ((Boolean) summaryEnabledState.getValue()
                                    && (Boolean) summaryVisibleState.getValue()) {
                                summaryVisible = true;
                            } else {
                                summaryVisible = false;
                            }
                            r2.d3_2 animateSummaryState = this.animateSummaryState;
                            i1.u0_2 summaryEnter;
                            // Each branch picks its pair of specs, joined with a, from the same
                            // animateSummaryState value.
                            if ((Boolean) animateSummaryState.getValue()) {
                                summaryEnter = i1.o0_2.c(j1.e_2.l(250, 6, null), 12)
                                        .a(i1.o0_2.e(j1.e_2.l(250, 6, null), 2));
                            } else {
                                summaryEnter = i1.u0_2.b;
                            }
                            // The timed exit needs animateSummaryState true and skipSummaryExit
                            // false. For example, animate true with skip true gives i1.v0_2.b.
                            i1.v0_2 summaryExit = ((Boolean) animateSummaryState.getValue()).booleanValue()
                                    && !skipSummaryExit
                                    ? i1.o0_2.i(j1.e_2.l(220, 6, null), 12).a(i1.o0_2.g(j1.e_2.l(180, 6, null), 2))
                                    : i1.v0_2.b;
                            // The summary content is built fresh on every pass without the R/o0
                            // check and is then wrapped by z2.e_2.d.
                            CartSummaryContent summaryContent = new CartSummaryContent(density, toolbarHeightState,
                                    teltazaAnalytics, itemsState, productViewModel, selectionState, scope, listState,
                                    deeplinkHandler, cartSummaryState, screenName, couponState, offerState,
                                    quantityState, bannerState, toastState);
                            i1.x_2.c(summaryVisible, null, summaryEnter, summaryExit, null,
                                    z2.e_2.d(-92629649, summaryContent, composer), composer, 196608, 18);
                            composer.q(false);
                        } else {
                            composer.d0(-102799511);
                            composer.q(false);
                        }
                        // The checkout bar always uses these fixed enter and exit specs. Only
                        // showCheckoutBar decides its visibility.
                        i1.u0_2 barEnter = i1.o0_2.e(j1.e_2.l(200, 6, null), 2);
                        i1.v0_2 barExit = i1.o0_2.g(j1.e_2.l(300, 6, null), 2);
                        z2.d_2 barContent = z2.e_2.d(1275465729,
                                new CheckoutBarContent(teltazaAnalytics, scope, appPreferences, density,
                                        productViewModel, selectionState, listState, deeplinkHandler, screenName,
                                        cartSummaryState, checkoutState, couponState, offerState), composer);
                        i1.x_2.c(showCheckoutBar, null, barEnter, barExit, null, barContent, composer, 200064, 18);
                        // The toast block is skipped when the holder is null. An empty String
                        // still shows the box.
                        String errorMessage = (String) errorMessageState.getValue();
                        if (errorMessage == null) {
                            composer.d0(-99512644);
                            composer.q(false);
                        } else {
                            composer.d0(-99512643);
                            f3.r_2 toastAreaModifier = r1.e_2.r(boxScope.b(modifier, bottomAlignment));
                            float toastPadding = 16;
                            // The toast area is bottom aligned, padded by toastPadding on two
                            // sides and by 100 on another, and tagged teltaza_l1_error_toast.
                            f3.r_2 toastModifier = h4.t1_2.k(r1.e_2.B(toastAreaModifier, toastPadding, 0.0F,
                                    toastPadding, 100, 2), "teltaza_l1_error_toast");
                            e4.x0_2 toastPolicy = r1.q_2.d(topAlignment, false);
                            int toastKeyHash = Long.hashCode(composer.T);
                            r2.q1_2 toastLocals = composer.m();
                            f3.r_2 toastNodeModifier = f3.a_2.c(toastModifier, composer);
                            composer.h0();
                            if (composer.S) {
                                composer.l(nodeFactory);
                            } else {
                                composer.r0();
                            }
                            r2.i_2.J(toastPolicy, setMeasurePolicy, composer);
                            r2.i_2.J(toastLocals, setLocals, composer);
                            i1.x0_2.v(toastKeyHash, composer, setKeyHash, composer, applyKeyHash);
                            r2.i_2.J(toastNodeModifier, setModifier, composer);
                            // The inner box is clipped by z1.h.b(20), given the literal colour
                            // with the shared shape, and padded by toastPadding and 8.
                            f3.r_2 toastBoxModifier = r1.e_2.y(l1.m_2.g(j3.g.c(modifier, z1.h.b(20)),
                                    m3.g0_2.e(3422552064L), backgroundShape), toastPadding, 8);
                            e4.x0_2 toastBoxPolicy = r1.q_2.d(defaultAlignment, false);
                            int toastBoxKeyHash = Long.hashCode(composer.T);
                            r2.q1_2 toastBoxLocals = composer.m();
                            f3.r_2 toastBoxNodeModifier = f3.a_2.c(toastBoxModifier, composer);
                            composer.h0();
                            if (composer.S) {
                                composer.l(nodeFactory);
                            } else {
                                composer.r0();
                            }
                            r2.i_2.J(toastBoxPolicy, setMeasurePolicy, composer);
                            r2.i_2.J(toastBoxLocals, setLocals, composer);
                            i1.x0_2.v(toastBoxKeyHash, composer, setKeyHash, composer, applyKeyHash);
                            r2.i_2.J(toastBoxNodeModifier, setModifier, composer);
                            long textColor = m3.w_2.d;
                            f3.r_2 textModifier = h4.t1_2.k(modifier, "teltaza_on_pre_scroll_msg");
                            Object textLayoutCallback = composer.R();
                            if (textLayoutCallback == empty) {
                                // ToastTextCallbacks variant 2 is stored once, guarded only by the
                                // sentinel test.
                                textLayoutCallback = new ToastTextCallbacks(2);
                                composer.o0(textLayoutCallback);
                            }
                            AppText.Text(errorMessage, null, (Function1) textLayoutCallback, textModifier, textColor,
                                    null, 0, false, 0, 0, null, composer, 28032, 0, 2018);
                            // The three calls close the toast box, the toast area node and the
                            // d0(-99512643) group, in that order.
                            composer.q(true);
                            composer.q(true);
                            composer.q(false);
                        }
                        // Closes the screen box, so the sheet below is composed after that box and
                        // not inside it.
                        composer.q(true);
                        // The sheet block runs only while showSheetState holds true. The nudge
                        // click action and the sheet callbacks all hold this same holder.
                        if ((Boolean) showSheetState.getValue()) {
                            composer.d0(-1926233882);
                            r2.d3_2 sheetValueState = this.sheetValueState;
                            String sheetValue = (String) sheetValueState.getValue();
                            boolean sheetValueChanged = composer.g(sheetValueState);
                            FormEventTracker formEventTracker = this.formEventTracker;
                            boolean sheetDismissInvalid = sheetValueChanged | composer.i(formEventTracker)
                                    | composer.g(cartKeyState);
                            Object sheetDismissAction = composer.R();
                            r2.z0_2 sheetQuantityState = this.sheetQuantityState;
                            r2.z0_2 sheetNoteState = this.sheetNoteState;
                            r2.z0_2 sheetOptionState = this.sheetOptionState;
                            if (sheetDismissInvalid || sheetDismissAction == empty) {
                                // SheetActions variant 0 fills the first slot of Sheet, and
                                // variant 1 below fills the last slot. Both take the same holders.
                                sheetDismissAction = new SheetActions(formEventTracker, screenName, sheetQuantityState,
                                        sheetNoteState, sheetValueState, cartKeyState, sheetOptionState,
                                        showSheetState, 0);
                                composer.o0(sheetDismissAction);
                            }
                            Function0 onSheetDismiss = (Function0) sheetDismissAction;
                            boolean sheetSelectInvalid = composer.i(formEventTracker) | composer.g(cartKeyState)
                                    | composer.g(sheetValueState);
                            TeltazaCartStore cartStore = this.cartStore;
                            // The select action also checks cartStore and navigator, because it is
                            // the only sheet callback that receives them.
                            sheetSelectInvalid = sheetSelectInvalid | composer.i(cartStore) | composer.i(navigator);
                            Object sheetSelectAction = composer.R();
                            if (sheetSelectInvalid || sheetSelectAction == empty) {
                                sheetSelectAction = new SheetSelectAction(formEventTracker, screenName, cartStore,
                                        navigator, cartKeyState, sheetQuantityState, sheetValueState, sheetNoteState,
                                        sheetOptionState, showSheetState);
                                composer.o0(sheetSelectAction);
                            }
                            Function1 onSheetSelect = (Function1) sheetSelectAction;
                            boolean sheetLambdaInvalid = composer.i(formEventTracker) | composer.g(cartKeyState)
                                    | composer.g(sheetValueState);
                            Object sheetLambda = composer.R();
                            if (sheetLambdaInvalid || sheetLambda == empty) {
                                // ActionLambdas variant 10 carries the tracker, cart key, sheet
                                // value and quantity holders.
                                sheetLambda = new ActionLambdas(formEventTracker, screenName, cartKeyState,
                                        sheetValueState, sheetQuantityState, 10);
                                composer.o0(sheetLambda);
                            }
                            Function0 onSheetAction = (Function0) sheetLambda;
                            boolean sheetItemInvalid = composer.i(formEventTracker) | composer.g(cartKeyState)
                                    | composer.g(sheetValueState);
                            Object sheetItemAction = composer.R();
                            if (sheetItemInvalid || sheetItemAction == empty) {
                                // SheetItemAction variant 1 receives the note, quantity, option,
                                // cart key and value holders.
                                sheetItemAction = new SheetItemAction(formEventTracker, screenName, sheetNoteState,
                                        sheetQuantityState, sheetOptionState, cartKeyState, sheetValueState, 1);
                                composer.o0(sheetItemAction);
                            }
                            Function1 onSheetItem = (Function1) sheetItemAction;
                            boolean sheetConfirmInvalid = composer.g(sheetValueState) | composer.i(formEventTracker)
                                    | composer.g(cartKeyState);
                            Object sheetConfirmAction = composer.R();
                            if (sheetConfirmInvalid || sheetConfirmAction == empty) {
                                sheetConfirmAction = new SheetActions(formEventTracker, screenName, sheetQuantityState,
                                        sheetNoteState, sheetValueState, cartKeyState, sheetOptionState,
                                        showSheetState, 1);
                                composer.o0(sheetConfirmAction);
                            }
                            // Argument order is first-slot action, select action, null, current
                            // value, action lambda, item action and last-slot action.
                            TeltazaSheet.Sheet(onSheetDismiss, onSheetSelect, null, sheetValue, onSheetAction,
                                    onSheetItem, (Function0) sheetConfirmAction, composer, 0);
                            composer.q(false);
                        } else {
                            composer.d0(-1921429533);
                            composer.q(false);
                        }
                    } else {
                        // Reached when U rejects the mask. None of the screen, nudge, toast or
                        // sheet content is emitted on this path.
                        composer.X();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds the kind-1 instance used as the scaffold body. It is only called from the kind-0
     * branch of invoke, which passes every field through unchanged.
     */
    public TeltazaL1Content(r2.d3_2 sheetValueState, FormEventTracker formEventTracker, r2.d3_2 cartKeyState,
            TeltazaCartStore cartStore, NavController navigator, FlingDismissConnection flingDismissConnection,
            SpotlightBannerScrollState spotlightBannerScrollState, t1.w_2 listState, DarshanList darshanList,
            r2.d3_2 cartSummaryState, r2.z0_2 selectionState, ProductViewModel productViewModel,
            TeltazaAnalytics teltazaAnalytics, r2.y0_2 counterState, r2.d3_2 itemsState, CoroutineScope scope,
            DeeplinkHandler deeplinkHandler, r2.d3_2 sectionsState, r2.d3_2 cartNudgeState,
            r2.d3_2 nudgeHiddenState, ActionCallback actionCallback, boolean floatingToolbar,
            r2.d3_2 nudgeSourceState, boolean skipSummaryExit, boolean showCheckoutBar, Set seenIds,
            Set selectedIds, String screenName, r2.z0_2 checkoutState, r2.z0_2 couponState, r2.z0_2 offerState,
            r2.y0_2 quantityState, r2.z0_2 bannerState, r2.z0_2 toastState, r2.d3_2 headerState,
            r2.y0_2 toolbarHeightState, Function0 onBackClick, boolean toolbarEnabled, r2.z0_2 nudgeShownState,
            AppPreferences appPreferences, r2.z0_2 showSheetState, r2.d3_2 summaryEnabledState,
            r2.z0_2 summaryVisibleState, r2.z0_2 animateSummaryState, e5.c_2 density, r2.z0_2 errorMessageState,
            r2.z0_2 sheetQuantityState, r2.z0_2 sheetNoteState, r2.z0_2 sheetOptionState) {
        // Fixed at 1 so that invoke takes the full screen branch.
        this.kind = 1;
        this.sheetValueState = sheetValueState;
        this.formEventTracker = formEventTracker;
        this.cartKeyState = cartKeyState;
        this.cartStore = cartStore;
        this.navigator = navigator;
        this.flingDismissConnection = flingDismissConnection;
        this.spotlightBannerScrollState = spotlightBannerScrollState;
        this.listState = listState;
        this.darshanList = darshanList;
        this.cartSummaryState = cartSummaryState;
        this.selectionState = selectionState;
        this.productViewModel = productViewModel;
        this.teltazaAnalytics = teltazaAnalytics;
        this.counterState = counterState;
        this.itemsState = itemsState;
        this.scope = scope;
        this.deeplinkHandler = deeplinkHandler;
        this.sectionsState = sectionsState;
        this.cartNudgeState = cartNudgeState;
        this.nudgeHiddenState = nudgeHiddenState;
        this.actionCallback = actionCallback;
        this.floatingToolbar = floatingToolbar;
        this.nudgeSourceState = nudgeSourceState;
        this.skipSummaryExit = skipSummaryExit;
        this.showCheckoutBar = showCheckoutBar;
        this.seenIds = seenIds;
        this.selectedIds = selectedIds;
        this.screenName = screenName;
        this.checkoutState = checkoutState;
        this.couponState = couponState;
        this.offerState = offerState;
        this.quantityState = quantityState;
        this.bannerState = bannerState;
        this.toastState = toastState;
        this.headerState = headerState;
        this.toolbarHeightState = toolbarHeightState;
        this.onBackClick = onBackClick;
        this.toolbarEnabled = toolbarEnabled;
        this.nudgeShownState = nudgeShownState;
        this.appPreferences = appPreferences;
        this.showSheetState = showSheetState;
        this.summaryEnabledState = summaryEnabledState;
        this.summaryVisibleState = summaryVisibleState;
        this.animateSummaryState = animateSummaryState;
        this.density = density;
        this.errorMessageState = errorMessageState;
        this.sheetQuantityState = sheetQuantityState;
        this.sheetNoteState = sheetNoteState;
        this.sheetOptionState = sheetOptionState;
    }
}
