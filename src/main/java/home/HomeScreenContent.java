/*
 * Compose content function whose behavior depends on index, which is set by whichever constructor
 * is used. With index 0 it reads the background color and hands the view model, that color and a
 * new index-1 copy of itself, carrying every field, to ContentStates.renderPagingItems. With index
 * 1 it builds the screen node: a list whose item content is a TeltazaScreenLambda, then a toolbar
 * node holding HomeScreenKt.BhaktiHeader. Both branches do their work only when composerImpl.U
 * returns true and otherwise call composerImpl.X. The list content, toolbar placement and back
 * action are replaced through o0 only when their change checks fire or R returns the n_2.a
 * sentinel.
 */
package home;

import androidx.room.p0_2;

import app.actions2.TaskDispatcher;
import app.cart.ListItemHandler;
import app.teltaza.TeltazaScreenLambda;
import app.components.ContentStates;
import app.darshan.DarshanList;
import app.theme.ThemeHolder;
import app.theme.ThemeMarker;
import app.ui6.CtaClickHandler;
import app.ui6.SpotlightBannerScrollState;

import net.norvilor.ThemeLocals;

import androidx.compose.ui.layout.MeasurePolicy;
import e4.d0_2;

import androidx.compose.ui.Modifier;

import h4.TestTagKt;

import io.Analytix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import r1.BoxKt;
import r1.SizeKt;
import r1.t_2;
import r1.z1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import app.compose4.d3_2;
import app.compose4.n_2;
import androidx.compose.runtime.MutableState;

import t1.w_2;

public final class HomeScreenContent implements Function2 {

    /**
     * The constructor whose parameters start with modifier sets index 1, the list-and-toolbar
     * branch; the other starts with viewModel and sets index 0, so the argument order picks the
     * branch.
     */
    public HomeScreenContent(
            Modifier modifier,
            SpotlightBannerScrollState uiState,
            w_2 palette,
            DarshanList viewModel,
            Analytix actions,
            CtaClickHandler navigation,
            boolean floatingToolbar,
            d3_2 shapes,
            MutableState scrollState,
            MutableState headerState,
            d3_2 contentShape,
            Function0 onBack,
            boolean showTopBar) {
        this.index = 1;
        this.modifier = modifier;
        this.uiState = uiState;
        this.palette = palette;
        this.viewModel = viewModel;
        this.actions = actions;
        this.navigation = navigation;
        this.floatingToolbar = floatingToolbar;
        this.shapes = shapes;
        this.scrollState = scrollState;
        this.headerState = headerState;
        this.contentShape = contentShape;
        this.onBack = onBack;
        this.showTopBar = showTopBar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (index) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // U receives changed & 1 and whether the low two bits of changed differ from 2;
                // for example changed 2 gives (0, false) and changed 3 gives (1, true).
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    ((ThemeHolder) (ThemeMarker) composerImpl.k(ThemeLocals.localTheme)).getClass();
                    final long background = ThemeHolder.colors.background;
                    // The nested HomeScreenContent uses the first constructor, so it runs the
                    // index-1 branch with the same field values; z2.e_2.d wraps it together with
                    // the composer and a fixed integer.
                    ContentStates.renderPagingItems(
                            viewModel,
                            background,
                            z2.e_2.d(
                                    -768349972,
                                    new HomeScreenContent(
                                            modifier,
                                            uiState,
                                            palette,
                                            viewModel,
                                            actions,
                                            navigation,
                                            floatingToolbar,
                                            shapes,
                                            scrollState,
                                            headerState,
                                            contentShape,
                                            onBack,
                                            showTopBar),
                                    composerImpl),
                            composerImpl,
                            392,
                            0);
                } else {
                    // Reached when U returns false; this branch emits nothing else.
                    composerImpl.X();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    // The caller's modifier goes through SizeKt.d with 1.0f and then TestTagKt.k
                    // with "bhakti_home_screen"; the screen box is built with the f3.c_2.a
                    // alignment.
                    Modifier screenModifier = TestTagKt.k(SizeKt.d(modifier, 1.0f), "bhakti_home_screen");
                    f3.j_2 topStart = f3.c_2.a;
                    MeasurePolicy screenPolicy = BoxKt.d(topStart, false);
                    int screenKeyHash = Long.hashCode(composerImpl.T);
                    CompositionLocalMap screenLocals = composerImpl.m();
                    Modifier materializedScreen = f3.a_2.c(screenModifier, composerImpl);

                    g4.j_2.o.getClass();

                    g4.h nodeFactory = g4.i_2.b;
                    // h0 runs first, then l(nodeFactory) when composerImpl.S is true or r0
                    // otherwise; the same nodeFactory and setters are reused for the toolbar node
                    // below.
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.r0();
                    }

                    // Setters are applied in a fixed order: measure policy, locals, key hash, node
                    // callback, modifier. The toolbar node repeats this order, with i1.x0_2.v
                    // taking the arguments of the key-hash and callback steps.
                    g4.g setMeasurePolicy = g4.i_2.f;
                    r2.i_2.J(screenPolicy, setMeasurePolicy, composerImpl);
                    g4.g setLocals = g4.i_2.e;
                    r2.i_2.J(screenLocals, setLocals, composerImpl);
                    g4.g setKeyHash = g4.i_2.g_2;
                    r2.i_2.w(composerImpl, Integer.valueOf(screenKeyHash), setKeyHash);
                    g4.d_2 nodeCallback = g4.i_2.h_2;
                    r2.i_2.F(composerImpl, nodeCallback);
                    g4.g setModifier = g4.i_2.d;
                    r2.i_2.J(materializedScreen, setModifier, composerImpl);

                    f3.o_2 modifierCompanion = f3.o_2.b;
                    Modifier listModifier = TestTagKt.k(SizeKt.d(modifierCompanion, 1.0f), "bhakti_home_list");
                    // Only the top argument varies, taken from uiState.topInset; the other
                    // arguments are fixed.
                    z1_2 listPadding = r1.e_2.d(0.0f, uiState.topInset, 0.0f, 20, 5);

                    // The non-short-circuit | makes every i(...) call run even after one returns
                    // true. Only viewModel, actions, uiState and navigation are checked, so a
                    // change in shapes, scrollState, headerState or contentShape alone does not
                    // rebuild the lambda.
                    boolean listChanged = composerImpl.i(viewModel) | composerImpl.i(actions) | composerImpl.i(uiState);
                    listChanged = listChanged | composerImpl.i(navigation);
                    Object listContent = composerImpl.R();
                    r2.f_2 empty = n_2.a;
                    // A new TeltazaScreenLambda is built and passed to o0 when any check is true
                    // or R returned the n_2.a sentinel; otherwise the value returned by R is used
                    // as is.
                    if (listChanged || listContent == empty) {
                        listContent = new TeltazaScreenLambda(
                                viewModel,
                                shapes,
                                actions,
                                scrollState,
                                headerState,
                                uiState,
                                contentShape,
                                navigation);
                        composerImpl.o0(listContent);
                    }
                    Function1 function1 = (Function1) listContent;

                    // The list gets the tagged modifier, palette, padding and item lambda; the
                    // three nulls, false and the integers 6 and 504 are passed unchanged.
                    p0_2.c(
                            listModifier,
                            palette,
                            listPadding,
                            null,
                            null,
                            null,
                            false,
                            null,
                            function1,
                            composerImpl,
                            6,
                            504);

                    f3.j_2 topCenter = f3.c_2.b;
                    // The toolbar is aligned through t_2.a.b with f3.c_2.b, while both boxes use
                    // the f3.c_2.a alignment.
                    Modifier alignedToolbar = t_2.a.b(modifierCompanion, topCenter);

                    boolean toolbarChanged = composerImpl.i(uiState);
                    Object toolbarPlacement = composerImpl.R();
                    // ListItemHandler(uiState, 2) is rebuilt only when i(uiState) is true or the
                    // sentinel comes back, the same rule as the list lambda.
                    if (toolbarChanged || toolbarPlacement == empty) {
                        toolbarPlacement = new ListItemHandler(uiState, 2);
                        composerImpl.o0(toolbarPlacement);
                    }

                    // The test tag follows floatingToolbar: true gives
                    // "bhakti_home_floating_toolbar", false gives "bhakti_home_solid_toolbar".
                    Modifier toolbarModifier = TestTagKt.k(
                            d0_2.n(
                                    alignedToolbar,
                                    (Function1) toolbarPlacement),
                            floatingToolbar ? "bhakti_home_floating_toolbar" : "bhakti_home_solid_toolbar");

                    MeasurePolicy toolbarPolicy = BoxKt.d(topStart, false);
                    int toolbarKeyHash = Long.hashCode(composerImpl.T);
                    CompositionLocalMap toolbarLocals = composerImpl.m();
                    Modifier materializedToolbar = f3.a_2.c(toolbarModifier, composerImpl);
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.r0();
                    }
                    r2.i_2.J(toolbarPolicy, setMeasurePolicy, composerImpl);
                    r2.i_2.J(toolbarLocals, setLocals, composerImpl);
                    i1.x0_2.v(toolbarKeyHash, composerImpl, setKeyHash, composerImpl, nodeCallback);
                    r2.i_2.J(materializedToolbar, setModifier, composerImpl);

                    // actions is checked with i and onBack with g; when either reports a change,
                    // or the sentinel comes back, a TaskDispatcher holding both is built and
                    // stored.
                    boolean backChanged = composerImpl.i(actions) | composerImpl.g(onBack);
                    Object backAction = composerImpl.R();
                    if (backChanged || backAction == empty) {
                        backAction = new TaskDispatcher(25, actions, onBack);
                        composerImpl.o0(backAction);
                    }
                    Function0 function0 = (Function0) backAction;

                    HomeScreenKt.BhaktiHeader(
                            function0,
                            showTopBar,
                            uiState.spotlightBannerProgress,
                            composerImpl,
                            0);

                    // Two q(true) calls, one for each h0 call above; the toolbar's comes first
                    // because it was opened last.
                    composerImpl.q(true);
                    composerImpl.q(true);
                } else {
                    composerImpl.X();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public HomeScreenContent(
            DarshanList viewModel,
            Modifier modifier,
            SpotlightBannerScrollState uiState,
            w_2 palette,
            Analytix actions,
            CtaClickHandler navigation,
            boolean floatingToolbar,
            d3_2 shapes,
            MutableState scrollState,
            MutableState headerState,
            d3_2 contentShape,
            Function0 onBack,
            boolean showTopBar) {
        this.index = 0;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.uiState = uiState;
        this.palette = palette;
        this.actions = actions;
        this.navigation = navigation;
        this.floatingToolbar = floatingToolbar;
        this.shapes = shapes;
        this.scrollState = scrollState;
        this.headerState = headerState;
        this.contentShape = contentShape;
        this.onBack = onBack;
        this.showTopBar = showTopBar;
    }

    /**
     * Inputs shared by both branches; index 0 passes every one of them unchanged to the nested
     * index-1 instance.
     */
    public final Modifier modifier;
    public final SpotlightBannerScrollState uiState;
    public final w_2 palette;
    public final DarshanList viewModel;
    public final Analytix actions;
    public final CtaClickHandler navigation;
    public final boolean floatingToolbar;
    public final d3_2 shapes;
    public final MutableState scrollState;
    public final MutableState headerState;
    public final d3_2 contentShape;
    public final Function0 onBack;
    public final boolean showTopBar;
    // 0 wraps the screen in the themed content container, 1 lays out the list and the toolbar
    public final int index;
}
