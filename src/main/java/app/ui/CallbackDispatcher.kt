/*
 * Packs many different callbacks and composable content lambdas into one two-argument function
 * object, and picks the behavior by an integer kind. Three captured values sit in first, second
 * and third and are cast at call time to the types the chosen branch needs. The two call arguments
 * carry one of two things: a Composer and a changed-flags int for composable content, or event
 * data such as coordinates, an item and its index, a query key with its values, or a zoom level.
 * Composable branches forward to a screen or card, or build a layout node directly. Event branches
 * update states, send analytics, launch coroutines and then call captured callbacks.
 */
package app.ui

import actions.CtaActionHandler
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.tooling.ComposableInvoker
import androidx.lifecycle.viewModelScope
import app.analytics4.PreviousScreenTracker
import app.calendar.RecurrenceType
import app.calendar.SpecialEventUiItem
import app.feature.LayoutState
import app.nudge.NudgeTracker
import app.ordertracker.OrderStatusTrackerItemV0
import app.lanvomex.BookmarkListCard
import app.lanvomex.LanvomexItemV2
import app.lanvomex.LanvomexListCards
import lanvomex.network.LibraryItem
import app.status.FilterableSelectionListComponent
import app.status.StateSetter
import app.puja.booking.BHL2BillingDetailsPayload
import app.puja.booking.BHL2StillHaveQuestionsPayload
import billingui.BHL2BillingDetails
import calendarview.CalendarBannerCard
import calendarview.SpecialEventRow
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.bumptech.glide.ActionButton
import com.bumptech.glide.BHL2StillHaveQuestions
import com.bumptech.glide.ZoomableImage
import com.fennevia.common.analytics.CurrentScreenHolder
import app.components2.ButtonComponent
import components.MediaPayload
import gestures.TransformState
import gods.GodListingScreen
import mandir.GodsViewModel
import horoscope.CategoryItem
import app.ralmeto.model.HoroscopeGridItem
import app.ralmeto.model.HoroscopeInfoPayload
import app.ralmeto.model.ZodiacMantra
import app.ralmeto.model.ZodiacPromotionItem
import http.HttpUrlBuilder
import imaging.ImageContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import layoututil.invokeBoxContent
import app.components2.MediaComponent
import app.music.model.MusicBanner
import musicplayer.MusicBannerCard
import musicplayer.MusicPlayerStubContent
import musicplayer.SelectionContent
import musicplayer.ValuePickerContent
import pagedata.PageState
import pages.PageContent
import app.localities.di.PermissionCtaTracker
import app.coroutines2.RalmetoViewModel
import app.gesture.RiveAnimationSource
import riveui.RiveAnimationComponent
import screenstate.ScreenUiState
import analytics4.EventAction
import tracking.EventTracker
import app.navigation2.BaseWidget
import widgets.CtaComponent
import zodiac.DistinctCategoryCard
import zodiac.PromoBanner
import zodiac.PromoCard
import zodiac.ZodiacMantraCard
import zoom.ZoomState

/**
 * The kind and the captured values must match. A wrong type or null only fails with a cast
 * exception when invoke runs, not at construction.
 */
class CallbackDispatcher(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Unit {

    /**
     * Drops the leading int and passes kind last, so callers that give kind before the captured
     * values reach the same primary constructor.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(ignored: Int, kind: Int, first: Any?, second: Any?, third: Any?) : this(first, second, third, kind)

    /**
     * The captured values come in second, third, first order, and third must be a function. The
     * int before kind is discarded.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(second: Any?, third: Function<*>, first: Modifier?, ignored: Int, kind: Int) : this(first, second, third, kind)

    /**
     * Fixed to kind 16. The modifier is stored as first, the banner as second and onClick as
     * third, matching the casts in that branch.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(banner: MusicBanner?, modifier: Modifier?, onClick: (() -> Unit)?, ignored: Int) : this(modifier, banner, onClick, 16)

    /**
     * p1 and p2 mean different things per kind. For composable kinds p1 is the Composer; p2 is the
     * changed-flags int where the branch reads it and unused otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        // Any kind not listed, negative or above 28, falls through to the else branch and renders
        // a Rive animation.
        when (kind) {
            // p2 is not read here; the composable gets the composer from p1 and recomputed changed
            // flags.
            0 -> ShayariDetailsScreen(first as Modifier?, second as LayoutState?, third as ComposableLambda?, p1 as Composer?, updateChangedFlags(385))
            1 -> {
                // Kind 1 handles a location result: p1 is latitude and p2 longitude, both cast to
                // Double.
                val permissionTracker = first as PermissionCtaTracker?
                val onLocationResult = second as (Double, Double) -> Unit
                val showDialog = third as MutableState<Boolean>
                val latitude = p1 as Double
                val longitude = p2 as Double
                // The dialog state is cleared first, so the dialog closes whether or not tracking
                // runs.
                showDialog.value = false
                // The success event is sent only when a tracker was captured; the coordinates are
                // forwarded in either case.
                if (permissionTracker != null) {
                    permissionTracker.tracker.trackWidget(
                        ScreenName.APP,
                        Widget.PERMISSION,
                        Action.SUCCESS,
                        mapOf(
                            EventProperty.ACTION_TYPE to Action.SUCCESS.value,
                            EventProperty.ELEMENT_TYPE to "OS_callback",
                            EventProperty.ELEMENT_NAME to "Location_OS_Callback",
                            EventProperty.SECTION_NAME to "Page",
                            EventProperty.CURRENT_SCREEN to "Lanvomex",
                        )
                    )
                }
                // Latitude is passed first and longitude second, in the order they arrived.
                onLocationResult.invoke(latitude, longitude)
            }
            // The list, label and item callback are forwarded, and p2 is ignored.
            2 -> FilterableSelectionListComponent(first as List<Any?>, second as String, third as Function2<Any?, Int, Unit>, p1 as Composer?, updateChangedFlags(1))
            3 -> {
                // Kind 3 handles a click on an order status item: p1 is the item and p2 its
                // position.
                val tracker = first as NudgeTracker
                val source = second as String
                val selectedIndex = third as MutableState<Int>
                val item = p1 as OrderStatusTrackerItemV0
                val index = p2 as Int
                // Writing the selected index updates any composable reading this state before the
                // click is tracked.
                selectedIndex.value = index
                // The previous screen is read from the holder at click time, not when the
                // dispatcher was built.
                tracker.trackItemClick(source, CurrentScreenHolder.previousScreen, item, index, null, null)
            }
            // Kinds 4 and 5 take their arguments in second, third, first order, which differs from
            // the field order.
            4 -> LanvomexListCards(second as List<LanvomexItemV2>, third as Function1<LanvomexItemV2, Unit>, first as Modifier?, p1 as Composer?, updateChangedFlags(385))
            5 -> BookmarkListCard(second as LibraryItem, third as Function0<Unit>, first as Modifier?, p1 as Composer?, updateChangedFlags(385))
            6 -> {
                // Kind 6 copies one query parameter into the URL builder. p1 is the key and p2 its
                // values, and the key is skipped when either excluded set contains it.
                val set = first as Set<String>
                val set2 = second as Set<String>
                val url3 = third as HttpUrlBuilder
                val key = p1 as String
                val values = p2 as List<String>
                if (!set.contains(key) && !set2.contains(key)) {
                    // Each value is appended separately under the same key, so ["a", "b"] for key
                    // "q" adds two entries in list order. An empty list adds nothing.
                    values.forEach { value -> url3.parameters.append(key, value) }
                }
            }
            7 -> {
                // Kind 7 handles a horoscope grid click: p1 is the tapped item and p2 its index.
                val horoscopeItem = p1 as HoroscopeGridItem
                val index = p2 as Int
                // The analytics label falls back to "unknown" when the title or its text is null.
                val currentSign = horoscopeItem.title?.text ?: "unknown"
                (first as PreviousScreenTracker).tracker.trackWidget(
                    screen = ScreenName.RALMETO,
                    widgetType = Widget.LISTING_PAGE,
                    actionType = Action.CLICK,
                    eventPayload = buildMap<EventProperty, String> {
                        put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                        put(EventProperty.ELEMENT_TYPE, "Widget")
                        put(EventProperty.ELEMENT_NAME, currentSign)
                        // The element position is the click index as text, while the section
                        // position is always 1.
                        put(EventProperty.ELEMENT_POSITION, index.toString())
                        put(EventProperty.SECTION_NAME, "Ralmeto_listings")
                        put(EventProperty.SECTION_POSITION, 1.toString())
                        put(EventProperty.CURRENT_SCREEN, "Ralmeto_listing")

                        if("".isNotBlank()) {
                            put(EventProperty.CITY_NAME, "")
                        }
                        if("".isNotBlank()) {
                            put(EventProperty.STATE, "")
                        }
                    }
                )
                // The sign comes from the CTA metadata first, then from the item's title
                val metaData = horoscopeItem.cta?.metaData
                // The identifier wins when it is non-null; params["sign"] is only read when the
                // identifier is null. A blank result from either drops to the title, which is
                // trimmed, lowercased and has spaces replaced, so " Aries Sun " becomes
                // "aries_sun". An identifier of "" therefore skips params and uses the title.
                val sign = (metaData?.identifier ?: metaData?.params?.get("sign") as String?)?.takeIf { it.isNotBlank() }
                    ?: horoscopeItem.title?.text?.trim()?.lowercase()?.replace(" ", "_")
                    ?: ""
                // If no sign can be derived, neither the load nor the callback runs, though the
                // click event has already been sent.
                if (sign.isNotBlank()) {
                    val viewModel = second as RalmetoViewModel
                    // The load runs on the IO dispatcher inside viewModelScope, so it ends when
                    // the view model is cleared. This line does not wait for it, so the callback
                    // below may run before the load finishes.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.loadAndAppend(sign)
                    }
                    (third as Function2<HoroscopeGridItem, String, Unit>).invoke(horoscopeItem, sign)
                }
            }
            8 -> {
                // Kind 8 calls a composable by class and method name, passing the captured
                // argument array.
                val className = first as String
                val methodName = second as String
                val arguments = third as Array<Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs unless the low two bits of the flags equal 2, meaning parameters
                // are unchanged, and the composer allows skipping. Bit 0 is passed along as the
                // force flag.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The captured arguments are spread into the call, so the composable receives
                    // them in order.
                    ComposableInvoker.invokeComposable(className, methodName, composer, *arguments)
                } else {
                    // When skipped, the group's previous output is kept untouched.
                    composer.skipToGroupEnd()
                }
            }
            // Kinds 9 through 14 pass second as the data, third as the callback and first as the
            // modifier.
            9 -> CalendarBannerCard(second as RecurrenceType, third as ((String) -> Unit), first as Modifier?, p1 as Composer?, updateChangedFlags(1))
            10 -> {
                SpecialEventRow(
                    second as SpecialEventUiItem,
                    third as Function0<Unit>,
                    first as Modifier?,
                    p1 as Composer?,
                    updateChangedFlags(385)
                )
            }

            11 -> {
                DistinctCategoryCard(
                    second as CategoryItem,
                    third as Function1<Any?, Unit>,
                    first as Modifier?,
                    p1 as Composer?,
                    updateChangedFlags(1)
                )
            }
            12 -> {
                PromoCard(second as HoroscopeInfoPayload, third as ((String) -> Unit), first as Modifier?, p1 as Composer?, updateChangedFlags(9))
            }
            13 -> {
                // The mantra card takes a fixed empty string as its second argument instead of a
                // captured value.
                ZodiacMantraCard(
                    second as ZodiacMantra,
                    "",
                    third as Function0<Unit>,
                    first as Modifier?,
                    p1 as Composer?,
                    updateChangedFlags(1)
                )

            }

            14 -> {
                PromoBanner(
                    second as ZodiacPromotionItem,
                    third as Function0<Unit>,
                    first as Modifier?,
                    p1 as Composer?,
                    updateChangedFlags(385),
                )
            }

            15 -> {
                // Kind 15 builds a Box layout node by hand. The modifier reports global position,
                // the content is aligned top start, and p2 holds the changed flags.
                val modifier = first as Modifier
                val positionState = second as MutableState<Any?>
                val content = third as ComposableLambda
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Composer.Empty means the slot holds no value yet. The callback is created
                    // once on first composition and stored, so each recomposition reuses the same
                    // instance and the modifier chain stays equal.
                    var onPositioned = composer.rememberedValue()
                    if (onPositioned == Composer.Empty) {
                        onPositioned = StateCallback(positionState, 10)
                        composer.updateRememberedValue(onPositioned)
                    }
                    // onGloballyPositioned calls the remembered callback with the layout
                    // coordinates after each placement.
                    val boxModifier = modifier.onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit)
                    // Box layout with content aligned to the top start and min constraints propagated
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
                    // The key hash, current locals and materialized modifier are read before the
                    // node starts, because they describe this call site.
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(boxModifier)
                    val factory = ComposeUiNode.Constructor
                    // On first composition a new UI node is created from the factory; on later
                    // passes the existing node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set applies a value only when inserting or when it differs from the
                    // stored one. This keeps a recomposition with equal values from touching the
                    // node.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).init(ComposeUiNode.ApplyOnDeviceShape)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The content lambda is composed only after the node has been configured, so
                    // its children attach under this box.
                    invokeBoxContent(0, content, composer, true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            16 -> {
                // Kind 16 is what the banner constructor sets. Here first is cast to a non-null
                // Modifier.
                MusicBannerCard(
                    second as MusicBanner,
                    first as Modifier,
                    third as Function0<Unit>,
                    p1 as Composer?,
                    updateChangedFlags(49),
                )
            }

            17 -> {
                // Kind 17 passes a string and two callbacks straight through, in field order.
                MusicPlayerStubContent(
                    first as String,
                    second as Function0<Unit>,
                    third as Function0<Unit>,
                    p1 as Composer?,
                    updateChangedFlags(1),
                )
            }

            18 -> {
                // Kind 18 drives a value picker from two int states and one boolean state, with p2
                // as the changed flags.
                val firstValueState = first as MutableState<Int>
                val secondValueState = second as MutableState<Int>
                val toggleState = third as MutableState<Boolean>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Reading the states during composition subscribes this group, so a change to
                    // any of them causes a recomposition.
                    val firstValue = firstValueState.value
                    val secondValue = secondValueState.value
                    val toggled = toggleState.value
                    // The three rememberedValue calls read three consecutive slots, so their order
                    // must stay fixed. Adding or moving a remember here would hand stored
                    // callbacks to the wrong parameter.
                    var onFirstChange = composer.rememberedValue()
                    if (onFirstChange == Composer.Empty) {
                        onFirstChange = StateCallback(firstValueState, 14)
                        composer.updateRememberedValue(onFirstChange)
                    }
                    var onSecondChange = composer.rememberedValue()
                    if (onSecondChange == Composer.Empty) {
                        onSecondChange = StateCallback(secondValueState, 15)
                        composer.updateRememberedValue(onSecondChange)
                    }
                    var onToggleChange = composer.rememberedValue()
                    if (onToggleChange == Composer.Empty) {
                        onToggleChange = StateCallback(toggleState, 16)
                        composer.updateRememberedValue(onToggleChange)
                    }
                    // The current values and the three remembered callbacks are passed with
                    // constant flag arguments.
                    ValuePickerContent(
                        firstValue,
                        secondValue,
                        toggled,
                        onFirstChange as Function1<Any?, Unit>,
                        onSecondChange as Function1<Any?, Unit>,
                        onToggleChange as Function1<Any?, Unit>,
                        null,
                        composer,
                        224256,
                        64,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            19 -> {
                // Kind 19 renders a selection list: first is the selected set, second the expanded
                // flag and third the options.
                val selectionState = first as MutableState<Set<Any?>>
                val expandedState = second as MutableState<Boolean>
                val options = third as List<Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val selection = selectionState.value
                    val expanded = expandedState.value
                    // The expanded-change callback captures both states, and the selection
                    // callback also captures the options list. Both are stored once and reused in
                    // this slot order.
                    var onExpandedChange = composer.rememberedValue()
                    if (onExpandedChange == Composer.Empty) {
                        onExpandedChange = StateSetter(selectionState, expandedState, 3)
                        composer.updateRememberedValue(onExpandedChange)
                    }
                    var onSelectionChange = composer.rememberedValue()
                    if (onSelectionChange == Composer.Empty) {
                        onSelectionChange = SelectionCallback(options, expandedState, selectionState, 17)
                        composer.updateRememberedValue(onSelectionChange)
                    }
                    SelectionContent(
                        selection,
                        expanded,
                        onExpandedChange as Function1<Any?, Unit>,
                        onSelectionChange as Function1<Any?, Unit>,
                        composer,
                        3456,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            20 -> {
                // Kind 20 passes the page state and two callbacks straight through.
                PageContent(
                    first as PageState,
                    second as Function0<Unit>,
                    third as Function0<Unit>,
                    p1 as Composer?,
                    updateChangedFlags(1),
                )
            }

            21 -> {
                // Kind 21 handles a CTA click: p1 is the component and p2 the widget it came from.
                val ctaHandler = first as CtaActionHandler
                val onCtaClick = second as (CtaComponent) -> Unit
                val uiState = third as State<ScreenUiState>
                val cta = p1 as CtaComponent
                val widget = p2 as BaseWidget
                // The handler sees the UI state as it is at click time and runs before the outer
                // click callback.
                ctaHandler.handle(uiState.value, cta, widget)
                onCtaClick.invoke(cta)
            }

            22 -> {
                // Kind 22 renders the god listing screen with a callback, view model and tracker
                // in field order.
                GodListingScreen(
                    first as Function0<Unit>,
                    second as GodsViewModel,
                    third as EventTracker,
                    p1 as Composer?,
                    updateChangedFlags(1),
                )
            }

            23 -> {
                // Kind 23 renders a zoomable image with its zoom state, image and content lambda.
                ZoomableImage(
                    first as ZoomState,
                    second as ImageContent,
                    third as ComposableLambda,
                    p1 as Composer?,
                    updateChangedFlags(385),
                )
            }

            24 -> {
                // Kind 24 animates to the zoom level in p1, and p2 is not read. The animation runs
                // in the captured scope and this call returns without waiting.
                val scope = first as CoroutineScope
                val transformState = second as TransformState
                val zoomState = third as ZoomState
                val zoom = p1 as Float
                scope.launch {
                    zoomState.animateZoomTo(zoom, transformState)
                }
            }

            // Kinds 25 to 28 and the else branch again use second, third, first order for data,
            // callback and modifier.
            25 -> BHL2BillingDetails(
                second as BHL2BillingDetailsPayload,
                third as Function0<Unit>,
                first as Modifier?,
                p1 as Composer?,
                updateChangedFlags(1),
            )

            26 -> {
                BHL2StillHaveQuestions(
                    second as BHL2StillHaveQuestionsPayload,
                    third as Function1<String?, Unit>,
                    first as Modifier?,
                    p1 as Composer?,
                    updateChangedFlags(1),
                )
            }

            // The action button takes a button description and a click callback.
            27 -> ActionButton(
                second as ButtonComponent,
                third as Function0<Unit>,
                first as Modifier?,
                p1 as Composer?,
                updateChangedFlags(1)
            )
            // Kind 28 passes the media payload and a one-argument callback.
            28 -> MediaComponent(second as MediaPayload, third as Function1<Any?, Unit>, first as Modifier?, p1 as Composer?, updateChangedFlags(1))
            else -> RiveAnimationComponent(second as RiveAnimationSource, third as Function0<Unit>, first as Modifier?, p1 as Composer?, updateChangedFlags(1))
        }
    }
}
