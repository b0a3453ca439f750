/*
 * Packs sixteen unrelated suspend bodies into one callable object. Each public constructor stores
 * its arguments in the shared slots (text, state, extra, first, second, holder, source, index) and
 * fixes a variant number. invoke dispatches on that number to a private method, which casts the
 * slots back to the types that constructor put in. The bodies cover impression and click tracking,
 * a flow of the system animator scale, building the Lanvomex screen state from an ApiResult, three
 * priority-mutex paths, attribution saving, snapshot-driven emission, image loading with memory
 * caching, a media search and a feature request. A slot means something different under each
 * variant, so it may only be read by the method of the variant that filled it.
 */
@file:Suppress("UNCHECKED_CAST")

package app.analytics3

import analytics.CartAnalytics
import analytics.PujaAnalytics
import analytics.StoreAnalytics
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.MessageCancellationException
import attribution.AttributionManager
import cart.CartMappers
import chains.InterceptorChainImpl
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import content.ProductCard
import dates.DateHelper
import deeplink.ParamReader
import engine.ImagePipeline
import featureconfig.FeatureResultCollector
import featureconfig.FeatureViewModel
import featurefetch.FeatureFetchBlock
import featuremodel.FeatureRequest
import feed.FeedAnalytics
import formatting.WordTransform
import home.HomeAnalytics
import images.LoadEventListener
import images.LoaderImpl
import internalmutex.InternalMutation
import internalmutex.InternalMutationPriority
import internalmutex.InternalPriorityMutex
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import lazylist.ScrollListState
import lists.ListStateReader
import lists.VisibleItemsSource
import maputils.MapUtils
import media.MediaLoader
import memory.CacheKey
import memory.MemoryCacheImpl
import motion.AnimatorScaleObserver
import mutex.MutationPriority
import mutex.PriorityMutation
import mutex.PriorityMutex
import network.ApiClient
import observers.ApplyForwarder
import orders.CartDetails
import lanvomex.LanvomexViewModel
import lanvomex.TimeFormatter
import panchangdata.LanvomexResponse
import panchangrepo.LanvomexRepository
import panchangui.CalendarSystem
import app.dashboard.CelestialEvent
import panchangui.CelestialTiming
import app.calendar.HolidayType
import lanvomex.network.MuhuratTiming
import panchangui.LanvomexBanner
import panchangui.LanvomexDetails
import app.calendar.LanvomexUiState
import panchangui.RecommendationCard
import panchangui.RecommendationLink
import panchangui.SpecialEventCard
import prefs.PreferenceStore
import requests.ImageLoadRequest
import requests.LoadOptions
import requests.LoadSuccess
import results.ApiFailure
import results.ApiLoading
import results.ApiResult
import results.ApiSuccess
import sharedmutex.SharedMutation
import sharedmutex.SharedPriorityMutex
import snapshots.ReadRecorder
import store.StoreInfo
import store.StoreViewModel

/**
 * Private, so only the public constructors can pair a variant with a slot layout; any variant
 * number other than 0 to 14 falls through to requestFeature in invoke.
 */
class LanvomexCoroutine private constructor(
    val variant: Int,
    var text: Any? = null,
    var state: Any? = null,
    var extra: Any? = null,
    var first: Any? = null,
    var second: Any? = null,
    var holder: Any? = null,
    val source: Any? = null,
    var index: Int = 0
) : suspend (Any?) -> Any? {

    /**
     * Variant 0: listState and selection feed the visible-items snapshot reader, and the remaining
     * values are handed to the impression collector.
     */
    constructor(
        listState: ScrollListState,
        selection: MutableState<Any?>,
        seenKeys: Set<Any?>,
        analytics: HomeAnalytics,
        screenName: String,
        sourceScreen: String,
        visibleItems: MutableState<Any?>
    ) : this(
        0, text = screenName, state = seenKeys, extra = analytics, first = listState, second = selection,
        holder = visibleItems, source = sourceScreen
    )

    /**
     * Variant 1: position goes into index and is reported as the section position; quantities is
     * read once per call, not observed.
     */
    constructor(
        cart: CartDetails,
        analytics: CartAnalytics,
        storeId: String,
        position: Int,
        previousScreen: String?,
        prasadBox: Triple<*, *, *>?,
        store: StoreInfo,
        quantities: State<Map<String, Int>>
    ) : this(
        1, text = storeId, state = store, extra = quantities, first = cart, second = analytics, holder = prasadBox,
        source = previousScreen, index = position
    )

    /**
     * Variant 2: position in index is both the reported click position and the index used to look
     * up the clicked entry in items.
     */
    constructor(
        analytics: PujaAnalytics,
        position: Int,
        storeId: String,
        categoryId: Int?,
        previousScreen: String?,
        items: List<*>,
        query: MutableState<String?>,
        page: MutableIntState
    ) : this(
        2, text = storeId, state = items, extra = page, first = analytics, second = query, holder = categoryId,
        source = previousScreen, index = position
    )

    /**
     * Variant 3: the two State values are passed unchanged to the collector that receives store
     * view-model events.
     */
    constructor(
        viewModel: StoreViewModel,
        analytics: StoreAnalytics,
        storeId: String,
        screenName: ScreenName,
        previousScreen: String?,
        primaryState: State<*>,
        secondaryState: State<*>
    ) : this(
        3, text = storeId, state = primaryState, extra = secondaryState, first = viewModel, second = analytics,
        holder = screenName, source = previousScreen
    )

    /**
     * Variant 4: the channel in text only signals that something changed; its elements are never
     * read, and first, second and index stay unused.
     */
    constructor(
        resolver: ContentResolver,
        uri: Uri,
        observer: AnimatorScaleObserver,
        changes: Channel<*>,
        context: Context
    ) : this(4, text = changes, state = uri, extra = observer, holder = resolver, source = context)

    /**
     * Variant 5: selectedDate is kept in source and later parsed as an ISO date to build the date
     * label and the isToday flag.
     */
    constructor(viewModel: LanvomexViewModel, selectedDate: String) : this(5, extra = viewModel, source = selectedDate)

    /**
     * Variant 6: block runs under the mutex's lock once this mutation has claimed the mutex's
     * current slot.
     */
    constructor(
        priority: MutationPriority,
        mutex: PriorityMutex,
        block: suspend () -> Any?
    ) : this(6, text = mutex, extra = priority, source = block)

    /**
     * Variant 7: the three MutableStates are passed in order to the feed impression collector
     * together with the seen keys and preferences.
     */
    constructor(
        listState: ScrollListState,
        seenKeys: Set<Any?>,
        preferences: PreferenceStore,
        analytics: FeedAnalytics,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        thirdState: MutableState<Any?>
    ) : this(
        7, text = analytics, state = seenKeys, extra = preferences, first = listState, second = firstState,
        holder = secondState, source = thirdState
    )

    /**
     * Variant 8: same slot layout as variant 6, but for InternalPriorityMutex, whose claim step is
     * delegated to InternalPriorityMutex.claim.
     */
    constructor(
        priority: InternalMutationPriority,
        mutex: InternalPriorityMutex,
        block: suspend () -> Any?
    ) : this(8, text = mutex, extra = priority, source = block)

    /**
     * Variant 9: the five values are scattered over text, source, holder, state and extra, and
     * saveAttribution reads them back in that order, so submit gets them first to fifth as given
     * here.
     */
    constructor(
        manager: AttributionManager,
        params: Map<String, Any?>,
        firstValue: String?,
        secondValue: String?,
        thirdValue: String?,
        fourthValue: String?,
        fifthValue: String?
    ) : this(
        9, text = firstValue, state = fourthValue, extra = fifthValue, first = manager, second = params,
        holder = thirdValue, source = secondValue
    )

    /**
     * Variant 10: same slot layout as variant 6, applied to SharedPriorityMutex; here a replaced
     * mutation's job is cancelled without a message.
     */
    constructor(
        priority: InternalMutationPriority,
        mutex: SharedPriorityMutex,
        block: suspend () -> Any?
    ) : this(10, text = mutex, extra = priority, source = block)

    /**
     * Variant 11: block is a plain, non-suspending function, because it is run inside
     * snapshot.enter.
     */
    constructor(block: () -> Any?) : this(11, source = block)

    /**
     * Variant 12: memoryCacheKey and chain may be null; a null key turns off the memory-cache
     * write, and a null chain makes the placeholder flag false.
     */
    constructor(
        pipeline: ImagePipeline,
        request: ImageLoadRequest,
        mappedData: Any?,
        options: LoadOptions,
        eventListener: LoadEventListener,
        memoryCacheKey: CacheKey?,
        chain: InterceptorChainImpl?
    ) : this(
        12, text = memoryCacheKey, state = options, extra = eventListener, first = pipeline, second = request,
        holder = mappedData, source = chain
    )

    /**
     * Variant 13: the three MutableStates are written by loadMedia to show progress, error and
     * results; page is handed to the loader.
     */
    constructor(
        loading: MutableState<Boolean>,
        error: MutableState<String?>,
        results: MutableState<List<Any?>>,
        context: Context,
        query: String,
        client: ApiClient,
        page: MutableIntState
    ) : this(
        13, text = query, state = context, extra = client, first = results, second = loading, holder = error,
        source = page
    )

    /**
     * Variant 14: all five values are forwarded to the repository's service in a fixed argument
     * order.
     */
    constructor(
        repository: LanvomexRepository,
        language: String,
        params: Map<*, *>,
        date: String,
        location: String
    ) : this(14, text = language, state = params, extra = location, holder = repository, source = date)

    /**
     * Variant 15: functionality, subFunctionality and version also form the "__"-joined code
     * passed along with the request.
     */
    constructor(
        viewModel: FeatureViewModel,
        functionality: String,
        subFunctionality: String,
        version: String,
        metadata: Map<String, Any?>,
        identifier: String,
        details: String?
    ) : this(
        15, text = functionality, state = identifier, extra = details, first = viewModel, second = version,
        holder = metadata, source = subFunctionality
    )

    /**
     * The receiver is cast to the type the variant expects: a FlowCollector for 4, 11 and 14, a
     * CoroutineScope for 6, 8 and 10, and an ApiResult for 5. A receiver of the wrong type throws
     * ClassCastException. All other variants ignore the receiver.
     */
    override suspend fun invoke(receiver: Any?): Any? = when (variant) {
        0 -> trackHomeImpressions()
        1 -> trackCartRecommendation()
        2 -> trackPujaSection()
        3 -> collectStoreEvents()
        4 -> observeAnimatorScale(receiver as FlowCollector<Float>)
        5 -> applyLanvomexResult(receiver as ApiResult)
        6 -> mutateWithPriority(receiver as CoroutineScope)
        7 -> trackFeedImpressions()
        8 -> mutateInternal(receiver as CoroutineScope)
        9 -> saveAttribution()
        10 -> mutateShared(receiver as CoroutineScope)
        11 -> emitSnapshots(receiver as FlowCollector<Any?>)
        12 -> loadImage()
        13 -> loadMedia()
        14 -> fetchLanvomex(receiver as FlowCollector<Any?>)
        else -> requestFeature()
    }

    /**
     * snapshotFlow does not finish by itself, so this suspends for as long as the caller's
     * coroutine keeps collecting.
     */
    private suspend fun trackHomeImpressions(): Any? {
        val selection = second as MutableState<Any?>
        // The same selection state goes to the visible-items reader and to the collector, so both
        // work on one shared value.
        snapshotFlow(VisibleItemsSource(first as ScrollListState, selection, 1)).collect(
            ImpressionCollector(
                state as Set<Any?>, extra as HomeAnalytics, text as String, source as String, selection,
                holder as MutableState<Any?>
            )
        )
        return Unit
    }

    /**
     * Sends one recommendation impression for the first cart item only. For example, with
     * quantities {A: 2, B: 0, C: 3} and a first item whose sku is A, QUANTITY is "5" and
     * ITEM_QUANTITY is "2".
     */
    private suspend fun trackCartRecommendation(): Any? {
        val store = state as StoreInfo
        val quantities = extra as State<Map<String, Int>>
        val firstItem = (first as CartDetails).items.firstOrNull()
        // An empty cart, a missing sku or a sku absent from the map all give 0.
        val itemQuantity = firstItem?.sku?.let { quantities.value[it] } ?: 0
        // Only positive counts are summed, so zero or negative entries never lower the total.
        val totalQuantity = quantities.value.values.filter { it > 0 }.sum()
        val analytics = second as CartAnalytics
        val storeId = text as String
        // skuName falls back to "" so ELEMENT_NAME is always present, while itemName stays null
        // and ITEM_NAME is then left out.
        val skuName = firstItem?.name ?: ""
        val elementDetails = CartMappers.elementDetails(firstItem)
        val sectionPosition = index
        val previousScreen = source as String?
        val prasadBox = holder as Triple<*, *, *>?
        val boxName = prasadBox?.first as String?
        val boxPrice = prasadBox?.second as String?
        val boxDiscountedPrice = prasadBox?.third as String?
        val itemPosition = 0
        val itemName = firstItem?.name
        val itemPrice = firstItem?.let { it.price.toString() }
        // A blank fulfilment type becomes null here, so the isNullOrBlank check below drops the
        // key.
        val fulfilmentType = store.fulfilmentType.takeUnless { it.isBlank() }
        val poweredBy = store.poweredBy
        val tracker = analytics.tracker
        val action = Action.IMPRESSION
        // Required keys are always written; optional ones are added only when their value is
        // non-null (or non-blank for poweredBy and fulfilment type), so absent data never appears
        // as an empty property.
        val properties = buildMap<Any, Any> {
            put(EventProperty.ACTION_TYPE, action.value)
            put(EventProperty.ELEMENT_TYPE, "Widget")
            put(EventProperty.ELEMENT_NAME, skuName)
            put(EventProperty.ELEMENT_POSITION, 0.toString())
            put(EventProperty.SECTION_NAME, "Populars")
            put(EventProperty.CURRENT_SCREEN, "Teltaza_Cart")
            put(EventProperty.STORE_ID, storeId)
            if (!poweredBy.isNullOrBlank()) {
                put(EventProperty.POWERED_BY, poweredBy)
            }
            if (!fulfilmentType.isNullOrBlank()) {
                put(EventProperty.FULFILMENT_TYPE, fulfilmentType)
            }
            put(EventProperty.QUANTITY, totalQuantity.toString())
            if (elementDetails != null) {
                put(EventProperty.ELEMENT_DETAILS, elementDetails)
            }
            put(EventProperty.SECTION_POSITION, sectionPosition.toString())
            if (previousScreen != null) {
                put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
            }
            if (boxName != null) {
                put(EventProperty.PRASAD_BOX_NAME, boxName)
            }
            if (boxPrice != null) {
                put(EventProperty.PRASAD_BOX_PRICE, boxPrice)
            }
            if (boxDiscountedPrice != null) {
                put(EventProperty.PRASAD_BOX_DISCOUNTED_PRICE, boxDiscountedPrice)
            }
            put(EventProperty.ITEM_POSITION, itemPosition.toString())
            if (itemName != null) {
                put(EventProperty.ITEM_NAME, itemName)
            }
            if (itemPrice != null) {
                put(EventProperty.ITEM_PRICE, itemPrice)
            }
            put(EventProperty.ITEM_QUANTITY, itemQuantity.toString())
        }
        // The same action value goes into ACTION_TYPE above and into the event call, which keeps
        // the property and the event in agreement.
        tracker.trackWidgetEvent(ScreenName.TELTAZA_CART, Widget.RECOMMENDATION, action, properties)
        return Unit
    }

    /**
     * Reports one section click using values read at the moment of the call rather than observed
     * ones.
     */
    private suspend fun trackPujaSection(): Any? {
        val pageState = extra as MutableIntState
        val analytics = first as PujaAnalytics
        val position = index
        val storeId = text as String
        val categoryId = holder as Int?
        val query = (second as MutableState<String?>).value ?: ""
        val page = pageState.intValue
        val previousScreen = source as String?
        val item = (state as List<*>).getOrNull(position)
        // Entries that are not ProductCard, and missing entries, end up reported with an empty
        // item name.
        val itemName = (item as? ProductCard)?.details?.name
        analytics.trackSectionClick(position, position, storeId, categoryId, query, page, previousScreen, itemName ?: "")
        return Unit
    }

    /**
     * Hands every event emitted by the view model to an ImpressionCollector, which gets the
     * analytics, store id, screen and both State values.
     */
    private suspend fun collectStoreEvents(): Any? {
        (first as StoreViewModel).events.collect(
            ImpressionCollector(
                second as StoreAnalytics, text as String, holder as ScreenName, source as String?, state as State<*>,
                extra as State<*>
            )
        )
    }

    /**
     * Registers the observer for the URI, then waits for signals on the channel. Nothing is
     * emitted until the channel delivers its first element, and each element causes one fresh read
     * of the scale.
     */
    private suspend fun observeAnimatorScale(collector: FlowCollector<Float>): Any? {
        val observer = extra as AnimatorScaleObserver
        val resolver = holder as ContentResolver
        // notifyForDescendants is false, so only changes to this exact URI are observed.
        resolver.registerContentObserver(state as Uri, false, observer)
        try {
            // Every change notification re-reads the system animation scale.
            for (ignored in text as Channel<*>) {
                // Settings.Global.getFloat returns the given default of 1.0 when the setting is
                // missing, so the flow always emits a number.
                val scale = Settings.Global.getFloat(
                    (source as Context).contentResolver, "animator_duration_scale", 1.0f
                )
                collector.emit(scale)
            }
        } finally {
            // Runs on normal loop exit, on cancellation and on failure alike, so the observer
            // never outlives the collection.
            resolver.unregisterContentObserver(observer)
        }
        return Unit
    }

    /**
     * Maps one ApiResult onto the view model's states. Loading sets the flag and clears the
     * message, success rebuilds uiState and clears the flag, and failure clears the flag and
     * stores the message and code. The ApiLoading branch does not reset errorCode.
     */
    private suspend fun applyLanvomexResult(result: ApiResult): Any? {
        val viewModel = extra as LanvomexViewModel
        val screenState = viewModel.screenState
        val errorMessage = viewModel.errorMessage
        val uiState = viewModel.uiState
        val isLoading = viewModel.isLoading
        when (result) {
            is ApiLoading -> {
                isLoading.value = true
                errorMessage.value = null
                return Unit
            }

            is ApiSuccess -> {
                // The saved items and banner are captured before suspending on the city name and
                // copied into the new state, so rebuilding from the response does not lose them.
                val savedItems = screenState.value.savedItems
                val savedBanner = screenState.value.savedBanner
                // first() suspends until the city flow emits once; a null city is resolved further
                // down by keeping the previous one.
                val cityName = viewModel.locationRepository.cityName.first()
                val response = result.data as LanvomexResponse
                val selectedDate = source as String
                val sections = response.sections
                // Each section kind is taken from the first section that matches, so later
                // duplicates are ignored. muhurat and location are matched by a non-null field
                // rather than by type.
                val lorsanix = sections.firstOrNull { it.type == "lorsanix_info" }?.lorsanix
                val sunriseSunset = sections.firstOrNull { it.type == "sunrise_sunset" }?.sunriseSunset
                val muhurat = sections.firstOrNull { it.muhurat != null }?.muhurat
                val dateTime = sections.firstOrNull { it.type == "datetime_info" }?.dateTime
                val location = sections.firstOrNull { it.location != null }?.location
                val recommendation = sections.firstOrNull { it.type == "recommendation" }?.recommendation
                val specialEvent = sections.firstOrNull { it.type == "special_event" }?.specialEvent

                // The label has the form "day Month, year", with ", city" appended when the
                // response location has a city; the month name is lowercased and its first letter
                // capitalised. Any parse failure falls back to the raw selectedDate.
                val dateLabel = try {
                    val date = LocalDate.parse(selectedDate)
                    val monthName = date.month.name.lowercase(Locale.ROOT)
                        .replaceFirstChar { it.uppercase(Locale.ROOT) }
                    val dayOfMonth = date.dayOfMonth
                    val year = date.year
                    val citySuffix = location?.city?.let { ", $it" } ?: ""
                    "$dayOfMonth $monthName, $year$citySuffix"
                } catch (e: Exception) {
                    selectedDate
                }

                // Three spellings of the lunar month system are accepted; the match ignores case,
                // and the first matching calendar entry supplies amanta.
                val lunarMonthSystems = setOf(
                    "amanta", "\u0c85\u0cae\u0cbe\u0c82\u0ca4 \u0caa\u0ca6\u0ccd\u0ca7\u0ca4\u0cbf",
                    "\u0c05\u0c2e\u0c3e\u0c02\u0c24 \u0c2a\u0c26\u0c4d\u0c27\u0c24\u0c3f"
                )
                val amantaValue = dateTime?.calendars?.firstOrNull { entry ->
                    lunarMonthSystems.any { it.equals(entry.system, ignoreCase = true) }
                }?.value

                // A bank holiday always outranks a plain holiday. For festivals [P (holiday), Q
                // (bank holiday)], the name is Q's and the type is BANK_HOLIDAY; with no flagged
                // festival, both the name and the type are null.
                val festivals = lorsanix?.festivals ?: emptyList()
                val bankHoliday = festivals.firstOrNull { it.isBankHoliday }
                val holiday = festivals.firstOrNull { it.isHoliday && !it.isBankHoliday }
                val holidayName = if (bankHoliday != null) bankHoliday.name else holiday?.name
                val holidayType = if (bankHoliday != null) {
                    HolidayType.BANK_HOLIDAY
                } else if (holiday != null) {
                    HolidayType.HOLIDAY
                } else {
                    null
                }
                val lorsanixName = lorsanix?.lorsanix?.name ?: ""
                val lorsanixNumber = lorsanix?.lorsanixNumber
                val amanta = amantaValue ?: ""
                val paksha = lorsanix?.paksha ?: ""
                val lorsanixTitle = lorsanix?.lorsanix?.name ?: ""
                // End times go through TimeFormatter; a missing lorsanix or end time gives an
                // empty string instead.
                val lorsanixEnd = lorsanix?.lorsanix?.endTime?.let { TimeFormatter.format(it) } ?: ""
                val nakshatraName = lorsanix?.nakshatra?.name ?: ""
                val nakshatraEnd = lorsanix?.nakshatra?.endTime?.let { TimeFormatter.format(it) } ?: ""
                // Blank names are skipped before joining, so ["X", " ", "Y"] becomes "X, Y" and an
                // empty list gives "".
                val festivalNames = festivals.mapNotNull { it.name.takeUnless { name -> name.isBlank() } }
                    .joinToString(", ")
                // Uses the first festival's image, falls back to the lorsanix description, and is
                // null when both are empty.
                val imageUrl = lorsanix?.festivals?.firstOrNull()?.imageUrl?.takeIf { it.length > 0 }
                    ?: lorsanix?.description?.takeIf { it.length > 0 }
                val details = LanvomexDetails(
                    lorsanixName, amanta, paksha, lorsanixTitle, lorsanixEnd, nakshatraName, nakshatraEnd, festivalNames,
                    holidayName, holidayType, imageUrl, lorsanixNumber
                )

                // Only the first letter of the name is capitalised for display, while the type is
                // matched on the lowercased name; any name other than sunrise, sunset or moonrise
                // is typed MOONSET.
                val celestialTimings = sunriseSunset?.timings?.map { timing ->
                    val name = timing.name.replaceFirstChar { it.uppercase(Locale.ROOT) }
                    val type = when (timing.name.lowercase(Locale.ROOT)) {
                        "sunrise" -> CelestialEvent.SUNRISE
                        "sunset" -> CelestialEvent.SUNSET
                        "moonrise" -> CelestialEvent.MOONRISE
                        else -> CelestialEvent.MOONSET
                    }
                    CelestialTiming(name, timing.time, type)
                } ?: emptyList()

                // Underscores in a period name become spaces, the words are rejoined through
                // WordTransform(4), and the period's slots are joined with " & ".
                val auspiciousTimings = muhurat?.auspicious?.map { period ->
                    MuhuratTiming(
                        period.name.replace("_", " ").split(" ").joinToString(" ", transform = WordTransform(4)),
                        period.slots.joinToString(" & ", transform = WordTransform(5))
                    )
                } ?: emptyList()

                val inauspiciousTimings = muhurat?.inauspicious?.map { period ->
                    val validSlots = period.slots.filter { !it.time.contains("NaN") }
                    MuhuratTiming(
                        period.name.replace("_", " ").split(" ").joinToString(" ", transform = WordTransform(6)),
                        validSlots.joinToString(" & ", transform = WordTransform(7))
                    )
                } ?: emptyList()

                // Every calendar entry is kept, with its system name uppercased; an empty time
                // becomes null instead of being formatted.
                val calendarSystems = buildList {
                    dateTime?.calendars?.forEach { entry ->
                        val system = entry.system.uppercase(Locale.ROOT)
                        val time = entry.time.takeIf { it.length > 0 }?.let { TimeFormatter.format(it) }
                        add(CalendarSystem(system, entry.value, time))
                    }
                }

                // Compares the selected date string with today's date in the device's default time
                // zone; any exception counts as not today.
                val isToday = try {
                    selectedDate == DateHelper.today(TimeZone.currentSystemDefault()).toString()
                } catch (e: Exception) {
                    false
                }

                // Items marked not visible are dropped, and an empty image URL becomes null.
                val recommendations = recommendation?.items?.filter { it.isVisible }?.map { item ->
                    RecommendationCard(
                        item.title, item.subtitle, item.imageUrl.takeIf { it.length > 0 },
                        RecommendationLink(item.action?.link)
                    )
                } ?: emptyList()

                // A blank link URL becomes null, so cards without a target carry no link.
                val specialEvents = specialEvent?.eventList?.items?.map { item ->
                    SpecialEventCard(
                        item.title, item.subtitle, item.description, item.date,
                        item.link?.target?.url?.takeUnless { it.isBlank() }
                    )
                } ?: emptyList()
                val specialEventTitle = specialEvent?.title ?: ""
                val specialEventDescription = specialEvent?.description ?: ""
                val specialEventSubtitle = specialEvent?.subtitle ?: ""
                val specialEventDate = specialEvent?.date ?: ""
                val specialEventCtaText = specialEvent?.cta?.label?.text ?: ""
                val specialEventCtaUrl = specialEvent?.cta?.link?.target?.url ?: ""

                // Each footer field is looked up separately from the first section that has a
                // footer, so all three come from the same section.
                val footerTitle = sections.firstOrNull { it.footer != null }?.footer?.title ?: ""
                val footerSubtitle = sections.firstOrNull { it.footer != null }?.footer?.subtitle ?: ""
                val footerImageUrl = sections.firstOrNull { it.footer != null }?.footer?.image?.url ?: ""

                // Both banners exist only when enabled and given a non-blank image; otherwise they
                // are null.
                val sunBanner = sunriseSunset?.banner
                    ?.takeIf { it.isEnabled && !it.imageUrl.isBlank() }
                    ?.let { LanvomexBanner(it.title, it.imageUrl, it.deeplink) }
                val recommendationBanner = recommendation?.banner
                    ?.takeIf { it.isEnabled && !it.imageUrl.isBlank() }
                    ?.let { LanvomexBanner(it.title, it.imageUrl, it.deeplink) }

                // upcomingEvents is always empty in this path.
                val loaded = LanvomexUiState(
                    dateLabel = dateLabel,
                    isToday = isToday,
                    details = details,
                    celestialTimings = celestialTimings,
                    recommendations = recommendations,
                    auspiciousTimings = auspiciousTimings,
                    inauspiciousTimings = inauspiciousTimings,
                    calendarSystems = calendarSystems,
                    upcomingEvents = emptyList(),
                    specialEvents = specialEvents,
                    specialEventTitle = specialEventTitle,
                    specialEventDescription = specialEventDescription,
                    specialEventSubtitle = specialEventSubtitle,
                    specialEventDate = specialEventDate,
                    specialEventCtaText = specialEventCtaText,
                    specialEventCtaUrl = specialEventCtaUrl,
                    footerTitle = footerTitle,
                    footerSubtitle = footerSubtitle,
                    footerImageUrl = footerImageUrl,
                    sunBanner = sunBanner,
                    recommendationBanner = recommendationBanner
                )
                // A null city from the repository keeps the city already in uiState.
                val city = cityName ?: uiState.value.cityName
                // locationDetails and the city are taken from the current uiState rather than from
                // the response. The loading flag is cleared only after the new state is written.
                uiState.value = loaded.copy(
                    locationDetails = uiState.value.locationDetails,
                    cityName = city,
                    savedItems = savedItems,
                    savedBanner = savedBanner
                )
                isLoading.value = false
                return Unit
            }

            is ApiFailure -> {
                // The previous uiState is left in place on failure; only the flags and the error
                // fields change.
                isLoading.value = false
                errorMessage.value = result.message
                viewModel.errorCode.value = result.code
                return Unit
            }
        }
    }

    /**
     * Claims the mutex's current-mutation slot, then runs the block under the lock. A new mutation
     * is refused with CancellationException only when its priority is lower than the running
     * one's. At equal or higher priority it takes over and cancels the previous job, which then
     * releases or never takes the lock.
     */
    private suspend fun mutateWithPriority(scope: CoroutineScope): Any? {
        val mutex = text as PriorityMutex
        // The !! requires the scope to carry a Job, because that job is what a later,
        // higher-priority caller cancels.
        val mutation = PriorityMutation(extra as MutationPriority, scope.coroutineContext[Job]!!)
        val current = mutex.currentMutation
        while (true) {
            val previous = current.get()
            if (previous != null && mutation.priority < previous.priority) {
                throw CancellationException("Current mutation had a higher priority")
            }
            // If another caller changed the slot between get and compareAndSet, the loop retries
            // and checks priority again against the new occupant.
            if (current.compareAndSet(previous, mutation)) {
                // The displaced job is cancelled before this one waits on the lock, so the blocks
                // never run at the same time.
                previous?.job?.cancel(MessageCancellationException("Mutation interrupted", 3))
                break
            }
        }
        // The lock is what serialises the blocks; the slot only decides who may run next and who
        // is cancelled.
        return mutex.lock.withLock {
            try {
                (source as suspend () -> Any?).invoke()
            } finally {
                // The slot is cleared only while it still holds this mutation. The loop ends once
                // clearing succeeds or another mutation has already taken the slot, so a successor
                // is never erased.
                while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
                }
            }
        }
    }

    private suspend fun trackFeedImpressions(): Any? {
        // Works like the home tracker, but reads the list through ListStateReader and hands the
        // feed collector the three states in constructor order.
        snapshotFlow(ListStateReader(first as ScrollListState, 21)).collect(
            ImpressionCollector(
                state as Set<Any?>, extra as PreferenceStore, text as FeedAnalytics, second as MutableState<Any?>,
                holder as MutableState<Any?>, source as MutableState<Any?>
            )
        )
        return Unit
    }

    private suspend fun mutateInternal(scope: CoroutineScope): Any? {
        val mutex = text as InternalPriorityMutex
        val mutation = InternalMutation(extra as InternalMutationPriority, scope.coroutineContext[Job]!!)
        // Priority checking and cancelling of the previous mutation happen inside claim; by the
        // time it returns, this mutation occupies the slot.
        InternalPriorityMutex.claim(mutex, mutation)
        return mutex.lock.withLock {
            try {
                (source as suspend () -> Any?).invoke()
            } finally {
                // Same release rule as variant 6: clear the slot only if it still holds this
                // mutation.
                val current = mutex.currentMutation
                while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
                }
            }
        }
    }

    /**
     * Saves UTM-style values found in the deep-link params and then submits the five referral
     * values.
     */
    private suspend fun saveAttribution(): Any? {
        val manager = first as AttributionManager
        val params = second as Map<String, Any?>
        val preferences = manager.preferences
        val utmSource = ParamReader.readSource(params)
        // Each readFirst call takes a list of alternative keys for one field and is given the
        // params map to search.
        val medium = ParamReader.readFirst(params, AttributionManager.MEDIUM_KEYS)
        val campaign = ParamReader.readFirst(params, AttributionManager.CAMPAIGN_KEYS)
        val content = ParamReader.readFirst(params, AttributionManager.CONTENT_KEYS)
        val term = ParamReader.readFirst(params, AttributionManager.TERM_KEYS)
        // fb_click_id is preferred over fbclid; a value that is not a String is stored via
        // toString.
        val facebookClickId = params["fb_click_id"]?.toString() ?: params["fbclid"]?.toString()
        val googleClickId = params["gclid"]?.toString()
        preferences.saveAttribution(utmSource, medium, campaign, content, term, facebookClickId, googleClickId)
        // The slots are read in the order text, source, holder, state, extra, which restores the
        // constructor's first-to-fifth order.
        manager.referralRepository.submit(
            text as String?, source as String?, holder as String?, state as String?, extra as String?
        )
        return Unit
    }

    /**
     * Same claim, lock and release sequence as mutateWithPriority, except that the replaced
     * mutation's job is cancelled with the default cause.
     */
    private suspend fun mutateShared(scope: CoroutineScope): Any? {
        val mutex = text as SharedPriorityMutex
        val mutation = SharedMutation(extra as InternalMutationPriority, scope.coroutineContext[Job]!!)
        val current = mutex.currentMutation
        while (true) {
            val previous = current.get()
            if (previous != null && mutation.priority < previous.priority) {
                throw CancellationException("Current mutation had a higher priority")
            }
            if (current.compareAndSet(previous, mutation)) {
                previous?.job?.cancel()
                break
            }
        }
        return mutex.lock.withLock {
            try {
                (source as suspend () -> Any?).invoke()
            } finally {
                while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
                }
            }
        }
    }

    /**
     * Runs the block in a read-only snapshot while recording what it reads, and emits the result.
     * It then waits for applied snapshot changes and reruns the block only when a change touches
     * something it read, emitting the new result only if it differs from the last one.
     */
    private suspend fun emitSnapshots(collector: FlowCollector<Any?>): Any? {
        val readSet = MutableScatterSet<Any>()
        val readObserver = ReadRecorder(readSet, 13)
        // The channel is unbounded so the apply observer never has to suspend when it forwards
        // change sets.
        val appliedChanges = Channel<Set<Any>>(Channel.UNLIMITED)
        val handle = Snapshot.registerApplyObserver(ApplyForwarder(appliedChanges, 15))
        try {
            val block = source as () -> Any?
            var snapshot = Snapshot.takeSnapshot(readObserver)
            var lastValue = try {
                snapshot.enter(block)
            } finally {
                snapshot.dispose()
            }
            collector.emit(lastValue)
            while (true) {
                // Drain all pending change sets and rerun the block only if one of them touched a value it read.
                var found = false
                // Suspends until at least one change set arrives; the tryReceive loop below then
                // drains whatever else is queued.
                var changed: Set<Any>? = appliedChanges.receive()
                while (changed != null) {
                    val changedObjects: Set<Any> = changed
                    // Once a match is found, the remaining sets are still drained but no longer
                    // checked, because found short-circuits.
                    found = found || readSet.any { it in changedObjects }
                    changed = appliedChanges.tryReceive().getOrNull()
                }
                if (found) {
                    // The read set is cleared before the rerun so it reflects only what the new
                    // run reads.
                    readSet.clear()
                    snapshot = Snapshot.takeSnapshot(readObserver)
                    val newValue = try {
                        snapshot.enter(block)
                    } finally {
                        snapshot.dispose()
                    }
                    // Results are compared with equals, so a rerun that produces an equal value
                    // emits nothing.
                    if (newValue != lastValue) {
                        collector.emit(newValue)
                        lastValue = newValue
                    }
                }
            }
        } finally {
            // Disposing the handle stops change sets from being forwarded after collection ends or
            // is cancelled.
            handle.dispose()
        }
    }

    /**
     * Executes the request through the pipeline, then makes sure system callbacks are registered,
     * optionally writes the result to the strong memory cache, and wraps everything in
     * LoadSuccess.
     */
    private suspend fun loadImage(): Any? {
        val pipeline = first as ImagePipeline
        val request = second as ImageLoadRequest
        val result = pipeline.execute(request, holder, state as LoadOptions, extra as LoadEventListener)
        val callbacks = pipeline.systemCallbacks
        // Under the callbacks' lock, component callbacks are registered at most once, on the first
        // load after which an application is known. If the image loader has been dropped, the
        // callbacks are shut down instead.
        synchronized(callbacks) {
            val imageLoader = callbacks.imageLoader.get()
            if (imageLoader != null) {
                if (callbacks.application == null) {
                    val context = imageLoader.options.application
                    callbacks.application = context
                    context.registerComponentCallbacks(callbacks.componentCallbacks)
                }
            } else {
                callbacks.shutdown()
            }
        }
        val cacheService = pipeline.memoryCacheService
        val memoryCacheKey = text as CacheKey?
        var cached = false
        // The memory-cache write needs all three conditions: a key, a write-enabled cache policy
        // and a shareable image.
        if (memoryCacheKey != null && request.memoryCachePolicy.writeEnabled && result.image.shareable) {
            val memoryCache = (cacheService.imageLoader as LoaderImpl).memoryCache
            if (memoryCache != null) {
                val extras = LinkedHashMap<String, Any>()
                // The sampled flag and, when present, the disk cache key are stored as extras
                // beside the cached image.
                extras["coil#is_sampled"] = result.isSampled
                val diskCacheKey = result.diskCacheKey
                if (diskCacheKey != null) {
                    extras["coil#disk_cache_key"] = diskCacheKey
                }
                val image = result.image
                val cacheExtras = MapUtils.toImmutable(extras)
                synchronized((memoryCache as MemoryCacheImpl).lock) {
                    val size = image.size
                    // check throws IllegalStateException for a negative size, before anything is
                    // written to the cache.
                    check(size >= 0L) { "Image size must be non-negative: $size" }
                    memoryCache.strongCache.set(memoryCacheKey, image, cacheExtras, size)
                }
                cached = true
            }
        }
        val chain = source as InterceptorChainImpl?
        return LoadSuccess(
            result.image,
            request,
            result.dataSource,
            if (cached) memoryCacheKey else null,
            result.diskCacheKey,
            result.isSampled,
            chain != null && chain.isPlaceholderCached
        )
    }

    /**
     * Resets the loading, error and result states, then runs the media loader on the IO
     * dispatcher. Old results are cleared before the request, so they disappear while it runs.
     */
    private suspend fun loadMedia(): Any? {
        val results = first as MutableState<List<Any?>>
        val error = holder as MutableState<String?>
        val loading = second as MutableState<Boolean>
        loading.value = true
        error.value = null
        results.value = emptyList()
        try {
            results.value = withContext(
                Dispatchers.IO,
                MediaLoader(state as Context, text as String, extra as ApiClient, source as MutableIntState, null, 24)
            ) as List<Any?>
        } catch (e: Exception) {
            // Any exception from the load becomes the error message, "Unknown error" when it has
            // none, and the result list stays empty.
            error.value = e.message ?: "Unknown error"
        } finally {
            // Cleared in finally, so the loading flag drops whether the load succeeds or fails.
            loading.value = false
        }
        return Unit
    }

    /**
     * Emits ApiLoading first and then the service's result, matching the loading and result
     * branches that applyLanvomexResult handles.
     */
    private suspend fun fetchLanvomex(collector: FlowCollector<Any?>): Any? {
        collector.emit(ApiLoading)
        val service = (holder as LanvomexRepository).service
        val result = service.fetchLanvomex(text as String, state as Map<*, *>, source as String, extra as String, 1, 15)
        collector.emit(result)
        return Unit
    }

    private suspend fun requestFeature(): Any? {
        val viewModel = first as FeatureViewModel
        val userId = viewModel.preferences.getUserId()
        val repository = viewModel.repository
        val functionality = text as String
        val subFunctionality = source as String
        val version = second as String
        val metadata = holder as Map<String, Any?>
        val identifier = state as String
        val details = extra as String?
        val dataSource = repository.dataSource
        // For example, functionality "a", subFunctionality "b" and version "1" give the code
        // "a__b__1".
        val code = functionality + "__" + subFunctionality + "__" + version
        val request = FeatureRequest(functionality, subFunctionality, version, identifier, details, metadata, userId)
        // collectLatest cancels handling of the previous value whenever the fetch flow emits a
        // newer one.
        flow<Any?>(FeatureFetchBlock(2, dataSource, request, code, null))
            .collectLatest(FeatureResultCollector(viewModel, null, 0))
        return Unit
    }
}
