/*
 * Fills a Compose lazy list with a product page. On each invocation it reads the current
 * CheckoutSuccessState and several observed states, wraps the constructor's callbacks into
 * tracking, navigation, cart and session action objects, and passes everything to
 * PageItemsRenderer.renderPageItems in a single positional call. showExtras decides whether the
 * optional media and banner slots are built, and it is forwarded as the tracking flag to
 * BannerSlideClickTracker, ElementClickTracker and many other actions. When the state reports more
 * pages, a load-more spinner item is appended after the rendered content. State values are read at
 * invocation time, so a change is only seen on a later invocation.
 */
package app.puja2

import actions.SessionFlagAction
import actions.TrackedCloseAction
import analytics.puja.PujaEventTracker
import analytics.puja.PujaEventTracker2
import androidx.compose.foundation.lazy.LazyListScope
import banners.BannerSectionLambda
import cart.CartAction
import cart.StoreCartAction
import clicks.ClickTrackingAction
import com.fennevia.common.navigation.NavigationHandler
import dialogs.DialogStateAction
import app.constraints.c_2
import events.StateEventAction
import app.flow2.CheckoutSuccessState
import app.flow2.HiddenSection
import app.flow2.PujaViewModel
import app.flow2.SectionUiState
import functions.Callback3
import functions.Callback5
import h4.h
import h4.x0_2
import handlers.FlagHandler
import handlers.SessionNavHandler
import handlers.TrackerToggle
import images.ImageClickAction
import kotlinx.coroutines.CoroutineScope
import links.LinkStateAction
import media.MediaItem
import mediaui.MediaContentLambda
import params.ParamsStateAction
import product.BannerSlideAction
import app.product.PageItemsRenderer
import product.PageSectionAction
import app.compose4.d3_2
import app.compose4.f1_2
import app.compose4.y0_2
import androidx.compose.runtime.MutableState as z0_2
import refresh.RefreshAction
import screencontext.ScreenContextCallback
import screens.ScreenContextAction
import sections.SectionTracker
import sheets.SheetAction
import store.StoreNavAction
import store.StoreTrackingAction
import androidx.compose.foundation.lazy.LazyListState as w_2
import toggles.ResourceToggle
import variants.VariantAction
import wrappers.FunctionWrapper
import z2.d_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.Unit

/**
 * The class holds no logic beyond invoke, and each property flows unchanged into action objects or
 * directly into the renderer. productState and secondaryState are both CheckoutSuccessState but
 * feed different consumers: productState supplies the page data and the trackers, while
 * secondaryState goes only to the session, sheet, link, store and dialog actions.
 */
class ProductDetailsContent(
    val productState: CheckoutSuccessState,
    val showExtras: Boolean,
    val extrasFactory: () -> Unit,
    val bhlClickHandler: () -> Unit,
    val screenContext: PujaViewModel,
    val headerState: d3_2<*>,
    val sectionState: d3_2<*>,
    val onRetry: () -> Unit,
    val sourceScreen: String,
    val analytics: PujaEventTracker,
    val onBack: () -> Unit,
    val isExpanded: d3_2<*>,
    val flowName: String,
    val titleState: z0_2<*>,
    val productParams: z0_2<*>,
    val cartCounter: y0_2,
    val mediaState: d3_2<*>,
    val onItemSelected: Function1<Any?, Unit>,
    val sectionUiState: d3_2<*>,
    val onExpand: () -> Unit,
    val expandedState: z0_2<*>,
    val onClose: () -> Unit,
    val onShare: () -> Unit,
    val onDeeplink: Function1<Any?, Unit>,
    val lazyListState: w_2,
    val pageState: z0_2<*>,
    val resources: z0_2<*>,
    val onImageClick: Function1<Any?, Unit>,
    val onPurchase: Function2<Any?, Any?, Unit>,
    val scope: CoroutineScope,
    val onRefresh: () -> Unit,
    val onAddToCart: Function2<Any?, Any?, Unit>,
    val onSelectVariant: Function1<Any?, Unit>,
    val selectedState: z0_2<*>,
    val navigator: x0_2,
    val navigationController: h,
    val bannerEventHandler: Function2<Any?, Any?, Unit>,
    val slideEventCallback: Callback5,
    val isTablet: Boolean,
    val analyticsSession: PujaEventTracker2,
    val commonNavigator: NavigationHandler,
    val secondaryState: CheckoutSuccessState,
    val sheetHandler: Callback3,
    val imageLoader: c_2,
    val flagState: z0_2<*>,
    val toggleState: z0_2<*>,
    val onLinkClick: Function1<Any?, Unit>,
    val dialogHandler: Callback3,
    val pageName: String,
    val pageCounter: y0_2,
    val errorState: d3_2<*>,
    val loadingState: z0_2<*>
) : Function1<LazyListScope, Unit> {

    // Everything is rebuilt on every call: the state reads, the action objects and then one
    // renderPageItems call. Nothing is cached between calls.
    override fun invoke(lazyListScope: LazyListScope) {
        val page = productState.page
        // With showExtras, the extras click becomes a TrackedActionLambda over onBack with kind 6;
        // without it, extrasFactory is passed through unchanged.
        val onExtrasClick: () -> Unit = if (showExtras) { TrackedActionLambda(analytics, screenContext, onBack, 6) } else { extrasFactory }
        val tabItems = productState.tabItems
        // The cast throws unless isExpanded holds a non-null Boolean.
        val isExpandedValue = isExpanded.value as Boolean
        val showHeader = productState.showHeader
        // The handler is non-null only when flowName is exactly "bhl2"; every other flow passes
        // null here. The raw bhlClickHandler is still passed later in the argument list for every
        // flow.
        val onBhlClick: (() -> Unit)? = if ((flowName == "bhl2")) { bhlClickHandler } else null
        val primaryMap = productState.primaryMap
        val secondaryMap = productState.secondaryMap
        val keySet = productState.keySet
        val showFooter = productState.showFooter
        val contextCallback = ScreenContextCallback(screenContext, 17)
        // A null title is allowed and is passed to the renderer as is.
        val title = titleState.value as String?
        val productId = (productParams.value as Map<*, *>).get("product_id") as String?
        val cartCount = (cartCounter as f1_2).h()
        // The media slot needs both showExtras and a non-null MediaItem; if either is missing, the
        // renderer receives null for media content.
        val mediaContent: d_2? = if (showExtras) {
            val media = mediaState.value as MediaItem?
            if (media != null) {
                d_2(MediaContentLambda(21, media, onItemSelected), true, 667637014)
            } else {
                null
            }
        } else {
            null
        }
        // The banner slot needs showExtras and an empty tab list. For example, showExtras true
        // with two tab items yields null.
        val bannerContent: d_2? = if (showExtras && productState.tabItems.isEmpty()) {
            val sectionUi = sectionUiState.value as SectionUiState?
            if (sectionUi == HiddenSection) {
                null
            } else {
                d_2(BannerSectionLambda(sectionUi, analytics, onItemSelected, onExpand, expandedState, 4), true, 1449888114)
            }
        } else {
            null
        }
        val closeAction = TrackedCloseAction(showExtras, analytics, screenContext, onClose, 9)
        val shareAction = TrackedActionLambda(analytics, screenContext, onShare, 0)
        val backAction = TrackedActionLambda(analytics, screenContext, onBack, 1)
        val sectionTracker = SectionTracker(analytics, productState, screenContext, 6)
        val screenAction = ScreenContextAction(screenContext, 28)
        val stateEvent = StateEventAction(analytics, productState, screenContext, 14)
        // The toggle instances differ only by their first argument, and the renderer takes them in
        // fixed positions, so reordering them in the call changes which slot gets which behaviour.
        val firstToggle = TrackedToggleLambda(0, screenContext, analytics, showExtras)
        val secondToggle = TrackedToggleLambda(1, screenContext, analytics, showExtras)
        val clickTracking = ClickTrackingAction(showExtras, analytics, productState, screenContext, 3)
        val firstSectionTracking = SectionTrackingLambda(showExtras, analytics, productState, screenContext, 0)
        val firstSectionClick = SectionClickLambda(0, screenContext, analytics, showExtras)
        val secondSectionTracking = SectionTrackingLambda(showExtras, analytics, productState, screenContext, 1)
        val itemSelectedForward = ForwardingTrackerLambda(analytics, screenContext, showExtras, onItemSelected, 0)
        val deeplinkForward = ForwardingTrackerLambda(analytics, screenContext, showExtras, onDeeplink, 1)
        val secondSectionClick = SectionClickLambda(1, screenContext, analytics, showExtras)
        // kind 1 selects the else branch of both trackers, so events carry a section name with the
        // "Header" fallback; their kind 0 branches are not reached from this file.
        val bannerSlideTracker = BannerSlideClickTracker(1, screenContext, analytics, showExtras)
        val elementClickTracker = ElementClickTracker(1, screenContext, analytics, showExtras)
        val itemViewTracker = ItemViewTracker(1, screenContext, analytics, showExtras)
        val trackerToggle = TrackerToggle(showExtras, analytics)
        val conditionalTracker = ConditionalTrackerLambda(showExtras, analytics)
        // This ClickTrackingAction form takes the list state and pageState instead of productState
        // and screenContext.
        val listClickTracking = ClickTrackingAction(showExtras, lazyListState, analytics, pageState, 4)
        val thirdToggle = TrackedToggleLambda(2, screenContext, analytics, showExtras)
        val trackerFlag = FlagHandler(showExtras, analytics, 19)
        val resourceToggle = ResourceToggle(showExtras, analytics, resources, 15)
        val resourceFlag = FlagHandler(showExtras, resources, 20)
        val imageClick = ImageClickAction(23, onImageClick)
        val purchaseWrapper = FunctionWrapper(onPurchase, 3, 0.toByte())
        val scrollEvent = StateEventAction(productState, scope, lazyListState, 16)
        // flowName reaches the refresh handling here as well as through the "bhl2" check above.
        val refreshAction = RefreshAction(flowName, screenContext, onRefresh, 13)
        val cartAction = CartAction(22, productState, onAddToCart, onSelectVariant, selectedState)
        val variantAction = VariantAction(onAddToCart, onSelectVariant, navigator, selectedState)
        val navigatorAction = NavigatorLambda(navigator)
        val navControllerAction = NavControllerLambda(navigationController, 0)
        // The scoped navigators capture this invocation's lazyListScope, so they are recreated
        // together with the scope on each call.
        val firstScopedNavigator = NavigatorLambda(lazyListScope, navigator, 1)
        val secondScopedNavigator = NavigatorLambda(lazyListScope, navigator, 2)
        val bannerEventWrapper = FunctionWrapper(bannerEventHandler, 4, 0.toByte())
        val slideAction = BannerSlideAction(slideEventCallback, 1)
        val thirdScopedNavigator = NavigatorLambda(lazyListScope, navigator, 3)
        val firstContextAction = ScreenContextLambda(screenContext, 0)
        val secondContextAction = ScreenContextLambda(screenContext, 1)
        val thirdContextAction = ScreenContextLambda(screenContext, 2)
        // The three session lambdas share the same seven inputs; only SessionStateNavLambda also
        // receives sheetHandler and productState.
        val sessionNav = SessionNavLambda(showExtras, analytics, screenContext, isTablet, analyticsSession, commonNavigator, secondaryState)
        val sessionStateNav = SessionStateNavLambda(showExtras, analytics, screenContext, isTablet, analyticsSession, commonNavigator, secondaryState, sheetHandler, productState)
        val sessionAction = SessionActionLambda(showExtras, analytics, screenContext, isTablet, analyticsSession, commonNavigator, secondaryState)
        val sheetAction = SheetAction(isTablet, commonNavigator, secondaryState, analyticsSession, imageLoader, scope, flagState, cartCounter, lazyListState, toggleState)
        val sessionFlag = SessionFlagAction(isTablet, commonNavigator, secondaryState, analyticsSession, flagState, 8)
        val linkSheet = LinkSheetLambda(isTablet, commonNavigator, secondaryState, analyticsSession, onLinkClick, dialogHandler, onRetry, productParams, flagState, titleState, cartCounter, pageName, pageCounter, errorState)
        val linkAction = LinkActionLambda(isTablet, commonNavigator, secondaryState, analyticsSession, onLinkClick, onRetry, titleState, flagState, cartCounter, pageCounter, pageName)
        val pageSection = PageSectionAction(isTablet, commonNavigator, secondaryState, analyticsSession, pageCounter, flagState, cartCounter, pageName)
        val linkState = LinkStateAction(isTablet, commonNavigator, secondaryState, analyticsSession, flagState, cartCounter)
        // The three StoreStateLambda instances share every argument except the trailing integer,
        // which keeps them distinct in the renderer's positional parameters.
        val firstStoreState = StoreStateLambda(isTablet, productState, commonNavigator, secondaryState, analyticsSession, flagState, cartCounter, 0)
        val secondStoreState = StoreStateLambda(isTablet, productState, commonNavigator, secondaryState, analyticsSession, flagState, cartCounter, 1)
        val storeCart = StoreCartAction(isTablet, productState, commonNavigator, secondaryState, analyticsSession, flagState, cartCounter, 2)
        val dialogState = DialogStateAction(isTablet, commonNavigator, secondaryState, analyticsSession, flagState, cartCounter)
        val storeTracking = StoreTrackingAction(isTablet, analyticsSession, commonNavigator, productState, 18)
        val sessionNavHandler = SessionNavHandler(isTablet, analyticsSession, commonNavigator)
        val thirdStoreState = StoreStateLambda(isTablet, productState, commonNavigator, secondaryState, analyticsSession, flagState, cartCounter, 2)
        val firstSessionEvent = SessionEventLambda(isTablet, analyticsSession, commonNavigator, 0)
        val secondSessionEvent = SessionEventLambda(isTablet, analyticsSession, commonNavigator, 1)
        val thirdSessionEvent = SessionEventLambda(isTablet, analyticsSession, commonNavigator, 2)
        // This SessionFlagAction form takes loadingState and pageName in place of secondaryState
        // and flagState, with the navigator and tracker in swapped order.
        val loadingFlag = SessionFlagAction(isTablet, analyticsSession, commonNavigator, loadingState, pageName)
        val storeNav = StoreNavAction(isTablet, analyticsSession, commonNavigator)
        val paramsState = ParamsStateAction(titleState, productParams, 1)
        // scrollRefresh shares lazyListState and scope with scrollEvent; it is passed after the
        // fixed null, 0 and false arguments and just before the two slot contents.
        val scrollRefresh = RefreshAction(lazyListState, scope, toggleState, 12)
        // The trailing ints are the default-argument masks of the renderer.
        PageItemsRenderer.renderPageItems(
            lazyListScope, page, closeAction, onExtrasClick, shareAction, backAction, tabItems, sectionTracker,
            screenAction, stateEvent, headerState, isExpandedValue, showHeader, showExtras, firstToggle, secondToggle,
            clickTracking, firstSectionTracking, firstSectionClick, secondSectionTracking, itemSelectedForward,
            deeplinkForward, secondSectionClick, sectionState, bannerSlideTracker, elementClickTracker, itemViewTracker,
            trackerToggle, conditionalTracker, listClickTracking, thirdToggle, trackerFlag, resourceToggle, resourceFlag,
            imageClick, purchaseWrapper, onBhlClick, scrollEvent, refreshAction, cartAction, variantAction,
            navigatorAction, navControllerAction, firstScopedNavigator, secondScopedNavigator, bannerEventWrapper,
            slideAction, thirdScopedNavigator, primaryMap, secondaryMap, keySet, showFooter, bhlClickHandler, onRetry,
            firstContextAction, contextCallback, secondContextAction, thirdContextAction, sourceScreen, sessionNav,
            sessionStateNav, sessionAction, cartCount, sheetAction, sessionFlag, linkSheet, linkAction, pageSection,
            linkState, firstStoreState, secondStoreState, storeCart, dialogState, storeTracking, sessionNavHandler,
            thirdStoreState, firstSessionEvent, secondSessionEvent, thirdSessionEvent, loadingFlag, storeNav, title,
            productId, paramsState, null, 0, null, null, false, null, null, null, null, null, scrollRefresh,
            mediaContent, bannerContent, 0, 0, -1074790400, 0
        )
        // The spinner is added only after renderPageItems returns, so it is always the last item
        // in the list; its fixed key gives it a stable identity in the lazy list.
        if (productState.hasMorePages) {
            lazyListScope.item(key = "g-load-more-spinner", content = ApiClient.loadMoreSpinner)
        }
    }
}
