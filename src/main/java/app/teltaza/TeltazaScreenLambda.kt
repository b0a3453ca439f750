/*
 * Bundles nine unrelated callbacks for the Teltaza screens into one Function1 class. The branch
 * field picks which body invoke runs, and eight untyped captured slots carry that body's values,
 * which it casts back to their real types on every call. Each constructor fixes the branch, either
 * as a constant or from its last argument, and writes its arguments into the slot order the
 * matching body reads, so a constructor and its branch must change together. The bodies cover a
 * lifecycle observer setup, two paged list builders, a cart SKU click event, a tag filter tap, a
 * one-shot page exit event, a setup property filler, a language pick and an animated checkbox
 * drawing.
 */
package app.teltaza

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import analytics4.PermissionAnalytics
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import functions.ActionCallback
import canvas.FillStyle
import canvas.PaintScope
import canvas.StrokeStyle
import cart.CartPayloads
import app.cart.EnumSwitchMaps
import cart.ItemKeyLambda
import app.cart.LoadingResetCoroutine
import cart.StateReaders
import cartdata.CartPage
import app.ui3.ItemKeyGenerator
import app.ui3.ItemsContent
import catalog.ListSpacers
import checkbox.ArrowPaths
import checkbox.CheckboxDimens
import app.checkout.CheckoutViewModel
import app.checkout.ProductViewModel
import app.checkout.StoreSelectViewModel
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.bumptech.glide.b_2
import com.fennevia.common.navigation.DeeplinkHandler
import composition.ComposableBlock
import concurrency.CoroutineLauncher
import easing.Interpolation
import app.ui.ListenerRemover
import events.EventBuilder
import app.status.MultiStepContinuation
import graphics.ArgbColor
import home.HomeDefaults
import home.PlaylistItemContent
import io.HomeTracker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.language.LanguageManager
import lists.ListContentScope
import lists.ListState
import loading.LoadingState
import payment.flow.FcmTokenHandler
import paging.DarshanList
import app.permission.tracker.NotificationPermissionManager
import app.music.player.PlaybackController
import app.preferences.AppPreferences
import app.flow4.BottomSheetTracker
import app.lorsanix.detail.ItemSource
import state.MutableValueState
import state.ValueState
import app.analytics2.CartEventTracker
import tracking.ChadhavaPageAnalytics
import app.ui6.ActionType
import app.ui6.CtaClickHandler
import app.ui6.LanguageItem
import ui.LoadedResult
import app.ui6.SpotlightBannerScrollState

/**
 * Every branch returns Unit except branch 0, which returns the ListenerRemover it builds.
 */
class TeltazaScreenLambda : Function1<Any?, Any?> {

    /**
     * Set once per instance, so a given instance always runs the same body. Values 0 to 7 select a
     * branch, and any other value falls through to the checkbox drawing in the else arm.
     */
    @JvmField
    val branch: Int
    /**
     * The meaning of each slot depends on branch. A value of the wrong type is not rejected at
     * construction; it throws ClassCastException only when invoke casts it. Slots are not filled
     * in numeric order, since several constructors put an argument from the middle of their list
     * into captured5.
     */
    @JvmField
    val captured0: Any?
    @JvmField
    val captured1: Any?
    @JvmField
    val captured2: Any?
    @JvmField
    val captured3: Any?
    @JvmField
    val captured4: Any?
    @JvmField
    val captured5: Any?
    @JvmField
    val captured6: Any?
    @JvmField
    val captured7: Any?

    constructor(
        tracker: CartEventTracker,
        pageName: String,
        item: SkuLineItem,
        source: String,
        checkoutViewModel: CheckoutViewModel,
        result: MutableValueState<*>,
        quantity: MutableValueState<*>,
        screenProps: MutableValueState<*>
    ) {
        // The casts in branch 2 require result to hold a LoadedResult or null, quantity an Int or
        // null, and screenProps a Map.
        branch = 2
        captured0 = tracker
        captured1 = pageName
        captured2 = item
        captured3 = source
        captured4 = checkoutViewModel
        captured5 = result
        captured6 = quantity
        captured7 = screenProps
    }

    /**
     * The argument p1 has a different type in each branch, and a mismatch throws
     * ClassCastException. Examples are ListContentScope in branch 1, Int in branch 2,
     * TagListPayload in branch 3 and PaintScope in the else arm.
     */
    override fun invoke(p1: Any?): Any? = when (this.branch) {
        0 -> {
            val owner = this.captured0 as LifecycleOwner
            // The observer receives seven of the eight slots. Slot 0 is kept back as the lifecycle
            // owner it is attached to.
            val observer = ResumeOnceObserver(
                this.captured1 as CoroutineScope,
                this.captured5 as MutableValueState<*>,
                this.captured2 as NotificationPermissionManager,
                this.captured3 as PermissionAnalytics,
                this.captured4 as Context,
                this.captured6 as AnalyticsTracker,
                this.captured7 as FcmTokenHandler
            )
            // The observer is registered before the remover is built, so the returned object
            // refers to an observer that is already attached.
            owner.lifecycle.addObserver(observer)
            // This object becomes the return value of invoke, carrying the same owner and
            // observer.
            ListenerRemover(2, owner, observer)
        }
        1 -> {
            val p12 = p1 as ListContentScope
            val darshanList = this.captured0 as DarshanList
            // The count is read once, and the items call below uses it together with a key
            // generator and a content block built over the same list.
            val count = darshanList.itemCount()
            val key = ItemKeyGenerator(darshanList, 2)
            val content = ItemsContent(
                darshanList,
                this.captured1 as String,
                this.captured2 as BottomSheetTracker,
                this.captured3 as ValueState<*>,
                this.captured4 as PlaybackController,
                this.captured6 as CtaClickHandler,
                this.captured5 as MutableValueState<*>,
                this.captured7 as ValueState<*>
            )
            p12.items(count, key, itemContent = ComposableBlock(content, true, 1790000225))
            // The loader row exists only while the append load state is LoadingState, so it
            // follows the last loaded item during a next-page load and disappears afterwards.
            if (darshanList.loadStates().append is LoadingState) {
                p12.item("append_loader", content = ListSpacers.appendLoader)
            }
            // Added unconditionally, and always as the final row.
            p12.item("nav_bar_spacer", content = ListSpacers.navBarSpacer)
            Unit
        }
        2 -> {
            val section = this.captured0 as CartEventTracker
            val pageName = this.captured1 as String
            val item = this.captured2 as SkuLineItem
            val skuId = item.id
            val source = this.captured3 as String
            val checkoutViewModel = this.captured4 as CheckoutViewModel
            val intValue = p1 as Int
            val loaded = (this.captured5 as ValueState<*>).value as? LoadedResult
            // An empty list is used when the state is not a LoadedResult or its data is null.
            // Non-null data that is not a CartPage throws ClassCastException.
            val sections: List<*> = (loaded?.data as CartPage?)?.sections ?: emptyList<Any?>()
            // Position of the section that holds this SKU, then the SKU's position inside it
            var sectionIndex = sections.indexOfFirst { widget ->
                widget is SkuCartSectionWidget && widget.items.any { it.id == skuId }
            }
            // When no section holds the SKU, indexOfFirst gives -1 and getOrNull(-1) gives null,
            // so itemIndex below falls back to 0.
            val cartSection = sections.getOrNull(sectionIndex) as? SkuCartSectionWidget
            // Example: with sections [banner, SKU section with items a, b, c] and SKU b,
            // sectionIndex is 1 and itemIndex is 1. With an unknown SKU, both end up as 0.
            val itemIndex = cartSection?.items?.indexOfFirst { it.id == skuId } ?: 0
            val quantity = (this.captured6 as ValueState<*>).value as Int?
            val price = item.price
            val name = item.name ?: ""
            // The clamp runs after the section lookup, so the -1 still produces a null section
            // above before it is reported as 0.
            if (sectionIndex < 0) {
                sectionIndex = 0
            }
            val builder = EventBuilder()
            builder.put("sku_id", skuId)
            builder.put("price", price)
            // base_price is added only when present, and it is converted to Double. The price is
            // always added as is.
            val basePrice = item.basePrice
            if (basePrice != null) {
                builder.put("base_price", basePrice.toDouble())
            }
            val skuProps = builder.build()
            // A null quantity or a quantity of 0 or less gives an empty selection and isSelected
            // false. A quantity of 3 gives "selected", true and the text "3".
            val selection = if (quantity != null && quantity > 0) "selected" else ""
            val itemsPayload = CartPayloads.toItemsPayload((this.captured7 as ValueState<*>).value as Map<*, *>)
            val isSelected = quantity != null && quantity > 0
            val quantityText = quantity?.toString()
            val priceText = price.toString()
            // A blank fulfillment type is sent as null instead of an empty string.
            val fulfillmentType = checkoutViewModel.fulfillmentType
            // The tap count from p1 fills three of the argument positions.
            section.trackSkuCardClick(
                pageName, skuId, name, itemIndex, intValue, intValue, "limit_reached", sectionIndex,
                skuProps, selection, intValue, source, itemsPayload, isSelected, quantityText,
                priceText, if (!fulfillmentType.isBlank()) fulfillmentType else null, checkoutViewModel.resolveStoreSystem()
            )
            Unit
        }
        3 -> {
            // The constructor for this branch stores filterVisible in captured5 and loading in
            // captured0, which is why the slots read here are out of order.
            val filterVisible = this.captured5 as MutableValueState<Boolean>
            val loading = this.captured0 as MutableValueState<Boolean>
            val productViewModel = this.captured2 as ProductViewModel
            val scope = this.captured1 as CoroutineScope
            val deeplinkHandler = this.captured3 as DeeplinkHandler
            val onClick = this.captured4 as Function0<*>
            val selectedTag = this.captured6 as ValueState<*>
            val listState = this.captured7 as ListState
            val tagListPayload = p1 as TagListPayload
            val cta = tagListPayload.cta
            val tag = tagListPayload.tag
            // A payload without a CTA always applies the tag filter. With a CTA, the action type
            // decides what happens.
            if (cta != null) {
                val actionType = ActionType.findByKey(cta.actionType)
                // An unknown action key maps to -1, which matches neither case below, so only
                // onClick runs.
                val mapped = if (actionType == null) -1 else EnumSwitchMaps.actionTypes[actionType.ordinal]
                // A mapped value of 3 applies the tag filter and a value of 4 follows the
                // deeplink. Any other value does nothing here.
                if (mapped != 3) {
                    if (mapped == 4) {
                        // A null or empty deeplink is skipped, so no navigation is attempted.
                        val deeplink = cta.deeplink ?: ""
                        if (deeplink.length > 0) {
                            deeplinkHandler.navigate(deeplink, false)
                        }
                    }
                } else {
                    // The filter is hidden and loading is switched on before the query changes,
                    // and only then is the reset coroutine launched with those same two states.
                    filterVisible.value = false
                    loading.value = true
                    // Tapping the tag that is already selected clears the query to null, and any
                    // other tag replaces it. This makes a repeated tap toggle the filter off.
                    productViewModel.setQuery(if (tag == selectedTag.value as String?) null else tag)
                    CoroutineLauncher.launch(scope, null, null, LoadingResetCoroutine(listState, loading, filterVisible, null, 4), 3)
                }
            } else {
                filterVisible.value = false
                loading.value = true
                productViewModel.setQuery(if (tag == selectedTag.value as String?) null else tag)
                // Both filter paths are the same apart from the trailing number passed to
                // LoadingResetCoroutine.
                CoroutineLauncher.launch(scope, null, null, LoadingResetCoroutine(listState, loading, filterVisible, null, 5), 3)
            }
            // Runs on every path, including an unknown CTA type or an empty deeplink.
            onClick.invoke()
            Unit
        }
        4 -> {
            val showing = this.captured0 as Ref.BooleanRef
            val analytics = this.captured1 as ChadhavaPageAnalytics
            val storeId = this.captured2 as String
            val storeName = this.captured3 as String
            val previousScreen = this.captured4 as String?
            val storeSelectViewModel = this.captured6 as StoreSelectViewModel
            val startTime = this.captured5 as MutableValueState<*>
            val screenPropsState = this.captured7 as ValueState<*>
            val exitType = p1 as String
            // The shared BooleanRef makes the event fire at most once. The first call sets it, and
            // later calls through the same ref skip everything.
            if (!showing.element) {
                showing.element = true
                val started = StateReaders.readLong(startTime)
                var timeSpent = 0L
                // A start time of 0 or less gives 0 ms spent. Example: a start of 1000 and a
                // current time of 6000 give "5000".
                if (started > 0L) {
                    timeSpent = System.currentTimeMillis() - (startTime.value as Number).toLong()
                }
                val productId = storeSelectViewModel.productId
                // The fulfilment type comes from the view model's productId, and a blank value
                // becomes null so that the key is left out below.
                val fulfilmentType = if (!productId.isBlank()) productId else null
                val poweredBy = storeSelectViewModel.cachedStoreId
                val screenProps = screenPropsState.value as Map<*, *>
                val tracker = analytics.tracker
                val name = ScreenName.TELTAZA_L2
                val widget = Widget.PAGE
                val action = Action.EXIT
                val builder = EventBuilder()
                builder.put(EventProperty.ACTION_TYPE, action.value)
                builder.put(EventProperty.ELEMENT_TYPE, "Page_load")
                // A blank store name falls back to "Teltaza_L2" as the element name.
                builder.put(EventProperty.ELEMENT_NAME, if (storeName.isBlank()) "Teltaza_L2" else storeName)
                builder.put(EventProperty.SECTION_NAME, "Page")
                builder.put(EventProperty.CURRENT_SCREEN, "Teltaza_L2")
                builder.put(EventProperty.STORE_ID, storeId)
                builder.put(EventProperty.EXIT_TYPE, exitType)
                builder.put(EventProperty.TIME_SPENT_ON_PAGE, timeSpent.toString())
                // Optional keys are added only when they hold a non-blank value. A null previous
                // screen is also skipped.
                if (poweredBy != null && !poweredBy.isBlank()) {
                    builder.put(EventProperty.POWERED_BY, poweredBy)
                }
                if (fulfilmentType != null && !fulfilmentType.isBlank()) {
                    builder.put(EventProperty.FULFILMENT_TYPE, fulfilmentType)
                }
                if (previousScreen != null) {
                    builder.put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
                }
                // The screen properties are added after every fixed key.
                builder.putAll(screenProps)
                (tracker as CamAnalyticsTracker).trackWidget(name, widget, action, builder.build())
            }
            Unit
        }
        5 -> {
            val p13 = p1 as ListContentScope
            val darshanList = this.captured0 as DarshanList
            val count = darshanList.itemCount()
            // Unlike branch 1, rows get a key lambda that also reads the captured key state, plus
            // a separate content type from ItemKeyGenerator.
            val key = ItemKeyLambda(5, darshanList, this.captured1 as ValueState<*>)
            val contentType = ItemKeyGenerator(darshanList, 4)
            val content = PlaylistItemContent(
                darshanList,
                this.captured2 as HomeTracker,
                this.captured5 as MutableValueState<*>,
                this.captured3 as MutableValueState<*>,
                this.captured4 as SpotlightBannerScrollState,
                this.captured6 as ValueState<*>,
                this.captured7 as CtaClickHandler
            )
            p13.items(count, key, contentType, ComposableBlock(content, true, 98498192))
            // During an append load a single HomeDefaults.defaultCache row is added. This list has
            // no trailing spacer.
            if (darshanList.loadStates().append is LoadingState) {
                p13.item(content = HomeDefaults.defaultCache)
            }
            Unit
        }
        6 -> {
            val props = p1 as MutableMap<Any?, Any?>
            // ELEMENT_TYPE and SETUP_TYPE are written straight into the map, so SETUP_TYPE is
            // stored even when it is null. The remaining keys go through b_2.R.
            props.put(EventProperty.ELEMENT_TYPE, "Callback")
            props.put(EventProperty.SETUP_TYPE, this.captured0 as String?)
            b_2.R(props, EventProperty.CALENDAR_SYSTEM, this.captured1 as String?)
            b_2.R(props, EventProperty.SELECTED_LANGUAGE, this.captured5 as String?)
            b_2.R(props, EventProperty.PREVIOUS_VALUE, this.captured2 as String?)
            b_2.R(props, EventProperty.CITY_NAME, this.captured3 as String?)
            b_2.R(props, EventProperty.STATE, this.captured4 as String?)
            b_2.R(props, EventProperty.LOCATION_METHOD, this.captured6 as String?)
            b_2.R(props, EventProperty.TIME_TO_COMPLETE_SEC, this.captured7 as Long?)
            Unit
        }
        7 -> {
            // The callback receives the language value and the captured selected language, and it
            // runs synchronously before the coroutine is launched.
            val languageItem = p1 as LanguageItem
            (this.captured0 as ActionCallback).invoke(ItemSource.Language, languageItem.value, this.captured5 as String?)
            // The preferences, the language manager, the picked item and the three callbacks are
            // handed to one launched continuation on the captured scope.
            CoroutineLauncher.launch(
                this.captured1 as CoroutineScope, null, null,
                MultiStepContinuation(
                    this.captured2 as AppPreferences,
                    this.captured3 as LanguageManager,
                    languageItem,
                    this.captured4 as Function1<*, *>,
                    this.captured6 as Function1<*, *>,
                    this.captured7 as Function0<*>,
                    null,
                    7
                ),
                3
            )
            Unit
        }
        else -> {
            val drawScope = p1 as PaintScope
            val fillColor = ((this.captured0 as ValueState<*>).value as ArgbColor).value
            val borderColor = ((this.captured1 as ValueState<*>).value as ArgbColor).value
            val border = this.captured5 as StrokeStyle
            // The corner radius is converted from a dimension to pixels on every draw, using the
            // current scope's density.
            val cornerRadius = drawScope.toPx(CheckboxDimens.cornerRadius)
            val strokeWidth = border.width
            val halfStroke = strokeWidth / 2.0f
            // Only the high 32 bits of the packed size, the width, are read. That width is used
            // for both sides, so the box is always drawn square.
            val f = Float.fromBits((drawScope.size shr 32).toInt())
            // Offsets, sizes and corner radii are two floats packed into one long
            if (ArgbColor.sameColor(fillColor, borderColor)) {
                // When fill and border share a color, a single filled rectangle at full size is
                // enough.
                drawScope.drawRoundRect(
                    color = fillColor,
                    size = (f.toRawBits().toLong() shl 32) or (f.toRawBits().toLong() and 0xffffffffL),
                    cornerRadius = (cornerRadius.toRawBits().toLong() shl 32) or (cornerRadius.toRawBits().toLong() and 0xffffffffL),
                    style = FillStyle
                )
            } else {
                // The fill is inset by a full stroke width on each side. Its radius shrinks by the
                // same amount and is floored at 0 so that it never goes negative.
                val innerSide = f - 2 * strokeWidth
                val innerRadius = Math.max(0.0f, cornerRadius - strokeWidth)
                drawScope.drawRoundRect(
                    color = fillColor,
                    topLeft = (strokeWidth.toRawBits().toLong() shl 32) or (strokeWidth.toRawBits().toLong() and 0xffffffffL),
                    size = (innerSide.toRawBits().toLong() shl 32) or (innerSide.toRawBits().toLong() and 0xffffffffL),
                    cornerRadius = (innerRadius.toRawBits().toLong() shl 32) or (innerRadius.toRawBits().toLong() and 0xffffffffL),
                    style = FillStyle
                )
                // The stroke is centred on its path, so an offset and radius of half a stroke put
                // its outer edge on the box edge. Example: a side of 20, a stroke of 2 and a
                // radius of 4 give a fill at (2,2) of size 16 with radius 2, and a border at (1,1)
                // of size 18 with radius 3 whose stroke covers 0 to 20.
                val borderSide = f - strokeWidth
                val borderRadius = cornerRadius - halfStroke
                drawScope.drawRoundRect(
                    color = borderColor,
                    topLeft = (halfStroke.toRawBits().toLong() shl 32) or (halfStroke.toRawBits().toLong() and 0xffffffffL),
                    size = (borderSide.toRawBits().toLong() shl 32) or (borderSide.toRawBits().toLong() and 0xffffffffL),
                    cornerRadius = (borderRadius.toRawBits().toLong() shl 32) or (borderRadius.toRawBits().toLong() and 0xffffffffL),
                    style = border
                )
            }
            val color3 = ((this.captured2 as ValueState<*>).value as ArgbColor).value
            val progress = ((this.captured3 as ValueState<*>).value as Number).toFloat()
            val f2 = ((this.captured4 as ValueState<*>).value as Number).toFloat()
            val side = Float.fromBits((drawScope.size shr 32).toInt())
            // f2 is passed to lerp between two sets of constants. The first set traces a bent
            // check through (0.2,0.5), (0.4,0.7) and (0.8,0.3) of the side. The second traces a
            // flat line at y 0.5, and startY is 0.5 in both.
            val midX = Interpolation.lerp(0.4f, 0.5f, f2)
            val midY = Interpolation.lerp(0.7f, 0.5f, f2)
            val startY = Interpolation.lerp(0.5f, 0.5f, f2)
            val endY = Interpolation.lerp(0.3f, 0.5f, f2)
            val arrowPaths = this.captured7 as ArrowPaths
            // The head path is cleared and rebuilt on each draw, so the shared ArrowPaths object
            // never accumulates segments across frames.
            arrowPaths.head.reset()
            val head = arrowPaths.head
            // Example: with a side of 20 and the first set of constants, the points are (4,10),
            // (8,14) and (16,6).
            head.moveTo(0.2f * side, startY * side)
            head.lineTo(midX * side, midY * side)
            head.lineTo(0.8f * side, side * endY)
            val shaft = arrowPaths.shaft
            // The shaft is set from the finished head, so its length reflects the current f2
            // shape.
            shaft.setPath(head)
            val tail = arrowPaths.tail
            // The tail is cleared before it receives the segment. A progress of 0.5 then yields
            // the first half of the path's length, and a progress of 0 yields an empty path.
            tail.reset()
            // Only the first part of the check mark is drawn, according to the progress
            shaft.getSegment(0.0f, shaft.platformMeasure.length * progress, tail)
            // Only the partial tail is drawn, using the captured check stroke style.
            drawScope.drawPath(path = arrowPaths.tail, color = color3, style = this.captured6 as StrokeStyle)
            Unit
        }
    }

    constructor(
        callback: ActionCallback,
        selectedLanguage: String,
        scope: CoroutineScope,
        preferences: AppPreferences,
        languageManager: LanguageManager,
        onLanguageSaved: Function1<*, *>,
        onLanguageChanged: Function1<*, *>,
        onDone: Function0<*>
    ) {
        // The selected language goes into captured5, the slot branch 7 passes as the callback's
        // third argument.
        branch = 7
        captured0 = callback
        captured5 = selectedLanguage
        captured1 = scope
        captured2 = preferences
        captured3 = languageManager
        captured4 = onLanguageSaved
        captured6 = onLanguageChanged
        captured7 = onDone
    }

    constructor(
        captured0: Any?,
        captured1: Any?,
        captured5: Any?,
        captured2: Any?,
        captured3: Any?,
        captured4: Any?,
        captured6: Any?,
        captured7: Any?,
        branch: Int
    ) {
        // Generic form in which the caller supplies the branch. Its argument order puts captured5
        // third, so callers must follow this order rather than the slot numbers.
        this.branch = branch
        this.captured0 = captured0
        this.captured1 = captured1
        this.captured5 = captured5
        this.captured2 = captured2
        this.captured3 = captured3
        this.captured4 = captured4
        this.captured6 = captured6
        this.captured7 = captured7
    }

    constructor(
        captured0: Any?,
        captured1: Any?,
        captured2: Any?,
        captured3: Any?,
        captured4: Any?,
        captured6: Any?,
        mutableState: MutableValueState<*>,
        state: ValueState<*>,
        branch: Int
    ) {
        // Generic form for branches whose fifth slot holds a mutable state and whose eighth holds
        // a read-only state. The branch value is still supplied by the caller.
        this.branch = branch
        this.captured0 = captured0
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured3 = captured3
        this.captured4 = captured4
        this.captured6 = captured6
        this.captured5 = mutableState
        this.captured7 = state
    }

    constructor(
        darshanList: DarshanList,
        keyState: ValueState<*>,
        homeTracker: HomeTracker,
        firstState: MutableValueState<*>,
        secondState: MutableValueState<*>,
        bannerScrollState: SpotlightBannerScrollState,
        screenProps: ValueState<*>,
        ctaClickHandler: CtaClickHandler
    ) {
        // The key state goes into captured1 for the key lambda, and the first of the two mutable
        // states goes into captured5, matching the casts in branch 5.
        branch = 5
        captured0 = darshanList
        captured1 = keyState
        captured2 = homeTracker
        captured5 = firstState
        captured3 = secondState
        captured4 = bannerScrollState
        captured6 = screenProps
        captured7 = ctaClickHandler
    }

    constructor(
        filterVisible: MutableValueState<*>,
        loading: MutableValueState<*>,
        productViewModel: ProductViewModel,
        scope: CoroutineScope,
        deeplinkHandler: DeeplinkHandler,
        onClick: Function0<*>,
        selectedTag: MutableValueState<*>,
        listState: ListState
    ) {
        // selectedTag is stored as a mutable state, but branch 3 only reads its value to decide
        // whether the tap clears or replaces the query.
        branch = 3
        captured5 = filterVisible
        captured0 = loading
        captured2 = productViewModel
        captured1 = scope
        captured3 = deeplinkHandler
        captured4 = onClick
        captured6 = selectedTag
        captured7 = listState
    }
}
