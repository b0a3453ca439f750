/*
 * Draws the body of the puja screen from the PujaUiState held in uiState, choosing among a loader,
 * an error view with a retry callback, and a success layout. On success it first derives values
 * from page.sections: the floating banner, the scroll target, the sticky header, and the package
 * index and title. It then starts the list effects and draws either a bare header row or the
 * section list. Up to three overlays follow in the same box scope: the popup, the floating banner
 * and the bottom bar. Every input comes through the constructor and is only read inside invoke,
 * which the scaffold calls with its inner padding. Callbacks and derived values are built once and
 * reused on later calls until a check on one of their inputs returns true.
 */
package app.puja2

import actions.BottomBarClickAction
import analytics.PujaAnalytics
import analytics.PujaEventLogger
import banner.FloatingBanner
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.fennevia.common.navigation.NavigationArgs
import common.CommonComposables
import common.ErrorUi
import common.GenericErrorUi
import common.NetworkErrorUi
import errors.ErrorType
import h4.t1_2
import h4.x0_2
import header.HeaderComposables
import icons.PujaIcons
import kotlinx.coroutines.CoroutineScope
import listeffects.ListStateEffect
import liststate.ListStateCondition
import measure.SizeChangedCallback
import navigation.NavigationAction
import app.compose3.t4_2
import app.compose3.y1_2
import offsets.IntOffsetProvider
import overlay.OverlayContent
import pujastate.PujaErrorState
import pujastate.PujaLoadingState
import pujastate.PujaSuccessState
import pujastate.PujaUiState
import app.flow2.PujaViewModel
import pujastate.ScrollToIndexEffect
import r1.f2_2
import r1.m2
import r1.n1_2
import r1.x1_2
import app.compose4.d3_2
import app.compose4.y0_2
import androidx.compose.runtime.MutableState as z0_2
import saver.StateFactory
import sections.AddOnSection
import sections.FloatingBannerSection
import sections.PackageSection
import sections.PageHeaderSection
import sections.PageSpacerSection
import sections.PageTitleSection
import sections.PopupContent
import sections.ScrollTargetSection
import sections.StickyHeaderSection
import theme.PujaColors
import toggles.StateToggleAction
import tracking.ActionLocals
import tracking.AnalyticsTrackerImpl
import viewmodel.ViewModelAction
import widgets.BottomBarComposables
import widgets.FloatingBannerComposables

/**
 * Body of the puja screen scaffold, invoked with the scaffold's inner padding.
 * Shows the loader, the error state or the section list together with its overlays.
 */
class PujaScreenContent(
    val isPujaL2: Boolean,
    val analytics: PujaAnalytics,
    val navArgs: NavigationArgs?,
    val viewModel: PujaViewModel,
    val pageType: String,
    val showFloatingBanner: Boolean,
    val scrollToTarget: Boolean,
    val listState: t1.w_2,
    val eventLogger: PujaEventLogger,
    val isScrolled: z0_2,
    val topPadding: Float,
    val onBackClick: Function0<Unit>,
    val onTitleClick: Function0<Unit>,
    val onDismiss: Function0<Unit>,
    val expandedState: z0_2,
    val cartCount: d3_2,
    val onItemClick: Function1<*, Unit>,
    val selectedItem: d3_2,
    val onShareClick: Function0<Unit>,
    val onMenuClick: Function0<Unit>,
    val onCartClick: Function0<Unit>,
    val onSectionClick: Function1<*, Unit>,
    val onFilterChange: Function1<*, Unit>,
    val onQuantityChange: Function2<*, *, Unit>,
    val scope: CoroutineScope,
    val onRefresh: Function0<Unit>,
    val onOptionSelect: Function2<*, *, Unit>,
    val onLinkClick: Function1<*, Unit>,
    val uriHandler: x0_2,
    val clipboard: h4.h,
    val onPlaySelect: Function2<*, *, Unit>,
    val onNavigate: j80.n_2,
    val onLoginRequest: Function0<Unit>,
    val previousState: PujaSuccessState,
    val sectionContent: j80.l_2,
    val density: e5.c_2,
    val screenSource: String,
    val selectedIndex: y0_2,
    val isLoggedIn: d3_2,
    val onTabSelect: Function1<*, Unit>,
    val footerContent: j80.l_2,
    val popup: PopupContent,
    val onPopupHeightChange: Function1<*, Unit>,
    val bottomBarLoading: z0_2,
    val bottomBarExpanded: z0_2,
    val bottomBarCount: y0_2,
    val uiState: z0_2,
    val toolbarVisible: z0_2,
    val firstVisibleOffset: y0_2,
    val isRefreshing: d3_2,
    val expandedSections: d3_2,
    val showFilters: z0_2,
    val selectedFilter: z0_2,
    val showSortSheet: z0_2,
    val sortOption: z0_2,
    val activeTab: z0_2,
    val showPopup: Boolean,
    val popupHeight: y0_2,
    val isBannerExpanded: Boolean,
    val bannerDismissed: d3_2,
    val navigationInProgress: z0_2,
) : j80.l_2 {

    // Casts its three untyped arguments to the padding, the composer and the changed flags, draws
    // one of the state branches and always returns Unit. An argument of another type makes one of
    // the casts throw ClassCastException before anything is drawn.
    override fun invoke(innerPaddingArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val innerPadding = innerPaddingArg as x1_2
        val composer = composerArg as r2.o_2
        // Kept as a var because the block below may add bits to it before the render test reads
        // it.
        var changed = changedArg as Int
        // This one alignment value places the popup, the floating banner and the bottom bar, and
        // it also sets the measure policies of the popup and banner boxes.
        val overlayAlignment = f3.c_2.a
        val composerImpl = composer as r2.s_2
        // The padding is checked only when neither bit of mask 6 is set. A true result from g adds
        // 4, otherwise 2 is added, so a call starting from 0 with g false ends with changed equal
        // to 2.
        if ((changed and 6) == 0) {
            changed = changed or if (composerImpl.g(innerPadding)) 4 else 2
        }
        // Drawing is skipped only when the bits selected by 0x13 equal exactly 18. In the example
        // above, 2 and 0x13 is 2, so shouldRender is true. A caller passing 18 leaves changed
        // untouched, since 18 and 6 is 2, and gets shouldRender false.
        val shouldRender = (changed and 0x13) != 18
        // When U returns false, the whole body is bypassed and only X in the final else runs.
        if (composerImpl.U(changed and 1, shouldRender)) {
            // The cast throws if uiState holds anything that is not a PujaUiState. The branches
            // below then test for loading, error and success in that order.
            val state = uiState.value as PujaUiState
            val baseModifier = f3.o_2.b
            if (state is PujaLoadingState) {
                // Every branch in this method, the empty else branches included, opens with d0 and
                // an integer of its own and closes with q(false). A new or edited branch should
                // keep that pairing and use its own integer.
                composerImpl.d0(-1250772874)
                // The loader box and the loader inside it carry separate strings,
                // puja_screen_loader and puja_generic_sdui_screen_loader, each passed through
                // t1_2.k.
                val boxModifier = t1_2.k(m2.d(baseModifier, 1.0f), "puja_screen_loader")
                val measurePolicy = r1.q_2.d(f3.c_2.e, false)
                val hashCode = composerImpl.T.hashCode()
                val localMap = composerImpl.m()
                val materialized = f3.a_2.c(boxModifier, composerImpl)
                val factory = g4.i_2.b
                composerImpl.h0()
                // Each box in this method repeats the same sequence: hash, local map, materialized
                // modifier, h0, the S test, then the J, w, F, J calls. Each copy is closed with
                // q(true), and all copies must keep the same order.
                if (composerImpl.S) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.r0()
                }
                r2.i_2.J(measurePolicy, g4.i_2.f, composerImpl)
                r2.i_2.J(localMap, g4.i_2.e, composerImpl)
                r2.i_2.w(composerImpl, hashCode, g4.i_2.g_2)
                r2.i_2.F(composerImpl, g4.i_2.h_2)
                r2.i_2.J(materialized, g4.i_2.d, composerImpl)
                // The loader is drawn inside the box just opened and is tinted with
                // PujaColors.primary.
                val loaderColor = PujaColors.primary
                t4_2.a(
                    t1_2.k(baseModifier, "puja_generic_sdui_screen_loader"),
                    loaderColor, 0.0f, 0L, 0, 0.0f, composerImpl, 6, 60,
                )
                // Closes the loader box; the q(false) after it closes the loading branch.
                composerImpl.q(true)
                composerImpl.q(false)
            } else {
                val isError = state is PujaErrorState
                // Every value read back with R is compared by identity with this marker. A match
                // means nothing is stored yet and sends the code down the build-and-store path.
                val empty = r2.n_2.a
                if (isError) {
                    composerImpl.d0(-1250325761)
                    val failureChanged = composerImpl.g(state)
                    var trackedFailure = composerImpl.R()
                    // The event below is sent only when the check on state returns true or nothing
                    // is stored yet. State is stored with o0 either way, including on non-L2 pages
                    // where no event is sent.
                    if (failureChanged || trackedFailure === empty) {
                    if (isPujaL2) {
                        // A null navArgs or a null storeId still sends the event, with the
                        // fallback store id.
                        val storeId = navArgs?.storeId ?: ""
                        // The cast cannot throw here because isError was true for this same state.
                        val failureReason = (state as PujaErrorState).failureReason
                        // This tracking call is keyed on the error state object, so it fires once
                        // per failure and not again on every recomposition while the error state
                        // is shown.
                        val action = Action.FAILED
                        (analytics.tracker as AnalyticsTrackerImpl).trackEvent(
                            ScreenName.PUJA_L2,
                            Widget.PAGE,
                            action,
                            mapOf(
                                EventProperty.ACTION_TYPE to action.value,
                                EventProperty.ELEMENT_TYPE to "Page",
                                EventProperty.ELEMENT_NAME to "Puja_L2",
                                EventProperty.CURRENT_SCREEN to "Puja_L2",
                                EventProperty.STORE_ID to storeId,
                                EventProperty.FAILURE_REASON to failureReason,
                            ),
                        )
                    }
                        composerImpl.o0(state)
                    }
                    // State is still typed as PujaUiState at this point, so it is cast again;
                    // isError guarantees the cast succeeds.
                    val errorState = state as PujaErrorState
                    // NETWORK errors get the fixed network view. Every other error type gets the
                    // generic view, which carries the failure reason.
                    val errorUi: ErrorUi = if (errorState.errorType == ErrorType.NETWORK) {
                        NetworkErrorUi
                    } else {
                        GenericErrorUi(errorState.failureReason)
                    }
                    // The retry callback is a ViewModelAction over viewModel. It is rebuilt only
                    // when the check on viewModel returns true or nothing is stored yet.
                    val viewModelChanged = composerImpl.i(viewModel)
                    var retry = composerImpl.R()
                    if (viewModelChanged || retry === empty) {
                        retry = ViewModelAction(viewModel, 27)
                        composerImpl.o0(retry)
                    }
                    // The cast to Function0<Unit> only checks that the stored object is a
                    // Function0; its type argument is not checked at run time.
                    CommonComposables.ErrorState(errorUi, retry as Function0<Unit>, null, composerImpl, 0, 4)
                    composerImpl.q(false)
                } else {
                    // A PujaUiState that is none of loading, error or success reaches this throw,
                    // so a new subtype needs its own branch above.
                    if (state !is PujaSuccessState) {
                        throw n1.r1_2.t(composerImpl, 98278461, false)
                    }
                    composerImpl.d0(-1247227404)
                    var dialogState = composerImpl.R()
                    // Built only when nothing is stored yet and never rebuilt, since no input is
                    // checked. The result is cast to MutableState and goes only to PujaListContent
                    // as dialogVisible.
                    if (dialogState === empty) {
                        dialogState = r2.i_2.y(false)
                        composerImpl.o0(dialogState)
                    }
                    val dialogVisible = dialogState as z0_2
                    var scrollHandledFactory = composerImpl.R()
                    // The StateFactory is stored once and passed with an empty key array to
                    // c3.k_2.e. The result becomes scrollHandled for the scroll-to-target effect.
                    if (scrollHandledFactory === empty) {
                        scrollHandledFactory = StateFactory(27)
                        composerImpl.o0(scrollHandledFactory)
                    }
                    val scrollHandled = c3.k_2.e(
                        arrayOf<Any?>(), scrollHandledFactory as Function0<*>, composerImpl, 48,
                    ) as z0_2

                    // A "bhl1" page without any real content sections only gets a header bar
                    val isEmptyBhl = pageType == "bhl1" && state.page.sections.filter {
                        // Take a bhl1 page whose sections are one PageHeaderSection and one
                        // PageSpacerSection: it filters down to an empty list, so isEmptyBhl is
                        // true. A single section of any other type makes it false, and any other
                        // pageType makes it false without filtering.
                        it !is FloatingBannerSection && it !is PageHeaderSection &&
                            it !is PageTitleSection && it !is PageSpacerSection
                    }.isEmpty()

                    // Only checkout-add-on pages can get a message. If sections hold no
                    // AddOnSection, an empty list included, the text is set. With at least one
                    // AddOnSection, or on any other page type, emptyMessage is null.
                    val emptyMessage: String? = if (pageType == "checkout-add-on") {
                        if (state.page.sections.none { it is AddOnSection }) "No add-ons available" else null
                    } else {
                        null
                    }

                    val floatingBanner: FloatingBanner?
                    if (showFloatingBanner) {
                        composerImpl.d0(-1248455221)
                        val page = state.page
                        val sectionsChanged = composerImpl.g(page.sections)
                        var cachedBanner = composerImpl.R()
                        if (sectionsChanged || cachedBanner === empty) {
                            // Takes the banner of the first FloatingBannerSection and ignores
                            // later ones. The result is null when there is no such section or its
                            // banner is null. It is recomputed only when the check on
                            // page.sections returns true or nothing is stored yet.
                            cachedBanner = page.sections.filterIsInstance<FloatingBannerSection>().firstOrNull()?.banner
                            composerImpl.o0(cachedBanner)
                        }
                        // The cast accepts null, so a page without a banner section does not throw
                        // here.
                        floatingBanner = cachedBanner as FloatingBanner?
                        composerImpl.q(false)
                    } else {
                        composerImpl.d0(-1248181027)
                        composerImpl.q(false)
                        floatingBanner = null
                    }

                    if (scrollToTarget) {
                        composerImpl.d0(-1248042270)
                        val page = state.page
                        val sectionsChanged = composerImpl.g(page.sections)
                        var cachedTargetIndex = composerImpl.R()
                        if (sectionsChanged || cachedTargetIndex === empty) {
                            // indexOfFirst gives -1 when no ScrollTargetSection is present, and
                            // that -1 is what the effect below receives.
                            cachedTargetIndex = page.sections.indexOfFirst { it is ScrollTargetSection }
                            composerImpl.o0(cachedTargetIndex)
                        }
                        // The stored value is the Int from indexOfFirst, read back through Number.
                        val targetIndex = (cachedTargetIndex as Number).toInt()
                        val effectChanged = composerImpl.h(false) or composerImpl.g(scrollHandled) or
                            composerImpl.e(targetIndex) or composerImpl.g(listState)
                        var scrollEffect = composerImpl.R()
                        // The effect object is rebuilt when the check on the target index,
                        // listState or scrollHandled returns true. targetIndex is also passed
                        // straight to r2.i_2.g next to the effect.
                        if (effectChanged || scrollEffect === empty) {
                            scrollEffect = ScrollToIndexEffect(targetIndex, listState, scrollHandled, null, 10)
                            composerImpl.o0(scrollEffect)
                        }
                        r2.i_2.g(false, targetIndex, scrollEffect as Function2<*, *, *>, composerImpl)
                        composerImpl.q(false)
                    } else {
                        composerImpl.d0(-1247457982)
                        composerImpl.q(false)
                    }

                    val page = state.page
                    // The four keys in this array go to r2.i_2.i with the effect. The effect
                    // object itself is rebuilt on a different set of checks: listState, state,
                    // showFloatingBanner, viewModel and eventLogger.
                    val effectKeys = arrayOf<Any?>(listState, state.scrollTarget, state.scrollRequest, state.scrollOffset)
                    val stateEffectChanged = composerImpl.g(listState) or composerImpl.g(state) or
                        composerImpl.h(showFloatingBanner) or composerImpl.i(viewModel) or composerImpl.i(eventLogger)
                    var stateEffect = composerImpl.R()
                    if (stateEffectChanged || stateEffect === empty) {
                        stateEffect = ListStateEffect(listState, state, showFloatingBanner, viewModel, eventLogger, null)
                        composerImpl.o0(stateEffect)
                    }
                    r2.i_2.i(effectKeys, stateEffect as Function2<*, *, *>, composerImpl)

                    val scrollObserverChanged = composerImpl.g(listState) or composerImpl.h(isPujaL2) or
                        composerImpl.g(isScrolled)
                    var scrollObserver = composerImpl.R()
                    // This second ListStateEffect takes toolbarVisible, isScrolled and
                    // firstVisibleOffset along with listState and isPujaL2. Only the checks on
                    // listState, isPujaL2 and isScrolled make it rebuild.
                    if (scrollObserverChanged || scrollObserver === empty) {
                        scrollObserver = ListStateEffect(
                            listState, isPujaL2, toolbarVisible, isScrolled, firstVisibleOffset, null, 5,
                        )
                        composerImpl.o0(scrollObserver)
                    }
                    r2.i_2.h(listState, scrollObserver as Function2<*, *, *>, composerImpl)

                    // The empty bhl1 case draws a single header row inside a column and no section
                    // list. The popup, banner and bottom bar steps after this if/else still run in
                    // both cases.
                    if (isEmptyBhl) {
                        composerImpl.d0(-1244980338)
                        // innerPadding.a() fills the fourth padding argument here, the same value
                        // that pads the list content in the other branch.
                        val columnModifier = r1.e_2.B(m2.d(baseModifier, 1.0f), 0.0f, 0.0f, 0.0f, innerPadding.a(), 7)
                        val columnPolicy = r1.v_2.a(r1.k_2.c, f3.c_2.m, composerImpl, 0)
                        val hashCode = composerImpl.T.hashCode()
                        val localMap = composerImpl.m()
                        val materialized = f3.a_2.c(columnModifier, composerImpl)
                        val factory = g4.i_2.b
                        composerImpl.h0()
                        if (composerImpl.S) {
                            composerImpl.l(factory)
                        } else {
                            composerImpl.r0()
                        }
                        val setMeasurePolicy = g4.i_2.f
                        r2.i_2.J(columnPolicy, setMeasurePolicy, composerImpl)
                        val setLocalMap = g4.i_2.e
                        r2.i_2.J(localMap, setLocalMap, composerImpl)
                        val setCompositeHash = g4.i_2.g_2
                        r2.i_2.w(composerImpl, hashCode, setCompositeHash)
                        val applyOnDeactivated = g4.i_2.h_2
                        r2.i_2.F(composerImpl, applyOnDeactivated)
                        val setModifier = g4.i_2.d
                        r2.i_2.J(materialized, setModifier, composerImpl)
                        val rowModifier = r1.e_2.z(
                            l1.m_2.g(m2.h(m2.f(baseModifier, 1.0f), 56f), m3.w_2.d, m3.g0_2.b), 16f, 0.0f, 2,
                        )
                        val centerVertically = f3.c_2.k
                        val rowPolicy = f2_2.a(r1.k_2.a, centerVertically, composerImpl, 48)
                        val rowHashCode = composerImpl.T.hashCode()
                        val rowLocalMap = composerImpl.m()
                        val rowMaterialized = f3.a_2.c(rowModifier, composerImpl)
                        composerImpl.h0()
                        if (composerImpl.S) {
                            composerImpl.l(factory)
                        } else {
                            composerImpl.r0()
                        }
                        r2.i_2.J(rowPolicy, setMeasurePolicy, composerImpl)
                        r2.i_2.J(rowLocalMap, setLocalMap, composerImpl)
                        i1.x0_2.v(rowHashCode, composerImpl, setCompositeHash, composerImpl, applyOnDeactivated)
                        r2.i_2.J(rowMaterialized, setModifier, composerImpl)
                        // The menu icon carries the description Open menu and calls onMenuClick on
                        // click through CommonComposables.noRippleClickable.
                        y1_2.b(
                            PujaIcons.menuIcon.value as t3.f_2,
                            "Open menu",
                            t1_2.k(
                                CommonComposables.noRippleClickable(
                                    m2.p(baseModifier, 24f), null, false, onMenuClick, composerImpl, 6, 15,
                                ),
                                "puja_screen_drawer_button",
                            ),
                            0L, composerImpl, 48, 8,
                        )
                        if (!(1.0f > 0.0)) {
                            s1.a_2.a("invalid weight; must be greater than zero")
                        }
                        // Clicking the header title calls onTitleClick.
                        HeaderComposables.HeaderTitle(0, n1_2(1.0f, true), onTitleClick, composerImpl)
                        // Closes the row, then the column, then the empty-bhl branch.
                        composerImpl.q(true)
                        composerImpl.q(true)
                        composerImpl.q(false)
                    } else {
                        composerImpl.d0(-1241530906)
                        val sectionsChanged = composerImpl.g(page.sections)
                        var cachedHeaderIndex = composerImpl.R()
                        if (sectionsChanged || cachedHeaderIndex === empty) {
                            // Recomputed only when the check on page.sections returns true or
                            // nothing is stored yet. When no StickyHeaderSection exists the index
                            // is -1, and that value feeds ListIndexCondition.
                            cachedHeaderIndex = page.sections.indexOfFirst { it is StickyHeaderSection }
                            composerImpl.o0(cachedHeaderIndex)
                        }
                        val headerIndex = (cachedHeaderIndex as Number).toInt()
                        val headerStateChanged = composerImpl.g(listState) or composerImpl.e(headerIndex)
                        var headerPassedState = composerImpl.R()
                        if (headerStateChanged || headerPassedState === empty) {
                            // The condition over headerIndex and listState goes through r2.i_2.r
                            // and is read inside the list content as isHeaderPassed. It is rebuilt
                            // when the check on the index or on listState returns true.
                            headerPassedState = r2.i_2.r(ListIndexCondition(headerIndex, listState, 2))
                            composerImpl.o0(headerPassedState)
                        }
                        val isHeaderPassed = headerPassedState as d3_2
                        val listModifier = r1.e_2.B(
                            t1_2.k(m2.f(baseModifier, 1.0f), "puja_screen_list"), 0.0f, topPadding, 0.0f, 0.0f, 13,
                        )
                        // On L2 pages a second r1.e_2.B modifier is chained after the list
                        // modifier, with 72f in the same argument slot that takes topPadding
                        // above; other pages add nothing.
                        val topInset = if (isPujaL2) {
                            r1.e_2.B(baseModifier, 0.0f, 72f, 0.0f, 0.0f, 13)
                        } else {
                            baseModifier
                        }
                        val combinedModifier = listModifier.then(topInset)
                        val contentPadding = r1.e_2.d(0.0f, 0.0f, 0.0f, innerPadding.a(), 7)
                        // Some values go to PujaListContent but are absent from this check, such
                        // as isRefreshing, showFilters, selectedFilter, showSortSheet, sortOption,
                        // toolbarVisible, activeTab, expandedSections, firstVisibleOffset and
                        // dialogVisible. These reach a new lambda only when some checked value
                        // changes. A new constructor argument passed to the list should be added
                        // here if its changes must trigger a rebuild.
                        val contentChanged = composerImpl.g(state) or composerImpl.h(showFloatingBanner) or
                            composerImpl.i(eventLogger) or composerImpl.i(viewModel) or composerImpl.g(onBackClick) or
                            composerImpl.g(onTitleClick) or composerImpl.g(onDismiss) or composerImpl.g(pageType) or
                            composerImpl.g(expandedState) or composerImpl.g(cartCount) or composerImpl.g(onItemClick) or
                            composerImpl.g(selectedItem) or composerImpl.g(onShareClick) or composerImpl.g(onMenuClick) or
                            composerImpl.g(onCartClick) or composerImpl.g(isHeaderPassed) or
                            composerImpl.g(onSectionClick) or composerImpl.g(listState) or
                            composerImpl.g(onFilterChange) or composerImpl.g(onQuantityChange) or
                            composerImpl.i(scope) or composerImpl.g(onRefresh) or composerImpl.g(onOptionSelect) or
                            composerImpl.g(onLinkClick) or composerImpl.i(uriHandler) or composerImpl.i(clipboard) or
                            composerImpl.g(onPlaySelect) or composerImpl.g(onNavigate) or
                            composerImpl.g(onLoginRequest) or composerImpl.g(emptyMessage) or
                            composerImpl.h(isPujaL2) or composerImpl.i(analytics) or composerImpl.i(navArgs) or
                            composerImpl.g(previousState) or composerImpl.g(sectionContent) or
                            composerImpl.g(isScrolled) or composerImpl.g(density) or composerImpl.g(screenSource) or
                            composerImpl.g(selectedIndex) or composerImpl.g(isLoggedIn) or
                            composerImpl.g(onTabSelect) or composerImpl.g(footerContent)
                        var listContent = composerImpl.R()
                        if (contentChanged || listContent === empty) {
                            listContent = PujaListContent(
                                state, showFloatingBanner, onTitleClick, onDismiss, viewModel, isHeaderPassed,
                                isRefreshing, onLoginRequest, emptyMessage, eventLogger, onBackClick,
                                expandedSections, pageType, expandedState, showFilters, firstVisibleOffset,
                                cartCount, onItemClick, selectedItem, onShareClick, selectedFilter, onMenuClick,
                                onCartClick, onSectionClick, listState, showSortSheet, sortOption, onFilterChange,
                                onQuantityChange, scope, onRefresh, onOptionSelect, onLinkClick, dialogVisible,
                                uriHandler, clipboard, onPlaySelect, onNavigate, isPujaL2, analytics, navArgs,
                                previousState, sectionContent, density, isScrolled, toolbarVisible, onTabSelect,
                                footerContent, screenSource, selectedIndex, isLoggedIn, activeTab,
                            )
                            composerImpl.o0(listContent)
                        }
                        // The section list is drawn by androidx.room.p0_2.c from the combined
                        // modifier, listState, the content padding and the stored PujaListContent.
                        androidx.room.p0_2.c(
                            combinedModifier, listState, contentPadding, null, null, null, false, null,
                            listContent as Function1<*, *>, composerImpl, 0, 504,
                        )
                        composerImpl.q(false)
                    }

                    // The popup overlay exists only while showPopup is true; otherwise the empty
                    // else branch runs.
                    val visiblePopup = if (showPopup) popup else null
                    val boxScope = r1.t_2.a
                    if (visiblePopup != null) {
                        composerImpl.d0(-1179652302)
                        val firstVisibleIndex = listState.e.b.h()
                        // On the first item the popup follows the scroll offset, later it keeps its measured height
                        val popupOffset = if (firstVisibleIndex == 0) {
                            listState.e.c.h()
                        } else {
                            (popupHeight as r2.f1_2).h()
                        }
                        // The offset is negated before use, so a value of 120 becomes -120. The
                        // IntOffsetProvider is rebuilt whenever the check on the negated value
                        // returns true.
                        val negatedOffset = -popupOffset
                        val alignedModifier = boxScope.b(baseModifier, overlayAlignment)
                        val offsetChanged = composerImpl.e(negatedOffset)
                        var offsetProvider = composerImpl.R()
                        if (offsetChanged || offsetProvider === empty) {
                            offsetProvider = IntOffsetProvider(negatedOffset, 8)
                            composerImpl.o0(offsetProvider)
                        }
                        val offsetModifier = r1.e_2.s(alignedModifier, offsetProvider as Function1<*, *>)
                        val heightCallbackChanged = composerImpl.g(onPopupHeightChange)
                        var sizeCallback = composerImpl.R()
                        if (heightCallbackChanged || sizeCallback === empty) {
                            // SizeChangedCallback receives both onPopupHeightChange and
                            // popupHeight. This is the same popupHeight read above when the first
                            // visible index is not 0. The callback is rebuilt only when the check
                            // on onPopupHeightChange returns true.
                            sizeCallback = SizeChangedCallback(4, onPopupHeightChange, popupHeight)
                            composerImpl.o0(sizeCallback)
                        }
                        val popupModifier = e4.d0_2.n(offsetModifier, sizeCallback as Function1<*, *>)
                        val measurePolicy = r1.q_2.d(overlayAlignment, false)
                        val hashCode = composerImpl.T.hashCode()
                        val localMap = composerImpl.m()
                        val materialized = f3.a_2.c(popupModifier, composerImpl)
                        val factory = g4.i_2.b
                        composerImpl.h0()
                        if (composerImpl.S) {
                            composerImpl.l(factory)
                        } else {
                            composerImpl.r0()
                        }
                        r2.i_2.J(measurePolicy, g4.i_2.f, composerImpl)
                        r2.i_2.J(localMap, g4.i_2.e, composerImpl)
                        r2.i_2.w(composerImpl, hashCode, g4.i_2.g_2)
                        r2.i_2.F(composerImpl, g4.i_2.h_2)
                        r2.i_2.J(materialized, g4.i_2.d, composerImpl)
                        val navigateLocal = ActionLocals.localNavigateHandler
                        val navigateChanged = composerImpl.h(showFloatingBanner) or composerImpl.i(viewModel) or
                            composerImpl.i(eventLogger)
                        var navigateHandler = composerImpl.R()
                        if (navigateChanged || navigateHandler === empty) {
                            // The navigate, action and event handlers are each built from
                            // viewModel, eventLogger and showFloatingBanner and are rebuilt on the
                            // same three checks. Each is cast to the type its ActionLocals entry
                            // takes, so a handler that does not implement that type throws here.
                            navigateHandler = NavigateHandler(0, viewModel, eventLogger, showFloatingBanner)
                            composerImpl.o0(navigateHandler)
                        }
                        val navigateProvided = navigateLocal.a(navigateHandler as j80.n_2)
                        val actionLocal = ActionLocals.localActionHandler
                        val actionChanged = composerImpl.h(showFloatingBanner) or composerImpl.i(viewModel) or
                            composerImpl.i(eventLogger)
                        var actionHandler = composerImpl.R()
                        if (actionChanged || actionHandler === empty) {
                            actionHandler = ActionHandler(0, viewModel, eventLogger, showFloatingBanner)
                            composerImpl.o0(actionHandler)
                        }
                        val actionProvided = actionLocal.a(actionHandler as j80.m_2)
                        val eventLocal = ActionLocals.localEventHandler
                        val eventChanged = composerImpl.h(showFloatingBanner) or composerImpl.i(viewModel) or
                            composerImpl.i(eventLogger)
                        var eventHandler = composerImpl.R()
                        if (eventChanged || eventHandler === empty) {
                            eventHandler = EventHandler(0, viewModel, eventLogger, showFloatingBanner)
                            composerImpl.o0(eventHandler)
                        }
                        // Each handler is paired with its ActionLocals entry through a. The three
                        // pairs are passed together with the OverlayContent that holds uriHandler
                        // and the popup.
                        r2.i_2.b(
                            arrayOf(navigateProvided, actionProvided, eventLocal.a(eventHandler as j80.q_2)),
                            z2.e_2.d(-219510713, OverlayContent(20, uriHandler, visiblePopup), composerImpl),
                            composerImpl,
                            56,
                        )
                        composerImpl.q(true)
                        composerImpl.q(false)
                    } else {
                        composerImpl.d0(-1175362398)
                        composerImpl.q(false)
                    }

                    // The banner overlay needs both the flag and a banner found in the sections.
                    if (showFloatingBanner && floatingBanner != null) {
                        composerImpl.d0(-1175039626)
                        val bannerClickChanged = composerImpl.i(eventLogger) or composerImpl.i(viewModel) or
                            composerImpl.g(onMenuClick)
                        var bannerClick = composerImpl.R()
                        if (bannerClickChanged || bannerClick === empty) {
                            // This BannerAction wraps onMenuClick, and the same callback goes to
                            // FloatingBanner twice, as the second and sixth arguments.
                            bannerClick = BannerAction(eventLogger, viewModel, onMenuClick, 2)
                            composerImpl.o0(bannerClick)
                        }
                        val onBannerClick = bannerClick as Function0<Unit>
                        val alignedModifier = boxScope.b(baseModifier, overlayAlignment)
                        val measurePolicy = r1.q_2.d(overlayAlignment, false)
                        val hashCode = composerImpl.T.hashCode()
                        val localMap = composerImpl.m()
                        val materialized = f3.a_2.c(alignedModifier, composerImpl)
                        val factory = g4.i_2.b
                        composerImpl.h0()
                        if (composerImpl.S) {
                            composerImpl.l(factory)
                        } else {
                            composerImpl.r0()
                        }
                        r2.i_2.J(measurePolicy, g4.i_2.f, composerImpl)
                        r2.i_2.J(localMap, g4.i_2.e, composerImpl)
                        r2.i_2.w(composerImpl, hashCode, g4.i_2.g_2)
                        r2.i_2.F(composerImpl, g4.i_2.h_2)
                        r2.i_2.J(materialized, g4.i_2.d, composerImpl)
                        val bannerModifier = m2.f(baseModifier, 1.0f)
                        val primaryChanged = composerImpl.i(eventLogger) or composerImpl.i(viewModel) or
                            composerImpl.g(onBackClick)
                        var primaryAction = composerImpl.R()
                        if (primaryChanged || primaryAction === empty) {
                            // The primary and secondary actions both wrap onBackClick and depend
                            // on the same three checks; they differ only in the last integer
                            // passed to BannerAction.
                            primaryAction = BannerAction(eventLogger, viewModel, onBackClick, 3)
                            composerImpl.o0(primaryAction)
                        }
                        val onPrimaryClick = primaryAction as Function0<Unit>
                        val secondaryChanged = composerImpl.i(eventLogger) or composerImpl.i(viewModel) or
                            composerImpl.g(onBackClick)
                        var secondaryAction = composerImpl.R()
                        if (secondaryChanged || secondaryAction === empty) {
                            secondaryAction = BannerAction(eventLogger, viewModel, onBackClick, 4)
                            composerImpl.o0(secondaryAction)
                        }
                        val onSecondaryClick = secondaryAction as Function0<Unit>
                        val cartActionChanged = composerImpl.i(eventLogger) or composerImpl.i(viewModel) or
                            composerImpl.g(onCartClick)
                        var cartAction = composerImpl.R()
                        if (cartActionChanged || cartAction === empty) {
                            // The cart action wraps onCartClick instead of onBackClick.
                            cartAction = BannerAction(eventLogger, viewModel, onCartClick, 5)
                            composerImpl.o0(cartAction)
                        }
                        val onBannerCartClick = cartAction as Function0<Unit>
                        val toggleChanged = composerImpl.h(showPopup) or composerImpl.g(bannerDismissed)
                        var toggleAction = composerImpl.R()
                        if (toggleChanged || toggleAction === empty) {
                            // The toggle captures the current showPopup value together with
                            // bannerDismissed, so a new toggle is built whenever showPopup flips.
                            toggleAction = StateToggleAction(showPopup, bannerDismissed, 18)
                            composerImpl.o0(toggleAction)
                        }
                        val onToggle = toggleAction as Function0<Unit>
                        // Receives the banner, the four distinct actions, isBannerExpanded, a
                        // fixed false and the toggle, plus the full-width modifier, all inside the
                        // aligned box.
                        FloatingBannerComposables.FloatingBanner(
                            floatingBanner, onBannerClick, onPrimaryClick, onSecondaryClick, onBannerCartClick,
                            onBannerClick, isBannerExpanded, false, onToggle, bannerModifier,
                            composerImpl, 805306368, 128,
                        )
                        composerImpl.q(true)
                        composerImpl.q(false)
                    } else {
                        composerImpl.d0(-1173090718)
                        composerImpl.q(false)
                    }

                    // The bottom bar is drawn only on L2 pages whose success state carries a
                    // bottomBar.
                    if (isPujaL2 && state.bottomBar != null) {
                        composerImpl.d0(-1172851367)
                        var atTopState = composerImpl.R()
                        // Built only once, from the listState of the first call and with no change
                        // check; later calls read it as isAtTop.
                        if (atTopState === empty) {
                            atTopState = r2.i_2.r(ListStateCondition(listState, 7))
                            composerImpl.o0(atTopState)
                        }
                        val isAtTop = atTopState as d3_2
                        // The package index and the package title are each recomputed from
                        // page.sections under their own check on the same list.
                        val indexSectionsChanged = composerImpl.g(page.sections)
                        var cachedPackageIndex = composerImpl.R()
                        if (indexSectionsChanged || cachedPackageIndex === empty) {
                            // The index is -1 when no PackageSection exists, and that value goes
                            // to ListIndexCondition below.
                            cachedPackageIndex = page.sections.indexOfFirst { it is PackageSection }
                            composerImpl.o0(cachedPackageIndex)
                        }
                        val packageIndex = (cachedPackageIndex as Number).toInt()
                        val titleSectionsChanged = composerImpl.g(page.sections)
                        var cachedTitle = composerImpl.R()
                        if (titleSectionsChanged || cachedTitle === empty) {
                            // The title comes from the first PackageSection's data.info.title. It
                            // is null when there is no such section or any link in that chain is
                            // null.
                            val packageSection = page.sections.filterIsInstance<PackageSection>().firstOrNull()
                            val title = packageSection?.data?.info?.title
                            composerImpl.o0(title)
                            cachedTitle = title
                        }
                        val packageTitle = cachedTitle as String?
                        val packagePassedChanged = composerImpl.e(packageIndex) or composerImpl.g(listState)
                        var packagePassedState = composerImpl.R()
                        if (packagePassedChanged || packagePassedState === empty) {
                            // Rebuilt when the check on the package index or on listState returns
                            // true. Its value decides whether the bottom bar shows the package
                            // title.
                            packagePassedState = r2.i_2.r(ListIndexCondition(packageIndex, listState, 1))
                            composerImpl.o0(packagePassedState)
                        }
                        val isPackagePassed = packagePassedState as d3_2
                        // state.bottomBar was checked for null in the branch condition and is
                        // passed on as is.
                        val bottomBar = state.bottomBar
                        val bottomBarClickChanged = composerImpl.g(state) or composerImpl.g(bottomBarLoading) or
                            composerImpl.i(analytics) or composerImpl.i(navArgs) or
                            composerImpl.g(bottomBarExpanded) or composerImpl.g(bottomBarCount) or
                            composerImpl.g(onDismiss)
                        var bottomBarClick = composerImpl.R()
                        if (bottomBarClickChanged || bottomBarClick === empty) {
                            // The click action gets the whole success state, the loading, expanded
                            // and count states, analytics, navArgs and onDismiss. It is rebuilt
                            // when the check on any of them returns true.
                            bottomBarClick = BottomBarClickAction(
                                state, bottomBarLoading, analytics, navArgs, onDismiss, bottomBarExpanded,
                                bottomBarCount,
                            )
                            composerImpl.o0(bottomBarClick)
                        }
                        val onBottomBarClick = bottomBarClick as Function0<Unit>
                        val navigationChanged = composerImpl.i(navArgs) or composerImpl.g(packageTitle)
                        var navigationAction = composerImpl.R()
                        if (navigationChanged || navigationAction === empty) {
                            // NavigationAction takes navArgs, the package title and
                            // navigationInProgress. It is rebuilt only on the checks for navArgs
                            // and the title.
                            navigationAction = NavigationAction(navArgs, packageTitle, navigationInProgress, 15)
                            composerImpl.o0(navigationAction)
                        }
                        // The title is passed only while isPackagePassed is false. With title T
                        // and the condition false, the bar gets T; once the condition turns true,
                        // the bar gets null. Both .value casts throw if those states do not hold
                        // Booleans.
                        BottomBarComposables.BottomBar(
                            bottomBar,
                            onBottomBarClick,
                            navigationAction as Function0<Unit>,
                            isAtTop.value as Boolean,
                            if (!(isPackagePassed.value as Boolean)) packageTitle else null,
                            boxScope.b(m2.f(baseModifier, 1.0f), overlayAlignment),
                            composerImpl,
                            0,
                            0,
                        )
                        composerImpl.q(false)
                    } else {
                        composerImpl.d0(-1170013534)
                        composerImpl.q(false)
                    }
                    // Closes the success branch opened just before the dialog state.
                    composerImpl.q(false)
                }
            }
        } else {
            // Reached only when U returned false, in which case none of the branches above run.
            composerImpl.X()
        }
        return Unit
    }
}
