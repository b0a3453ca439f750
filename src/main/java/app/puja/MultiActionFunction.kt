package app.puja

import actions.ActionLambda
import analytics4.AnalyticsTracker
import analytics.DefaultAnalyticsTracker
import analyticsprops.EventProperties
import androidx.lifecycle.viewModelScope
import blocks.ContentBlockViews
import callbacks.SavedCallback
import card.CardItem
import closable.TitlePayload
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.bumptech.glide.DataWidgetViews
import com.bumptech.glide.IdWidgetViews
import com.bumptech.glide.ItemCardViews
import com.fennevia.common.navigation.Destination
import androidx.navigation.NavController as Navigator
import compare.Comparisons
import composable.ComposableContent
import content.ContentBlock
import content.ContentValue
import content.ContentValueViews
import coroutines.CoroutineLaunch
import dayui.DayViews
import dayview.DayItem
import dayview.DayViewModel
import gallery.GalleryItem
import gift.GiftOccasions
import giftui.GiftViews
import headerui.HeaderViews
import kotlin.jvm.internal.Ref
import layout.LayoutResults
import layout.MeasurableItem
import layout.SlotMeasureScope
import links.DeeplinkBuilder
import membershipui.ButtonViews
import membershipui.PackageViews
import nav.Router
import org.slf4j.helpers.ListItemViews
import lanvomex.DatePickerModel
import lanvomex.LanvomexListModel
import lanvomex.ui.ListViews
import lanvomex.ui.OptionChipViews
import lanvomex.ui.LanvomexViews
import lanvomex.ui.PostViews
import persona.PersonaInfo
import plan.TextPayload
import post.PostEntry
import promo.DataWidget
import promo.IdWidget
import promo.TargetWidget
import region.RegionViews
import runtime.ChangedFlags
import runtime.ComposeContext
import runtime.ComposeContextImpl
import app.compose4.IntStateHolder
import runtime.IntStateHolderImpl
import runtime.MutableValueState
import runtime.RememberMarker
import scroll.ScrollHandler
import scroll.ScrollSession
import app.search2.SearchViewModel
import searchmodel.EntityType
import search.SearchResultItem
import search.SearchUiState
import sheet.SheetController
import sheetui.CloseableTitleViews
import sheetui.PlanTextViews
import shared.SharedViews
import store.FilterOption
import store.StoreVisit
import store.StoreVisitTracker
import tabrow.TabRowPlacement
import tabs.TabBounds
import tabs.TabDefaults
import tabs.TabSlot
import tasks.SaveLocationTask
import title.TitleData
import titleui.TitleViews
import ui.ElementModifier
import units.DpValue
import units.SizeConstraints
import widgets.ButtonDetails
import widgets.ItemCard
import widgets.ListItem
import widgets.OfferCard
import widgets.PackageInfo
import widgets.QuizData
import widgets.SectionHeader
import widgetui.WidgetViews

// Shared two-argument callback; [selector] picks which captured values are used and what is called.
class MultiActionFunction(
    val capturedFirst: Any?,
    val capturedSecond: Any?,
    val capturedThird: Any?,
    val selector: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The extra argument is accepted but dropped. The other arguments are reordered into the
     * primary constructor, so callers must pass the captured values in the order that the chosen
     * selector's branch casts them.
     */
    constructor(extra: Int, selector: Int, capturedFirst: Any?, capturedSecond: Any?, capturedThird: Any?) :
        this(capturedFirst, capturedSecond, capturedThird, selector)

    /**
     * Each branch casts the captured values and the arguments to the types its selector expects,
     * so a mismatched selector fails with a ClassCastException on the first call. Every branch
     * returns Unit except 24, which returns the result of LayoutResults.layout.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? = when (selector) {
        // The render branches share one shape. capturedFirst is the model, and the other two
        // captured values are a callback and a modifier, in whichever slots the branch reads. p0
        // is the compose context and p1 is not read. The constant given to ChangedFlags.update
        // differs per view and is forwarded unchanged.
        0 -> {
            val card = capturedFirst as CardItem
            val button = capturedSecond as Function0<*>
            val cart = capturedThird as ElementModifier
            val context = p0 as ComposeContext
            CardSection.render(card, button, cart, context, ChangedFlags.update(1))
            Unit
        }
        // This branch handles a click on search result p0 at list position p1. It logs a click
        // event, resolves a deeplink, records a store visit when the link qualifies, and then
        // navigates with the Navigator from capturedThird.
        1 -> {
            val parsed = capturedFirst as SearchViewModel
            val searchId = capturedSecond as String
            val graphContext = capturedThird as Navigator
            val detail = p0 as SearchResultItem
            val index = p1 as Int
            val item = detail.resultId
            val contentType = detail.entityType
            // The result count, the keyword and the details string all come from this one read of
            // the ui state, so they describe the same snapshot of results.
            val state = parsed.uiState.value as SearchUiState
            val screenName = parsed.eventLogger
            // The position is logged as text exactly as the list supplies it, so the first result
            // is sent as "0".
            val position = index.toString()
            val resultCount = state.results.size
            // resultDetails is given the view model and the whole result list, not only the
            // clicked item.
            val actionSource = SearchViewModel.resultDetails(parsed, state.results)
            val query = state.keyword
            val baseEvent = screenName.tracker as AnalyticsTracker
            val extra = EventProperties()
            extra.put(EventProperty.ELEMENT_TYPE, "Widget")
            extra.put(EventProperty.ELEMENT_NAME, detail.title)
            extra.put(EventProperty.ELEMENT_ID, item)
            extra.put(EventProperty.ELEMENT_POSITION, position)
            // ELEMENT_DETAILS is left out entirely when the result has no entity type, instead of
            // being sent empty.
            if (contentType != null) {
                extra.put(EventProperty.ELEMENT_DETAILS, contentType.name)
            }
            extra.put(EventProperty.SECTION_NAME, "Results")
            extra.put(EventProperty.CURRENT_SCREEN, "Search_result")
            extra.put(ScreenProperty.PREVIOUS_SCREEN, "Search")
            extra.put(EventProperty.RESULTS_SHOWN, resultCount.toString())
            extra.put(EventProperty.SEARCH_RESULT_DETAILS, actionSource)
            extra.put(EventProperty.CLICK_TYPE, "Card")
            extra.put(EventProperty.KEYWORD, query)
            val event = extra.build()
            // The logger's tracker must be a DefaultAnalyticsTracker; any other tracker type fails
            // at this cast.
            val tracker = baseEvent as DefaultAnalyticsTracker
            // The event is sent before the link is resolved, so a click is recorded even when the
            // result leads nowhere.
            tracker.trackEvent(ScreenName.SEARCH, Widget.RESULT, Action.CLICK, event)
            // Without a deeplink of its own, the result links to its store page by id.
            val resolvedDeeplink = detail.deeplink.takeUnless { it.isNullOrBlank() }
                ?: if (item.isBlank()) {
                    // When the result has no deeplink of its own and its id is blank, there is no
                    // link, so both the store visit and navigation are skipped. For example, a
                    // deeplink of "" with id "abc" and type PUJA instead builds a PUJA_L2 link
                    // with store_id=abc.
                    null
                } else {
                    when (contentType) {
                        EntityType.OFFERING -> DeeplinkBuilder.build(Destination.TELTAZA_STORE, Pair("store_id", item))
                        EntityType.PUJA -> DeeplinkBuilder.build(Destination.PUJA_L2, Pair("store_id", item))
                        // An UNKNOWN result without its own deeplink yields no link and therefore
                        // does not navigate.
                        EntityType.UNKNOWN -> null
                    }
                }
            if (resolvedDeeplink != null) {
                // Store visits are counted before navigation and only for links that
                // StoreVisitTracker recognises. The "offerings" search id forces the teltaza type
                // even when the result's own type is PUJA.
                if (StoreVisitTracker.isStoreLink(resolvedDeeplink)) {
                    val storeType = if (searchId == "offerings" || contentType == EntityType.OFFERING) "teltaza" else "puja"
                    StoreVisitTracker.track(StoreVisit(storeType, "l1", "search", 1))
                }
            }
            if (resolvedDeeplink != null) {
                // A link taken from the result is already non-blank, but a built link is not
                // checked above. This filter keeps a blank builder result from reaching navigate.
                val deeplinkWithFallback = resolvedDeeplink.takeUnless { it.isBlank() }
                if (deeplinkWithFallback != null) {
                    graphContext.navigate(deeplinkWithFallback, false)
                }
            }
            Unit
        }
        2 -> {
            val text = capturedFirst as ContentBlock
            val style = capturedSecond as Function1<*, *>
            val args = capturedThird as ElementModifier
            val context = p0 as ComposeContext
            ContentBlockViews.render(text, style, args, context, ChangedFlags.update(393))
            Unit
        }
        // This view takes the modifier before the callback, so capturedThird is passed ahead of
        // capturedSecond.
        3 -> {
            val value = capturedFirst as ContentValue
            val args = capturedThird as ElementModifier
            val onEdit = capturedSecond as Function0<*>
            val context = p0 as ComposeContext
            ContentValueViews.render(value, args, onEdit, context, ChangedFlags.update(9))
            Unit
        }
        // Unlike the render branches, this one receives the raw composer and flags in p0 and p1,
        // and decides itself whether to emit the date picker or skip its group.
        4 -> {
            val dateProvider = capturedFirst as DatePickerModel
            val initial = capturedSecond as Function0<*>
            val onDateSelected = capturedThird as Function1<*, *>
            val composer = p0 as ComposeContextImpl
            val flags = p1 as Int
            // The expression parses as (flags and 3) != 2. Flags of 2 give changed 0, while flags
            // of 3 or 0 give changed 1. Bit 0 of flags is passed to shouldExecute together with
            // that result.
            val changed = if (flags and 3 != 2) 1 else 0
            if (composer.shouldExecute(flags and 1, changed != 0)) {
                // Only the model's calendar is passed, with null for the optional argument and a
                // fixed flag value of 8.
                LanvomexViews.datePicker(dateProvider.calendar, initial, onDateSelected, null, composer, 8)
            } else {
                // When shouldExecute returns false, the picker is not emitted and the composer
                // skips to the end of the current group.
                composer.skipToGroupEnd()
            }
            Unit
        }
        5 -> {
            val item = capturedFirst as DayItem
            val onClick = capturedSecond as Function0<*>
            val notificationData = capturedThird as Function1<*, *>
            val context = p0 as ComposeContext
            DayViews.itemRow(item, onClick, notificationData, context, ChangedFlags.update(1))
            Unit
        }
        // This branch reads the callback from capturedSecond and the handler from capturedFirst.
        // The four-argument constructor below stores them in that order, with selector 6.
        6 -> {
            val onClick = capturedSecond as Function0<*>
            val notificationData = capturedFirst as Function1<*, *>
            val args = capturedThird as ComposableContent
            val context = p0 as ComposeContext
            DayViews.actions(onClick, notificationData, args, context, ChangedFlags.update(433))
            Unit
        }
        // This branch is called with the chosen anchor date and the end of the visible range. The
        // counter in capturedThird goes up by one on every call, before the view model's date and
        // the selected-date state are updated. The cast below accepts only IntStateHolderImpl.
        7 -> {
            val viewModel = capturedFirst as DayViewModel
            val selectedDate = capturedSecond as MutableValueState
            val monthDays = capturedThird as IntStateHolder
            val anchorDate = p0 as String
            val visibleRangeEnd = p1 as String
            val days = monthDays as IntStateHolderImpl
            days.setIntValue(days.getIntValue() + 1)
            viewModel.date.value = anchorDate
            selectedDate.value = LanvomexViews.dateSelection(anchorDate, visibleRangeEnd, null)
            Unit
        }
        8 -> {
            val viewModel = capturedFirst as DayViewModel
            val scope = capturedThird as SheetController
            val event = capturedSecond as Function0<*>
            // p0 and p1 are read as latitude and longitude. Saving runs in a coroutine launched on
            // the view model's scope, with a SavedCallback built from the sheet controller and the
            // callback, and this branch returns without waiting for it.
            val panLat = p0 as Double
            val panLong = p1 as Double
            val onSaved = SavedCallback(16, scope, event)
            CoroutineLaunch.launch(viewModel.viewModelScope, null, null, SaveLocationTask(viewModel, panLat, panLong, onSaved, null, 1), 3)
            Unit
        }
        9 -> {
            val persona = capturedFirst as PersonaInfo
            val inIndia = capturedSecond as Function0<*>
            val outsideIndia = capturedThird as ElementModifier
            val context = p0 as ComposeContext
            RegionViews.render(persona, inIndia, outsideIndia, context, ChangedFlags.update(1))
            Unit
        }
        10 -> {
            val giftOccasions = capturedFirst as GiftOccasions
            val initial = capturedSecond as Function0<*>
            val page = capturedThird as ElementModifier
            val context = p0 as ComposeContext
            GiftViews.occasions(giftOccasions, initial, page, context, ChangedFlags.update(1))
            Unit
        }
        11 -> {
            val galleryItem = capturedFirst as GalleryItem
            val generation = capturedSecond as Function0<*>
            val modifier = capturedThird as ElementModifier
            val context = p0 as ComposeContext
            SharedViews.gallery(galleryItem, generation, modifier, context, ChangedFlags.update(1))
            Unit
        }
        // This branch draws one chip per FilterOption in capturedFirst, and a chip is active when
        // its id equals the String held by the state in capturedThird. It uses the same flag test
        // as selector 4 to choose between drawing and skipping.
        12 -> {
            val buttonRow = capturedFirst as List<*>
            val key = capturedSecond as String
            val oldState = capturedThird as MutableValueState
            val composer = p0 as ComposeContextImpl
            val flags = p1 as Int
            val changed = if (flags and 3 != 2) 1 else 0
            if (composer.shouldExecute(flags and 1, changed != 0)) {
                buttonRow.forEach { button ->
                    val option = button as FilterOption
                    // The state's value is cast to String for every chip, so a null or non-String
                    // value fails here.
                    val isActive = option.id == oldState.value as String
                    // Boolean or does not short-circuit, so changedInstance is called even when
                    // changed has already returned true.
                    val changed1 = composer.changed(oldState) or composer.changedInstance(option)
                    var remembered = composer.rememberedValue()
                    // A new click lambda is built only when the state or the option changed, or
                    // when the remembered slot is empty. Otherwise the stored lambda is reused and
                    // cast back to Function0.
                    if (changed1 || remembered == RememberMarker.EMPTY) {
                        remembered = ActionLambda(22, option, oldState)
                        composer.updateRememberedValue(remembered)
                    }
                    // Every chip receives the same key from capturedSecond.
                    OptionChipViews.render(option, key, isActive, remembered as Function0<*>, composer, 0)
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        13 -> {
            val postEntry = capturedFirst as PostEntry
            val commentList = capturedSecond as ArrayList<*>
            val args = capturedThird as ElementModifier
            val context = p0 as ComposeContext
            PostViews.render(postEntry, commentList, args, context, ChangedFlags.update(1))
            Unit
        }
        14 -> {
            val list = capturedFirst as LanvomexListModel
            val refresh = capturedSecond as Function1<*, *>
            val onRetry = capturedThird as ElementModifier
            val context = p0 as ComposeContext
            ListViews.render(list, refresh, onRetry, context, ChangedFlags.update(9))
            Unit
        }
        15 -> {
            val quizData = capturedFirst as QuizData
            val navController = capturedSecond as Router
            val trackingProps = capturedThird as ElementModifier
            val context = p0 as ComposeContext
            WidgetViews.quiz(quizData, navController, trackingProps, context, ChangedFlags.update(385))
            Unit
        }
        16 -> {
            val item = capturedFirst as ItemCard
            val onClick = capturedSecond as Function0<*>
            val args = capturedThird as ElementModifier
            val context = p0 as ComposeContext
            ItemCardViews.render(item, onClick, args, context, ChangedFlags.update(385))
            Unit
        }
        17 -> {
            val item = capturedFirst as OfferCard
            val onClick = capturedSecond as Function0<*>
            val args = capturedThird as ElementModifier
            val context = p0 as ComposeContext
            SharedViews.offerCard(item, onClick, args, context, ChangedFlags.update(385))
            Unit
        }
        18 -> {
            val currentPackageInformation = capturedFirst as PackageInfo
            val onRefresh = capturedSecond as Function0<*>
            val args = capturedThird as ElementModifier
            val context = p0 as ComposeContext
            PackageViews.render(currentPackageInformation, onRefresh, args, context, ChangedFlags.update(385))
            Unit
        }
        19 -> {
            val buttonDetails = capturedFirst as ButtonDetails
            val gotoCommunityScreen = capturedSecond as Function0<*>
            val args = capturedThird as ElementModifier
            val context = p0 as ComposeContext
            ButtonViews.render(buttonDetails, gotoCommunityScreen, args, context, ChangedFlags.update(385))
            Unit
        }
        20 -> {
            val item = capturedFirst as ListItem
            val onItemClick = capturedSecond as Function2<*, *, *>
            val args = capturedThird as ElementModifier
            val context = p0 as ComposeContext
            ListItemViews.render(item, onItemClick, args, context, ChangedFlags.update(385))
            Unit
        }
        21 -> {
            val title = capturedFirst as TitleData
            val onSeeAll = capturedSecond as Function0<*>
            val subComponentContext = capturedThird as ElementModifier
            val context = p0 as ComposeContext
            TitleViews.render(title, onSeeAll, subComponentContext, context, ChangedFlags.update(385))
            Unit
        }
        22 -> {
            val onSeeAll = capturedFirst as SectionHeader
            val scope = capturedSecond as Function0<*>
            val args = capturedThird as ElementModifier
            val context = p0 as ComposeContext
            HeaderViews.render(onSeeAll, scope, args, context, ChangedFlags.update(385))
            Unit
        }
        // This branch dispatches the part of a fling that has not yet been consumed. capturedFirst
        // holds the running total already consumed, so each call sends only remainingFling minus
        // that total. For example, with origin 0 and remainingFling 100 it sends 100; if 60 is
        // consumed, origin becomes 60, and a later call with 150 sends 90.
        23 -> {
            val origin = capturedFirst as Ref.FloatRef
            val velocity = capturedSecond as ScrollHandler
            val scrollSession = capturedThird as ScrollSession
            val remainingFling = p0 as Float
            // reverseIfNeeded is applied both to the amount sent and to the amount dispatchScroll
            // reports back, and only that second result is added to the total.
            val consumed = velocity.toOffset(velocity.reverseIfNeeded(remainingFling - origin.element))
            val out = scrollSession.logic
            val consumedFling = velocity.reverseIfNeeded(velocity.toFloat(out.dispatchScroll(out.scrollScope, consumed, 1)))
            origin.element += consumedFling
            Unit
        }
        // This branch measures a row of equal-width tabs. capturedFirst supplies the tab content,
        // capturedSecond and capturedThird go to the placement step, p0 is the measure scope and
        // p1 the incoming constraints.
        24 -> {
            val selectedTabName = capturedFirst as ComposableContent
            val onTabClick = capturedSecond as ComposableContent
            val infoGraphContext2 = capturedThird as ComposableContent
            val baseSegmentedIndicatorTabBinder = p0 as SlotMeasureScope
            val constraints = p1 as SizeConstraints
            val width = SizeConstraints.maxWidth(constraints.value)
            val items = baseSegmentedIndicatorTabBinder.subcompose(TabSlot.Tabs, selectedTabName)
            val itemCount = items.size
            val itemWidth = Ref.IntRef()
            // Integer division drops the remainder, so a width of 1000 split across 3 tabs gives
            // 333 each and leaves 1 unused. With no tabs, the division is skipped and itemWidth
            // stays at its default of 0.
            if (itemCount > 0) {
                itemWidth.element = width / itemCount
            }
            // The fold starts at 0, so an empty row has height 0. Each tab's intrinsic height is
            // measured at the shared tab width.
            val maxItemHeight = items.fold(0) { acc, item ->
                val height = (item as MeasurableItem).maxIntrinsicHeight(itemWidth.element)
                maxOf(height, acc)
            }
            // Every tab gets the same width and the height of the tallest tab.
            val fixedConstraints = items.mapTo(ArrayList<Any?>(items.size)) { item ->
                val w = itemWidth.element
                (item as MeasurableItem).measure(SizeConstraints.of(w, w, maxItemHeight, maxItemHeight))
            }
            // Each tab gets indicator bounds: a left edge of itemWidth times i and a width of
            // itemWidth, both in dp, plus a content width.
            val tabPositions = ArrayList<TabBounds>(itemCount)
            for (i in 0 until itemCount) {
                // The content width is the tab's intrinsic width at the row height, capped at
                // itemWidth, converted to dp, and reduced by the horizontal padding on both sides.
                val contentWidth = baseSegmentedIndicatorTabBinder.toDp(minOf((items[i] as MeasurableItem).maxIntrinsicWidth(maxItemHeight), itemWidth.element)) - TabDefaults.HORIZONTAL_PADDING * 2
                // A result under 24 is raised to 24. This includes a negative result, which
                // happens when the content is narrower than twice the padding.
                val clampedWidth = (Comparisons.maxOf(DpValue(contentWidth), DpValue(24f)) as DpValue).value
                tabPositions.add(TabBounds(baseSegmentedIndicatorTabBinder.toDp(itemWidth.element) * i, baseSegmentedIndicatorTabBinder.toDp(itemWidth.element), clampedWidth))
            }
            // The layout is reported at the full max width and the tallest tab's height.
            // TabRowPlacement receives the measured tabs, the computed bounds, the shared width
            // and both remaining content slots in order to place them.
            LayoutResults.layout(
                baseSegmentedIndicatorTabBinder,
                width,
                maxItemHeight,
                TabRowPlacement(fixedConstraints, baseSegmentedIndicatorTabBinder, onTabClick, itemWidth, constraints, maxItemHeight, infoGraphContext2, tabPositions, width)
            )
        }
        25 -> {
            val titlePayload = capturedFirst as TitlePayload
            val onClose = capturedSecond as Function0<*>
            val args = capturedThird as ElementModifier
            val context = p0 as ComposeContext
            CloseableTitleViews.render(titlePayload, onClose, args, context, ChangedFlags.update(57))
            Unit
        }
        26 -> {
            val textPayload = capturedFirst as TextPayload
            val elitePlanUuid = capturedSecond as String
            val args = capturedThird as ElementModifier
            val context = p0 as ComposeContext
            PlanTextViews.render(textPayload, elitePlanUuid, args, context, ChangedFlags.update(9))
            Unit
        }
        // The target, data and id widget branches take the modifier before the callback, so
        // capturedThird is passed ahead of capturedSecond.
        27 -> {
            val target = capturedFirst as TargetWidget
            val structuredCarousel = capturedThird as ElementModifier
            val context = capturedSecond as Function0<*>
            val narrativeState = p0 as ComposeContext
            WidgetViews.target(target, structuredCarousel, context, narrativeState, ChangedFlags.update(9))
            Unit
        }
        28 -> {
            val data = capturedFirst as DataWidget
            val structuredCarousel = capturedThird as ElementModifier
            val context = capturedSecond as Function0<*>
            val narrativeState = p0 as ComposeContext
            DataWidgetViews.render(data, structuredCarousel, context, narrativeState, ChangedFlags.update(9))
            Unit
        }
        else -> {
            // Any selector not matched above, including negative values and values above 28, lands
            // here and expects an IdWidget in capturedFirst.
            val id = capturedFirst as IdWidget
            val structuredCarousel = capturedThird as ElementModifier
            val onRefresh = capturedSecond as Function0<*>
            val composer = p0 as ComposeContext
            IdWidgetViews.render(id, structuredCarousel, onRefresh, composer, ChangedFlags.update(9))
            Unit
        }
    }

    /**
     * This constructor takes the modifier before the callback but stores the callback as
     * capturedSecond and the modifier as capturedThird, the slots the render branches read. The
     * extra argument is ignored.
     */
    constructor(capturedFirst: Any?, modifier: ElementModifier?, callback: Function0<*>?, extra: Int, selector: Int) :
        this(capturedFirst, callback, modifier, selector)

    /**
     * This constructor fixes the selector at 6 and stores the handler first and the callback
     * second, the order that branch 6 reads.
     */
    constructor(callback: Function0<*>?, handler: Function1<*, *>?, content: ComposableContent?, extra: Int) :
        this(handler, callback, content, 6)

    /**
     * This constructor fixes the selector at 8. The callback becomes capturedSecond and the
     * controller capturedThird, as branch 8 expects.
     */
    constructor(viewModel: DayViewModel?, controller: SheetController?, callback: Function0<*>?) :
        this(viewModel, callback, controller, 8)
}
