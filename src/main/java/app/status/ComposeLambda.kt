/*
 * Bundles five untyped captured values, an integer and a case number into one two-argument
 * function object, so many call sites can share a single class. Each secondary constructor fills
 * the capture slots in its own order and fixes the case number, and invoke casts the slots back
 * and dispatches on that number. Most cases forward the captures to one screen or component
 * function, passing p1 straight through. Case 4 builds a per-element wrapper itself, reading and
 * writing remembered values on composerImpl. Case 6 is a click handler that uses p1 and p2 as the
 * clicked CTA and widget. Every path returns Unit.
 */
package app.status

import io.HomeTracker
import analytics4.AnalyticsTracker
import app.banner.BannerSizeLambda
import app.components.ClickPayload
import app.components.RalmetoRebookCards
import app.components.RebookAstrologerPayload
import app.components.SupportCards
import app.components.rememberCallback
import app.navigation2.CtaComponent
import app.elements.CtaWidget
import app.navigation2.ScreenElement
import app.elements.common.ElementDecoration
import app.analytics8.ErrorScreen
import app.elements.common.ErrorState
import app.elements.ui.ElementWithCtas
import app.ui6.CtaClickHandler
import app.ui6.SpotlightBannerScrollState
import app.handlers.ItemClickHandlers
import app.home.ElementCtaLambda
import app.music.ActionRowFacebook
import app.music.LayoutLambda
import app.music.MusicPlaylistScreen
import app.music.player.PlaybackController
import androidx.navigation.NavController as Navigator
import app.nudge.viewmodel.NudgeViewModel
import app.pages.GenericScreenBody
import app.lanvomex.model.CalendarDayItem
import app.products.ProductCard
import app.profile.ProfilePictureSection
import app.sku.SkuSelectionList
import app.spotlight.SpotlightBanner
import app.lorsanix.detail.MonthCalendarBody
import app.lorsanix.detail.LanvomexColors
import app.lorsanix.detail.LanvomexDimensions
import app.state4.BannerWidget
import app.state4.BooksWidget
import app.widgets.CarouselSpec
import app.widgets.ChipsWidget
import app.state4.DharmaGranthWidget
import app.state4.ImageCarouselWidget
import app.state4.ItemListWidget
import app.widgets.LanvomexWidget
import app.state4.UpcomingLorsanixWidget
import com.fennevia.common.navigation.Screen
import functions.ActionCallback
import paywall.model.PaywallUiState
import paywall.model.SkuListItem
import paywall.model.SkuSection
import paywall.ui.PaywallContent

/**
 * Lambda body shared by several composable call sites, selected by [switchId].
 */
class ComposeLambda(
    @JvmField val capture1: Any?,
    @JvmField val capture2: Any?,
    @JvmField val capture3: Any?,
    @JvmField val capture4: Any?,
    @JvmField val capture5: Any?,
    @JvmField val changedFlags: Int,
    @JvmField val switchId: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Fills case 4; changedFlags here is what case 4 tests against 0, so a value of 0 turns on the
     * isFirst and spotlight paths below.
     */
    constructor(
        changedFlags: Int,
        element: ScreenElement?,
        scrollState: SpotlightBannerScrollState?,
        isFirstVisible: r2.d3_2?,
        homeTracker: HomeTracker?,
        ctaClickHandler: CtaClickHandler?,
    ) : this(
        capture1 = element,
        capture2 = scrollState,
        capture3 = isFirstVisible,
        capture4 = homeTracker,
        capture5 = ctaClickHandler,
        changedFlags = changedFlags,
        switchId = 4,
    )

    /**
     * What p1 and p2 mean depends on the case: most cases forward p1 and ignore p2, case 4 also
     * reads p2 as an Int, and case 6 reads them as the CTA and its widget. A capture of the wrong
     * type, or null where a non-null type is cast, fails at its cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // switchId is fixed by whichever constructor built the object, so one instance only ever
        // runs one branch.
        when (switchId) {
            0 -> {
                // Slot order differs from argument order: label, onValueChange, onNavigate, value,
                // modifier. Like most cases it sets the low bit of changedFlags before N, so
                // changedFlags 6 gives N(7).
                EditProfileField(
                    capture1 as String,
                    capture3 as (Any?) -> Unit,
                    capture4 as () -> Unit,
                    capture2 as String,
                    capture5 as f3.r_2,
                    p1 as r2.o_2,
                    r2.i_2.N(changedFlags or 1)
                )
            }
            1 -> {
                ProfilePictureSection(
                    capture4 as () -> Unit,
                    capture1 as String?,
                    capture2 as () -> Unit,
                    capture5 as f3.r_2,
                    capture3 as () -> Unit,
                    p1 as r2.o_2,
                    r2.i_2.N(changedFlags or 1)
                )
            }
            2 -> {
                // changedFlags is passed here as an ordinary fourth argument, taken from the
                // constructor's index parameter, and N always gets 1.
                ActionRowFacebook(
                    capture1 as String,
                    capture2 as String,
                    capture3 as String,
                    changedFlags,
                    capture4 as Navigator,
                    capture5 as AnalyticsTracker,
                    p1 as r2.o_2,
                    r2.i_2.N(1)
                )
            }
            3 -> {
                // Captures are forwarded in slot order, one to five.
                MusicPlaylistScreen(
                    capture1 as Navigator,
                    capture2 as Screen.MusicPlaylist,
                    capture3 as AnalyticsTracker,
                    capture4 as PlaybackController,
                    capture5 as CtaClickHandler,
                    p1 as r2.o_2,
                    r2.i_2.N(changedFlags or 1)
                )
            }
            4 -> {
                // Unpacks the five captures that the case-4 constructor stored.
                val element = capture1 as ScreenElement
                val scrollState = capture2 as SpotlightBannerScrollState
                val isFirstVisible = capture3 as r2.d3_2
                val homeTracker = capture4 as HomeTracker
                val ctaClickHandler = capture5 as CtaClickHandler
                val composer = p1 as r2.o_2
                val changed = p2 as Int
                val composerImpl = composer as r2.s_2
                // U gets the low bit of changed and whether its two low bits differ from 2:
                // changed 2 gives U(0, false), changed 3 gives U(1, true). When U returns false,
                // nothing below runs and X is called instead.
                if (composerImpl.U(changed and 1, changed and 3 != 2)) {
                    // isFirst is derived from the captured changedFlags only, not from the changed
                    // value in p2.
                    val isFirst = changedFlags == 0
                    val elementChanged = composerImpl.g(element)
                    val inputsChanged = composerImpl.h(isFirst) or elementChanged
                    // Memo step: R reads the stored slot, and a new value is built and written
                    // with o0 only when element or isFirst changed or the slot still holds the
                    // empty sentinel.
                    var remembered = composerImpl.R()
                    val empty = r2.n_2.a
                    // Each known widget type is rebuilt with its fields carried over, except the
                    // value after analyticsData, which becomes 0 for ItemListWidget and 20 for the
                    // others; BannerWidget and ImageCarouselWidget go through copyDefault instead.
                    // Unknown types are kept as they are.
                    if (inputsChanged || remembered === empty) {
                        // Copy of the element with the layout values used in this list
                        remembered = when (element) {
                            is BannerWidget -> BannerWidget.copyDefault(element, null, 895)
                            is ItemListWidget -> ItemListWidget(
                                element.items,
                                element.style,
                                element.columns,
                                element.cta,
                                element.position,
                                element.widgetId,
                                element.analyticsData,
                                0,
                                element.enabled,
                                element.visible
                            )
                            is ImageCarouselWidget -> ImageCarouselWidget.copyDefault(element, null, 223)
                            is LanvomexWidget -> LanvomexWidget(
                                element.header,
                                element.timings,
                                element.actions,
                                element.shortcuts,
                                element.title,
                                element.cta,
                                element.position,
                                element.widgetId,
                                element.analyticsData,
                                20,
                                element.enabled,
                                element.visible
                            )
                            is SpotlightBanner -> if (isFirst) {
                                // A SpotlightBanner is copied only when isFirst holds; at any
                                // later position the original object is shown.
                                SpotlightBanner.copyDefault(element, null, 983039)
                            } else {
                                element
                            }
                            is UpcomingLorsanixWidget -> UpcomingLorsanixWidget(
                                element.header,
                                element.tithis,
                                element.title,
                                element.subtitle,
                                element.position,
                                element.widgetId,
                                element.analyticsData,
                                20,
                                element.enabled,
                                element.visible
                            )
                            is ChipsWidget -> ChipsWidget(
                                element.header,
                                element.chips,
                                element.title,
                                element.subtitle,
                                element.position,
                                element.widgetId,
                                element.analyticsData,
                                20,
                                element.enabled,
                                element.visible
                            )
                            is BooksWidget -> BooksWidget(
                                element.header,
                                element.books,
                                element.title,
                                element.subtitle,
                                element.position,
                                element.widgetId,
                                element.analyticsData,
                                20,
                                element.enabled,
                                element.visible
                            )
                            is DharmaGranthWidget -> DharmaGranthWidget(
                                element.header,
                                element.books,
                                element.position,
                                element.widgetId,
                                element.analyticsData,
                                20,
                                element.enabled,
                                element.visible
                            )
                            else -> element
                        }
                        composerImpl.o0(remembered)
                    }
                    // The remembered copy is what gets displayed, while isSpotlight below still
                    // tests the original element's type.
                    val displayElement = remembered as ScreenElement
                    // Example: changedFlags 0 with a SpotlightBanner gives true; the same banner
                    // at changedFlags 1 takes the last branch and gets the plain modifier.
                    val isSpotlight = changedFlags == 0 && element is SpotlightBanner
                    val modifierCompanion = f3.o_2.b
                    val modifier: f3.r_2
                    // isFirstVisible.value is cast to Boolean, so it has to hold a Boolean
                    // whenever the element is a spotlight banner at position 0.
                    if (isSpotlight && (isFirstVisible.value as Boolean)) {
                        // Each of the three branches opens with d0 and its own integer and closes
                        // with q(false), so the pairing stays balanced whichever branch runs.
                        composerImpl.d0(-1075863228)
                        val fullWidth = r1.m2.f(modifierCompanion, 1.0f)
                        // The height is read fresh on every pass and truncated by toInt, so 180.7
                        // becomes 180.
                        val height = (scrollState.bannerHeight.value as Number).toInt()
                        val sized = e4.d0_2.j(fullWidth, LayoutLambda(height, 1))
                        val scrollStateChanged = composerImpl.i(scrollState)
                        var sizeCallback = composerImpl.R()
                        // The size callback is rebuilt only when scrollState changes or nothing is
                        // stored yet; this branch uses variant 3.
                        if (scrollStateChanged || sizeCallback === empty) {
                            sizeCallback = BannerSizeLambda(scrollState, 3)
                            composerImpl.o0(sizeCallback)
                        }
                        modifier = e4.d0_2.n(sized, sizeCallback as (Any?) -> Unit)
                        composerImpl.q(false)
                    } else if (isSpotlight) {
                        // Same as the branch above without the fixed height, and with
                        // BannerSizeLambda variant 4.
                        composerImpl.d0(-1075857116)
                        val fullWidth = r1.m2.f(modifierCompanion, 1.0f)
                        val scrollStateChanged = composerImpl.i(scrollState)
                        var sizeCallback = composerImpl.R()
                        if (scrollStateChanged || sizeCallback === empty) {
                            sizeCallback = BannerSizeLambda(scrollState, 4)
                            composerImpl.o0(sizeCallback)
                        }
                        modifier = e4.d0_2.n(fullWidth, sizeCallback as (Any?) -> Unit)
                        composerImpl.q(false)
                    } else {
                        // Non-spotlight elements remember nothing here, so the group is closed at
                        // once and the modifier is built without any callback.
                        composerImpl.d0(-1075852747)
                        composerImpl.q(false)
                        modifier = r1.e_2.z(r1.m2.f(modifierCompanion, 1.0f), 4, 0.0f, 2)
                    }
                    // Box node holding the element
                    val measurePolicy = r1.q_2.d(f3.c_2.a, false)
                    // These values are gathered before h0 opens the node; the node stays open
                    // until q(true) at the end of this branch.
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = f3.a_2.c(modifier, composerImpl)
                    val nodeFactory = g4.i_2.b
                    composerImpl.h0()
                    // When S is set, the node is created with nodeFactory through l; otherwise r0
                    // is called instead.
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    // The measure policy, local map, key hash and materialized modifier are each
                    // handed to r2.i_2 with their matching g4.i_2 entry.
                    r2.i_2.J(measurePolicy, g4.i_2.f, composerImpl)
                    r2.i_2.J(localMap, g4.i_2.e, composerImpl)
                    r2.i_2.w(composerImpl, compositeKeyHash, g4.i_2.g_2)
                    r2.i_2.F(composerImpl, g4.i_2.h_2)
                    r2.i_2.J(materialized, g4.i_2.d, composerImpl)
                    // Both CTA callbacks depend on the same three inputs: homeTracker,
                    // changedFlags and ctaClickHandler.
                    val clickInputsChanged =
                        composerImpl.i(homeTracker) or composerImpl.e(changedFlags) or composerImpl.i(ctaClickHandler)
                    var ctaClickLambda = composerImpl.R()
                    if (clickInputsChanged || ctaClickLambda === empty) {
                        // Variant 0 is the click callback; variant 1 below is the shown callback.
                        // Both capture the same position value.
                        ctaClickLambda = ElementCtaLambda(homeTracker, changedFlags, ctaClickHandler, 0)
                        composerImpl.o0(ctaClickLambda)
                    }
                    // The remembered lambda is passed through rememberCallback before use.
                    val onCtaClick = rememberCallback(ctaClickLambda as (Any?, Any?) -> Unit, composerImpl)
                    val shownInputsChanged =
                        composerImpl.i(homeTracker) or composerImpl.e(changedFlags) or composerImpl.i(ctaClickHandler)
                    var ctaShownLambda = composerImpl.R()
                    if (shownInputsChanged || ctaShownLambda === empty) {
                        ctaShownLambda = ElementCtaLambda(homeTracker, changedFlags, ctaClickHandler, 1)
                        composerImpl.o0(ctaShownLambda)
                    }
                    val onCtaShown = rememberCallback(ctaShownLambda as (Any?, Any?) -> Unit, composerImpl)
                    // Gets the remembered copy, not the raw element, with both decorations null
                    // and the constant 432 as its last argument.
                    ElementWithCtas(displayElement, null, null, onCtaClick, onCtaShown, composerImpl, 432)
                    // Closes the node opened by h0 above, after ElementWithCtas has been called
                    // inside it.
                    composerImpl.q(true)
                } else {
                    composerImpl.X()
                }
            }
            5 -> {
                // capture3 and capture4 are passed uncast, so any type is accepted in those slots.
                j1.x1_2.a(
                    capture1 as j1.u1_2,
                    capture2 as j1.s1_2,
                    capture3,
                    capture4,
                    capture5 as j1.a0_2,
                    p1 as r2.o_2,
                    r2.i_2.N(changedFlags or 1)
                )
            }
            6 -> {
                // Click handler: p1 is the CTA and p2 its widget, and changedFlags carries the
                // item index from the constructor.
                val handlers = capture1 as ItemClickHandlers
                val card = capture2 as ProductCard
                val actionCallback = capture3 as ActionCallback?
                val onWidgetCtaClick = capture4 as ((Any?, Any?) -> Unit)?
                val selectedIds = capture5 as r2.z0_2
                val cta = p1 as CtaComponent
                val ctaWidget = p2 as CtaWidget
                (handlers.onItemClick as (Any?, Any?) -> Any?).invoke(card, changedFlags)
                // actionCallback takes precedence; onWidgetCtaClick is used only when
                // actionCallback is null, and if both are null only onItemClick runs.
                if (actionCallback != null) {
                    val section = card.skuSection
                    val selected = selectedIds.value as Set<Any?>
                    // A card without a skuSection passes an empty list.
                    var items: Iterable<*> = section?.items ?: emptyList<Any?>()
                    // Multi-select sections only pass on the selected items
                    if (section != null && section.isMultiSelect()) {
                        val selectedItems = ArrayList<Any?>()
                        for (item in items) {
                            // Each item must be a SkuListItem, and ids are matched against the set
                            // held in selectedIds.
                            if (selected.contains((item as SkuListItem).id)) {
                                selectedItems.add(item)
                            }
                        }
                        items = selectedItems
                    }
                    // The item list passed here is either the section's own list or the filtered
                    // copy.
                    actionCallback.invoke(cta, card, items)
                } else if (onWidgetCtaClick != null) {
                    onWidgetCtaClick.invoke(cta, ctaWidget)
                }
            }
            7 -> {
                // Captures are forwarded in slot order; capture5 is cast as a non-null
                // ActionCallback.
                SkuSelectionList(
                    capture1 as SkuSection,
                    capture2 as Set<*>,
                    capture3 as (Any?) -> Unit,
                    capture4 as (Any?, Any?) -> Unit,
                    capture5 as ActionCallback,
                    p1 as r2.o_2,
                    r2.i_2.N(changedFlags or 1)
                )
            }
            8 -> {
                // Dimensions sit in capture4 but are passed third, before the onDayClick callback
                // stored in capture3.
                MonthCalendarBody(
                    capture1 as CalendarDayItem,
                    capture2 as LanvomexColors,
                    capture4 as LanvomexDimensions,
                    capture3 as (Any?) -> Unit,
                    capture5 as f3.r_2,
                    p1 as r2.o_2,
                    r2.i_2.N(changedFlags or 1)
                )
            }
            9 -> {
                // Captures are forwarded in slot order, each with its own cast.
                o2.c2_2.a(
                    capture1 as o2.m0_2,
                    capture2 as o2.l3_2,
                    capture3 as o2.f5_2,
                    capture4 as o2.a9_2,
                    capture5 as z2.d_2,
                    p1 as r2.o_2,
                    r2.i_2.N(changedFlags or 1)
                )
            }
            // Calls Content on the captured widget itself, with the other four captures as
            // arguments.
            10 -> {
                (capture1 as ImageCarouselWidget).Content(
                    capture2 as CarouselSpec,
                    capture3 as r3.b_2,
                    capture4 as (Any?, Any?) -> Unit,
                    capture5 as f3.r_2,
                    p1 as r2.o_2,
                    r2.i_2.N(changedFlags or 1)
                )
            }
            11 -> {
                // The modifier in capture5 is passed third, between the navigator and the view
                // model.
                GenericScreenBody(
                    capture1 as Screen.Generic,
                    capture2 as Navigator,
                    capture5 as f3.r_2,
                    capture3 as NudgeViewModel,
                    capture4 as CtaClickHandler,
                    p1 as r2.o_2,
                    r2.i_2.N(changedFlags or 1)
                )
            }
            12 -> {
                // N always gets 1 here; changedFlags holds the constructor's defaults value and is
                // passed as the last argument.
                PaywallContent(
                    capture1 as PaywallUiState,
                    capture5 as f3.r_2,
                    capture2 as (Any?, Any?) -> Unit,
                    capture4 as (Any?, Any?) -> Unit,
                    capture3 as (Any?) -> Unit,
                    p1 as r2.o_2,
                    r2.i_2.N(1),
                    changedFlags
                )
            }
            13 -> {
                // N always gets 9 here, and changedFlags, taken from the defaults parameter, comes
                // last; capture4 is passed before capture2 and capture3.
                SupportCards(
                    capture1 as ClickPayload,
                    capture4 as () -> Unit,
                    capture2 as () -> Unit,
                    capture3 as () -> Unit,
                    capture5 as f3.r_2,
                    p1 as r2.o_2,
                    r2.i_2.N(9),
                    changedFlags
                )
            }
            14 -> {
                // Same slot order as case 13, but changedFlags goes through N with its low bit set
                // instead of being passed separately.
                RalmetoRebookCards(
                    capture1 as RebookAstrologerPayload,
                    capture4 as () -> Unit,
                    capture2 as () -> Unit,
                    capture3 as () -> Unit,
                    capture5 as f3.r_2,
                    p1 as r2.o_2,
                    r2.i_2.N(changedFlags or 1)
                )
            }
            15 -> {
                // Either decoration may be null; both callbacks must be two-argument functions.
                ElementWithCtas(
                    capture1 as ScreenElement,
                    capture2 as ElementDecoration?,
                    capture3 as ElementDecoration?,
                    capture4 as (Any?, Any?) -> Unit,
                    capture5 as (Any?, Any?) -> Unit,
                    p1 as r2.o_2,
                    r2.i_2.N(changedFlags or 1)
                )
            }
            16 -> {
                // The modifier comes first, and capture1 is passed uncast as the content.
                ErrorScreen(
                    capture5 as f3.r_2,
                    capture1,
                    capture2 as ErrorState,
                    capture3 as Boolean?,
                    capture4 as () -> Unit,
                    p1 as r2.o_2,
                    r2.i_2.N(changedFlags or 1)
                )
            }
            else -> {
                (capture1 as z2.d_2).c(
                    capture2,
                    capture3,
                    capture4,
                    capture5,
                    p1 as r2.o_2,
                    r2.i_2.N(changedFlags) or 1
                )
            }
        }
        // Every branch falls through to this point, so invoke returns Unit whatever case ran.
        return Unit
    }

    /**
     * Fills case 11; the modifier is stored in capture5 even though it is the third parameter
     * here.
     */
    constructor(
        screen: Screen.Generic?,
        navigator: Navigator?,
        modifier: f3.r_2?,
        nudgeViewModel: NudgeViewModel?,
        ctaClickHandler: CtaClickHandler?,
        changedFlags: Int,
    ) : this(
        capture1 = screen,
        capture2 = navigator,
        capture3 = nudgeViewModel,
        capture4 = ctaClickHandler,
        capture5 = modifier,
        changedFlags = changedFlags,
        switchId = 11,
    )

    /**
     * Fills case 16; content may be of any type because case 16 passes it uncast.
     */
    constructor(
        modifier: f3.r_2?,
        content: Any?,
        errorState: ErrorState?,
        isLoading: Boolean?,
        onRetry: Function0<*>?,
        changedFlags: Int,
    ) : this(
        capture1 = content,
        capture2 = errorState,
        capture3 = isLoading,
        capture4 = onRetry,
        capture5 = modifier,
        changedFlags = changedFlags,
        switchId = 16,
    )

    /**
     * Fills case 2; index goes into changedFlags and reaches ActionRowFacebook as a plain
     * argument.
     */
    constructor(
        title: String?,
        subtitle: String?,
        label: String?,
        index: Int,
        navigator: Navigator?,
        analyticsTracker: AnalyticsTracker?,
        changed: Int,
    ) : this(
        capture1 = title,
        capture2 = subtitle,
        capture3 = label,
        capture4 = navigator,
        capture5 = analyticsTracker,
        changedFlags = index,
        switchId = 2,
    )

    /**
     * Fills case 0; value goes into capture2, although case 0 passes it fourth.
     */
    constructor(
        label: String?,
        onValueChange: Function1<*, *>?,
        onNavigate: Function0<*>?,
        value: String?,
        modifier: f3.r_2?,
        changedFlags: Int,
    ) : this(
        capture1 = label,
        capture2 = value,
        capture3 = onValueChange,
        capture4 = onNavigate,
        capture5 = modifier,
        changedFlags = changedFlags,
        switchId = 0,
    )

    /**
     * Fills case 1; onCameraClick sits in capture4 but is passed first.
     */
    constructor(
        onCameraClick: Function0<*>?,
        photoUrl: String?,
        onDeletePhotoClick: Function0<*>?,
        modifier: f3.r_2?,
        onGalleryClick: Function0<*>?,
        changedFlags: Int,
    ) : this(
        capture1 = photoUrl,
        capture2 = onDeletePhotoClick,
        capture3 = onGalleryClick,
        capture4 = onCameraClick,
        capture5 = modifier,
        changedFlags = changedFlags,
        switchId = 1,
    )

    /**
     * Fills case 6; index is stored in changedFlags and reaches onItemClick as its second
     * argument.
     */
    constructor(
        handlers: ItemClickHandlers?,
        card: ProductCard?,
        index: Int,
        actionCallback: ActionCallback?,
        onWidgetCtaClick: Function2<*, *, *>?,
        selectedIds: r2.z0_2?,
    ) : this(
        capture1 = handlers,
        capture2 = card,
        capture3 = actionCallback,
        capture4 = onWidgetCtaClick,
        capture5 = selectedIds,
        changedFlags = index,
        switchId = 6,
    )

    /**
     * Fills case 8; onDayClick and dimensions swap slots relative to their parameter order.
     */
    constructor(
        month: CalendarDayItem?,
        colors: LanvomexColors?,
        dimensions: LanvomexDimensions?,
        onDayClick: Function1<*, *>?,
        modifier: f3.r_2?,
        changedFlags: Int,
    ) : this(
        capture1 = month,
        capture2 = colors,
        capture3 = onDayClick,
        capture4 = dimensions,
        capture5 = modifier,
        changedFlags = changedFlags,
        switchId = 8,
    )

    /**
     * Fills case 12; defaults goes into changedFlags, which case 12 passes as its last argument.
     */
    constructor(
        state: PaywallUiState?,
        modifier: f3.r_2?,
        headerContent: Function2<*, *, *>?,
        footerContent: Function2<*, *, *>?,
        onEvent: Function1<*, *>?,
        changed: Int,
        defaults: Int,
    ) : this(
        capture1 = state,
        capture2 = headerContent,
        capture3 = onEvent,
        capture4 = footerContent,
        capture5 = modifier,
        changedFlags = defaults,
        switchId = 12,
    )

    /**
     * Fills case 13; defaults goes into changedFlags, and onAdditionalCardClick is stored in
     * capture4.
     */
    constructor(
        payload: ClickPayload?,
        onAdditionalCardClick: Function0<*>?,
        onNavigateToRewardTree: Function0<*>?,
        onOfferClick: Function0<*>?,
        modifier: f3.r_2?,
        changed: Int,
        defaults: Int,
    ) : this(
        capture1 = payload,
        capture2 = onNavigateToRewardTree,
        capture3 = onOfferClick,
        capture4 = onAdditionalCardClick,
        capture5 = modifier,
        changedFlags = defaults,
        switchId = 13,
    )

    /**
     * Fills case 14 with the same slot layout as case 13, but keeps changedFlags as given.
     */
    constructor(
        payload: RebookAstrologerPayload?,
        onAdditionalCardClick: Function0<*>?,
        onNavigateToRewardTree: Function0<*>?,
        onOfferClick: Function0<*>?,
        modifier: f3.r_2?,
        changedFlags: Int,
    ) : this(
        capture1 = payload,
        capture2 = onNavigateToRewardTree,
        capture3 = onOfferClick,
        capture4 = onAdditionalCardClick,
        capture5 = modifier,
        changedFlags = changedFlags,
        switchId = 14,
    )
}
