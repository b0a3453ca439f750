/*
 * Composable body that picks one screen from the integer held in pageState and wires up the
 * callbacks each screen needs. When invoke runs, the changed bits decide whether the body runs at
 * all. If it does, h() on pageState selects home content at 0, the puja screen at 1, a gate screen
 * at 2, a banner or music route at 3, the Teltaza screen at 4, and an empty group for any other
 * value. Every callback is read back with R() and rebuilt only when R() returns the sentinel
 * r2.n_2.a or an i() check on its captured inputs returns true; otherwise the stored object is
 * reused. The r2.z0_2 holders are only wrapped in setter lambdas for the screens, while pageState,
 * previousState and showBanner are read here.
 */
package app.ui2;

import app.action.ActionRunner;
import app.cart.TeltazaScreensKt2;
import app.puja2.PujaScreensKt;
import app.screens.DualStateSetter;
import app.ui.StateSetter;
import app.ui3.MusicHomeComposablesKt;
import app.ui7.MediaUtils;
import coins.CoinsUrlBuilder;
import com.fennevia.common.analytics.CurrentScreenHolder;
import functions.AnimatedPaymentContent;
import home.HomeScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Function2 taking the composer and an Integer of changed bits. All inputs are captured once in
 * final fields.
 */
public final class ScreenBodyLambda implements Function2 {

    public final Function0 onBack;
    public final ga.p_2 viewModel;
    public final CoroutineScope scope;
    /**
     * Used only as an input to the page 2 ActionRunner and to its i() test.
     */
    public final CoinsUrlBuilder navigator;
    /**
     * Passed to renderScreenContent on page 3 when showBanner is true.
     */
    public final String screenName;
    public final Function0 onDismiss;
    /**
     * Read through the r2.f1_2 cast and h(), and the value chooses the branch in invoke.
     */
    public final r2.y0_2 pageState;
    /**
     * Its h() value becomes previousIndex for the puja screen, and the same holder is wrapped in
     * an IntStateSetterLambda passed next to it.
     */
    public final r2.y0_2 previousState;
    public final r2.z0_2 visibleState;
    public final r2.z0_2 loadingState;
    public final r2.z0_2 errorState;
    public final r2.z0_2 contentState;
    /**
     * Read with getValue() and unboxed as a Boolean on page 3, so a null value would throw
     * NullPointerException there.
     */
    public final r2.z0_2 showBanner;
    public final r2.z0_2 tabState;
    public final r2.z0_2 refreshState;
    public final r2.z0_2 retryState;
    /**
     * Decides whether page 4 receives onDismiss or null as its sixth argument.
     */
    public final boolean showAction;

    /**
     * Stores its seventeen arguments as given, and none is checked for null here.
     */
    public ScreenBodyLambda(Function0 onBack, ga.p_2 viewModel, CoroutineScope scope, CoinsUrlBuilder navigator, String screenName, Function0 onDismiss, r2.y0_2 pageState, r2.y0_2 previousState, r2.z0_2 visibleState, r2.z0_2 loadingState, r2.z0_2 errorState, r2.z0_2 contentState, r2.z0_2 showBanner, r2.z0_2 tabState, r2.z0_2 refreshState, r2.z0_2 retryState, boolean showAction) {
        this.onBack = onBack;
        this.viewModel = viewModel;
        this.scope = scope;
        this.navigator = navigator;
        this.screenName = screenName;
        this.onDismiss = onDismiss;
        this.pageState = pageState;
        this.previousState = previousState;
        this.visibleState = visibleState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.contentState = contentState;
        this.showBanner = showBanner;
        this.tabState = tabState;
        this.refreshState = refreshState;
        this.retryState = retryState;
        this.showAction = showAction;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        r2.o_2 composer = (r2.o_2) p0;
        int changed = (Integer) p1;
        // Example: changed 2 gives (2 & 3) == 2, so notSkippable is false and forceRecompose is 0,
        // while changed 3 gives true and 1. Both values go to U, and a false result sends control
        // to X() instead of drawing anything.
        boolean notSkippable = (changed & 3) != 2;
        int forceRecompose = changed & 1;
        r2.s_2 composerImpl = (r2.s_2) composer;
        if (composerImpl.U(forceRecompose, notSkippable)) {
            // Read once per run, so the branches below only see this snapshot.
            int pageIndex = ((r2.f1_2) this.pageState).h();
            Function0 onBack = this.onBack;
            // Page 0 skips the switch and renders HomeContent in the else branch.
            if (pageIndex != 0) {
                ga.p_2 viewModel = this.viewModel;
                // Each R() result is compared with this sentinel. On a match, or when the paired
                // i() returns true, a new object is built and passed to o0; otherwise the object
                // R() returned is used as is.
                r2.f_2 empty = r2.n_2.a;
                // Content is chosen by the current page index.
                switch (pageIndex) {
                    case 1: {
                        // Each branch opens with d0 and its own constant and ends with q(false).
                        // Every path through the switch therefore makes one matched pair, and page
                        // 3 makes two (outer and inner).
                        composerImpl.d0(-1773669635);
                        String previousScreen =
                                CurrentScreenHolder.INSTANCE.getPreviousScreen();
                        r2.y0_2 previousState = this.previousState;
                        int previousIndex = ((r2.f1_2) previousState).h();
                        // The first six callbacks are three NavigationHandler variants (1 to 3)
                        // and then three NavigationCallback variants (0 to 2). Each is rebuilt
                        // when i(viewModel) returns true or R() yields the sentinel.
                        boolean invalid = composerImpl.i(viewModel);
                        Object remembered = composerImpl.R();
                        if (invalid || remembered == empty) {
                            remembered = new NavigationHandler(viewModel, 1);
                            composerImpl.o0(remembered);
                        }
                        Function1 firstHandler = (Function1) remembered;
                        invalid = composerImpl.i(viewModel);
                        remembered = composerImpl.R();
                        if (invalid || remembered == empty) {
                            remembered = new NavigationHandler(viewModel, 2);
                            composerImpl.o0(remembered);
                        }
                        Function1 secondHandler = (Function1) remembered;
                        invalid = composerImpl.i(viewModel);
                        remembered = composerImpl.R();
                        if (invalid || remembered == empty) {
                            remembered = new NavigationHandler(viewModel, 3);
                            composerImpl.o0(remembered);
                        }
                        Function1 thirdHandler = (Function1) remembered;
                        invalid = composerImpl.i(viewModel);
                        remembered = composerImpl.R();
                        if (invalid || remembered == empty) {
                            remembered = new NavigationCallback(viewModel, 0);
                            composerImpl.o0(remembered);
                        }
                        Function0 firstCallback = (Function0) remembered;
                        invalid = composerImpl.i(viewModel);
                        remembered = composerImpl.R();
                        if (invalid || remembered == empty) {
                            remembered = new NavigationCallback(viewModel, 1);
                            composerImpl.o0(remembered);
                        }
                        Function0 secondCallback = (Function0) remembered;
                        invalid = composerImpl.i(viewModel);
                        remembered = composerImpl.R();
                        if (invalid || remembered == empty) {
                            remembered = new NavigationCallback(viewModel, 2);
                            composerImpl.o0(remembered);
                        }
                        Function0 thirdCallback = (Function0) remembered;
                        // This setter is tested against the sentinel only, with no i() check. Once
                        // stored, it keeps wrapping whichever previousState was captured when it
                        // was first built.
                        remembered = composerImpl.R();
                        if (remembered == empty) {
                            remembered = new IntStateSetterLambda(previousState, 0);
                            composerImpl.o0(remembered);
                        }
                        // Receives the fixed key "puja-l1", onBack, false, the six callbacks,
                        // previousIndex with its setter, and previousScreen taken from
                        // CurrentScreenHolder; the rest are nulls and integer flags.
                        PujaScreensKt.PujaScreen(
                                "puja-l1",
                                null,
                                null,
                                null,
                                null,
                                null,
                                onBack,
                                false,
                                firstHandler,
                                secondHandler,
                                thirdHandler,
                                firstCallback,
                                secondCallback,
                                thirdCallback,
                                previousIndex,
                                (Function1) remembered,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                previousScreen,
                                null,
                                null,
                                null,
                                null,
                                composerImpl,
                                6,
                                0x180000,
                                0,
                                2147352958,
                                123);
                        composerImpl.q(false);
                        Unit unit3 = Unit.INSTANCE;
                        break;
                    }
                    case 2: {
                        composerImpl.d0(-1581171556);
                        // Page 2 first builds NavigationCallback variant 3 and NavigationHandler
                        // variants 4 and 5, each keyed on viewModel. It then builds an
                        // ActionRunner keyed on three inputs.
                        boolean invalid = composerImpl.i(viewModel);
                        Object remembered = composerImpl.R();
                        if (invalid || remembered == empty) {
                            remembered = new NavigationCallback(viewModel, 3);
                            composerImpl.o0(remembered);
                        }
                        Function0 callback = (Function0) remembered;
                        invalid = composerImpl.i(viewModel);
                        remembered = composerImpl.R();
                        if (invalid || remembered == empty) {
                            remembered = new NavigationHandler(viewModel, 4);
                            composerImpl.o0(remembered);
                        }
                        Function1 firstHandler = (Function1) remembered;
                        invalid = composerImpl.i(viewModel);
                        remembered = composerImpl.R();
                        if (invalid || remembered == empty) {
                            remembered = new NavigationHandler(viewModel, 5);
                            composerImpl.o0(remembered);
                        }
                        Function1 secondHandler = (Function1) remembered;
                        CoroutineScope scope = this.scope;
                        boolean scopeChanged = composerImpl.i(scope);
                        CoinsUrlBuilder navigator = this.navigator;
                        // The non-short-circuit | makes all three i() calls run on every pass.
                        // With ||, the calls for navigator and viewModel would be skipped whenever
                        // an earlier one returned true.
                        invalid = scopeChanged | composerImpl.i(navigator) | composerImpl.i(viewModel);
                        remembered = composerImpl.R();
                        if (invalid || remembered == empty) {
                            remembered = new ActionRunner(scope, navigator, viewModel, 10);
                            composerImpl.o0(remembered);
                        }
                        Function0 action = (Function0) remembered;
                        // The state setters in this branch, and the DualStateSetter pairing
                        // errorState with contentState, are rebuilt only when R() yields the
                        // sentinel, never on an i() test.
                        remembered = composerImpl.R();
                        if (remembered == empty) {
                            remembered = new StateSetter(this.visibleState, 4);
                            composerImpl.o0(remembered);
                        }
                        Function1 visibleSetter = (Function1) remembered;
                        invalid = composerImpl.i(viewModel);
                        remembered = composerImpl.R();
                        if (invalid || remembered == empty) {
                            // The stored ActionLambda4 is cast to AnimatedPaymentContent below, so
                            // it must implement that type or the cast throws.
                            remembered = new ActionLambda4(viewModel, 0);
                            composerImpl.o0(remembered);
                        }
                        AnimatedPaymentContent animatedPaymentContent = (AnimatedPaymentContent) remembered;
                        remembered = composerImpl.R();
                        if (remembered == empty) {
                            remembered = new StateSetter(this.loadingState, 5);
                            composerImpl.o0(remembered);
                        }
                        Function1 loadingSetter = (Function1) remembered;
                        Object contentSetter = composerImpl.R();
                        if (contentSetter == empty) {
                            contentSetter = new DualStateSetter(this.errorState, this.contentState, 2);
                            composerImpl.o0(contentSetter);
                        }
                        // onBack goes in as the fifth argument, after the two handlers. The
                        // visibility setter, the payment content, the loading setter and the
                        // error/content setter follow the false flag.
                        MediaUtils.renderGateScreen(null, callback, firstHandler, secondHandler, onBack, action, false, visibleSetter, animatedPaymentContent, loadingSetter, (Function1) contentSetter, composerImpl, 817889280, 6, 65);
                        composerImpl.q(false);
                        Unit unit = Unit.INSTANCE;
                        break;
                    }
                    case 3: {
                        composerImpl.d0(-1581092597);
                        // When showBanner is true, this renders ComposeHelpers.renderScreenContent
                        // with screenName and a tabState setter. When false, it falls back to
                        // MusicHomeRoute with only viewModel and onBack.
                        if ((Boolean) this.showBanner.getValue()) {
                            composerImpl.d0(-1769221104);
                            Object remembered = composerImpl.R();
                            if (remembered == empty) {
                                remembered = new StateSetter(this.tabState, 6);
                                composerImpl.o0(remembered);
                            }
                            ComposeHelpers.renderScreenContent(viewModel, this.screenName, onBack, (Function1) remembered, null, null, null, null, composerImpl, 3072);
                            composerImpl.q(false);
                        } else {
                            composerImpl.d0(-1768849693);
                            MusicHomeComposablesKt.MusicHomeRoute(viewModel, onBack, false, null, null, null, null, composerImpl, 0, 124);
                            composerImpl.q(false);
                        }
                        // Closes the outer page 3 group after either branch has closed its inner
                        // group.
                        composerImpl.q(false);
                        Unit unit2 = Unit.INSTANCE;
                        break;
                    }
                    // Any page index other than 0 to 4, negatives included, draws nothing but
                    // still opens and closes a group. Its place before case 4 does not affect
                    // which case matches.
                    default: {
                        composerImpl.d0(-1768067067);
                        composerImpl.q(false);
                        Unit unit4 = Unit.INSTANCE;
                        break;
                    }
                    case 4: {
                        composerImpl.d0(-1768585728);
                        Object remembered = composerImpl.R();
                        if (remembered == empty) {
                            remembered = new StateSetter(this.refreshState, 7);
                            composerImpl.o0(remembered);
                        }
                        Function1 refreshSetter = (Function1) remembered;
                        Object retrySetter = composerImpl.R();
                        if (retrySetter == empty) {
                            retrySetter = new StateSetter(this.retryState, 8);
                            composerImpl.o0(retrySetter);
                        }
                        // When showAction is false, the sixth argument is null instead of
                        // onDismiss.
                        TeltazaScreensKt2.TeltazaScreen(viewModel, onBack, false, refreshSetter, (Function1) retrySetter, this.showAction ? this.onDismiss : null, null, null, null, null, null, null, null, null, null, composerImpl, 27648, 32708);
                        composerImpl.q(false);
                        Unit unit5 = Unit.INSTANCE;
                        break;
                    }
                }
            } else {
                // HomeContent gets only onBack and false; every other argument is null.
                composerImpl.d0(-1581239932);
                HomeScreenKt.HomeContent(null, onBack, false, null, null, null, composerImpl, 0, 61);
                composerImpl.q(false);
                Unit unit6 = Unit.INSTANCE;
            }
        } else {
            // Reached when U returns false. No branch runs, and no callback is read or stored on
            // this pass.
            composerImpl.X();
        }
        return Unit.INSTANCE;
    }
}
