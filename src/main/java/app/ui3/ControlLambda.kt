/*
 * Reports page-load and impression analytics from a coroutine body chosen by the integer
 * templates: 0 for the music screen, 1 for a tooltip impression, 2 for home, 3 for books, and any
 * other value for the sankalp form. Each secondary constructor packs its typed arguments into the
 * four untyped slots initializer, contexts, params and values. create copies those slots into a
 * new instance for a given completion. invoke runs create and then invokeSuspend, which casts the
 * slots back by position, so a slot's meaning depends on templates and the two must agree. The
 * music, home and books branches use a boolean state so that their impression is sent only once.
 */
package app.ui3

import analytics.events.SankalpFormEventTracker
import analytics.mandir.OnboardingAnalytics
import lorvirel.FormSuccess
import app.gesture.MandirTooltipState
import books.ErrorState
import books.SuccessState
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import home.HomeDefaults
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import music.MusicScreenAnalytics
import pageanalytics.BooksPageAnalytics
import pageanalytics.HomePageAnalytics
import tracking.EventTrackerImpl
import tracking.TrackingAction

/** Suspend bodies reporting page analytics; [templates] picks the body that runs. */
class ControlLambda(
    @JvmField val initializer: Any?,
    @JvmField val contexts: Any?,
    @JvmField val params: Any?,
    @JvmField val values: Any?,
    @JvmField val start: Long,
    continuation: Continuation<*>?,
    @JvmField val templates: Int,
) : a80.h(2, continuation as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Books variant (templates 3): loadTimeState goes to initializer, analytics to contexts,
     * booksState to params and reportedState to values, while start keeps its own field.
     */
    constructor(
        start: Long,
        loadTimeState: r2.z0_2<Long>,
        analytics: BooksPageAnalytics,
        booksState: r2.z0_2<*>,
        reportedState: r2.z0_2<Boolean>,
        continuation: Continuation<*>?,
    ) : this(loadTimeState, analytics, booksState, reportedState, start, continuation, 3)

    /**
     * Home variant (templates 2): loadTimeState goes to initializer, analytics to contexts,
     * pagingItems to params and reportedState to values, an order that differs from the parameter
     * order.
     */
    constructor(
        pagingItems: oa.b_2<*>,
        start: Long,
        loadTimeState: r2.z0_2<Long>,
        analytics: HomePageAnalytics,
        reportedState: r2.z0_2<Boolean>,
        continuation: Continuation<*>?,
    ) : this(loadTimeState, analytics, pagingItems, reportedState, start, continuation, 2)

    /**
     * Music variant (templates 0): the slots hold reportedState, items, pagingItems and analytics
     * in that order. Templates 1 and 4 have no secondary constructor and are built through the
     * primary one, as create does.
     */
    constructor(
        reportedState: r2.z0_2<Boolean>,
        items: List<*>,
        pagingItems: oa.b_2<*>,
        start: Long,
        analytics: MusicScreenAnalytics,
        continuation: Continuation<*>?,
    ) : this(reportedState, items, pagingItems, analytics, start, continuation, 0)

    /**
     * Builds a fresh instance for completion with the same slots, start and templates, and value
     * is not used. Each branch casts the slots to the types its constructor stored, so a slot
     * holding the wrong type makes the cast throw here, before any tracking runs.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>?
    ): Continuation<*> {
        when (this.templates) {
            0 -> {
                val reportedState = this.initializer as r2.z0_2<Boolean>
                val items = this.contexts as List<*>
                val pagingItems = this.params as oa.b_2<*>
                val analytics = this.values as MusicScreenAnalytics
                return ControlLambda(reportedState, items, pagingItems, this.start, analytics, completion)
            }

            1 -> {
                // Tooltip variant: the slots hold OnboardingAnalytics, MandirTooltipState and two
                // strings, passed straight to the primary constructor with templates 1.
                return ControlLambda(
                    this.initializer as OnboardingAnalytics,
                    this.contexts as MandirTooltipState,
                    this.params as String,
                    this.values as String,
                    this.start,
                    completion,
                    1
                )
            }

            2 -> {
                val pagingItems = this.params as oa.b_2<*>
                val loadTimeState = this.initializer as r2.z0_2<Long>
                val analytics = this.contexts as HomePageAnalytics
                val reportedState = this.values as r2.z0_2<Boolean>
                return ControlLambda(pagingItems, this.start, loadTimeState, analytics, reportedState, completion)
            }

            3 -> {
                val loadTimeState = this.initializer as r2.z0_2<Long>
                val analytics = this.contexts as BooksPageAnalytics
                val booksState = this.params as r2.z0_2<*>
                val reportedState = this.values as r2.z0_2<Boolean>
                return ControlLambda(this.start, loadTimeState, analytics, booksState, reportedState, completion)
            }

            else -> {
                // Any templates value outside 0 to 3 is rebuilt here as the sankalp form variant
                // with templates 4. An unknown value is therefore handled as the form case both
                // here and in invokeSuspend.
                return ControlLambda(
                    this.initializer as SankalpFormEventTracker,
                    this.contexts as String,
                    this.params as FormSuccess,
                    this.values as kotlinx.serialization.json.JsonObject?,
                    this.start,
                    completion,
                    4
                )
            }
        }
    }

    override fun invoke(
        scope: CoroutineScope,
        continuation: Continuation<Unit>
    ): Any? {
        // Runs the body at once on a fresh copy bound to continuation. scope is handed to create,
        // which ignores it, and Unit is passed as the resume result.
        return (create(scope, continuation) as ControlLambda).invokeSuspend(Unit)
    }

    /**
     * Every branch returns Unit without suspending. The locals rename the slots: templates here
     * holds the initializer slot, not the discriminator, localizedStrings holds params, and the
     * when below switches on the field this.templates.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val startTime = this.start
        val values = this.values
        val localizedStrings = this.params
        val contexts = this.contexts
        val templates = this.initializer
        when (this.templates) {
            0 -> {
                gb0.c_2.N(result)
                val reportedState = templates as r2.z0_2<Boolean>
                // The music impression needs reportedState still false, a non-empty items list,
                // and pagingItems.e().a not being an na.z_2.
                if (!reportedState.value && (contexts as List<*>).isNotEmpty() &&
                    (localizedStrings as oa.b_2<*>).e().a !is na.z_2
                ) {
                    // The flag is set before tracking, so a later run sees true and skips, even if
                    // building or sending this event throws.
                    reportedState.value = true
                    // Elapsed time is the value from k90.p_2(...).a() minus start, so 5300 minus
                    // 5000 gives 300. Unlike in the form branch, the result is not clamped at
                    // zero.
                    val timeElapsedMs = k90.p_2(r20.e_2.r("instant(...)")).a() - startTime
                    val analytics = values as MusicScreenAnalytics
                    val tracker = analytics.tracker
                    val name = ScreenName.MUSIC_L1
                    val widget = Widget.PAGE
                    val action = Action.IMPRESSION
                    val properties = buildMap<Any, Any> {
                        put(EventProperty.ACTION_TYPE, action.value)
                        put(EventProperty.ELEMENT_TYPE, "Impression")
                        put(EventProperty.ELEMENT_NAME, "Page")
                        put(EventProperty.SECTION_NAME, "Page")
                        put(EventProperty.CURRENT_SCREEN, "MusicL1")
                        // The previous screen is added only when the analytics object has one, so
                        // the key is left out rather than set to null.
                        val previousScreen = analytics.previousScreen
                        if (previousScreen != null) {
                            put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
                        }
                        r20.e_2.y(timeElapsedMs, this, EventProperty.PAGE_LOAD_TIME_MS)
                    }
                    (tracker as EventTrackerImpl).track(name, widget, action, properties)
                }
                return Unit
            }

            1 -> {
                gb0.c_2.N(result)
                val onboardingAnalytics = templates as OnboardingAnalytics
                val tooltipState = contexts as MandirTooltipState
                // currentIndex is read through tooltipState.currentIndex.currentIndex, and
                // stepData is sent in its string form. params and values supply the two string
                // arguments in that order, and both time arguments come from start through the
                // same call chain.
                OnboardingAnalytics.logTooltipImpression(
                    onboardingAnalytics,
                    tooltipState.currentIndex.currentIndex,
                    tooltipState.stepData.toString(),
                    localizedStrings as String,
                    values as String,
                    q80.f_2.e(q80.u_2.c(startTime)),
                    q80.f_2.e(q80.u_2.c(startTime)),
                    128
                )
                return Unit
            }

            2 -> {
                val homeAnalytics = contexts as HomePageAnalytics
                val reportedState = values as r2.z0_2<Boolean>
                gb0.c_2.N(result)
                val pagingItems = localizedStrings as oa.b_2<*>
                // Only two paging states act: na.a0_2 may send a one-time impression and na.y_2
                // sends a failure. Any other state sends nothing.
                val refreshState = pagingItems.e().a
                if (refreshState is na.a0_2) {
                    val homeItems = HomeDefaults.items
                    // The impression needs pagingItems.c() above zero, and the elapsed time is
                    // also written into the load-time state held in the initializer slot.
                    if (!reportedState.value && pagingItems.c() > 0) {
                        val elapsedMs = k90.p_2(r20.e_2.r("instant(...)")).a() - startTime
                        (templates as r2.z0_2<Long>).value = elapsedMs
                        val tracker = homeAnalytics.tracker
                        val name = ScreenName.HOME
                        val widget = Widget.PAGE
                        val action = Action.IMPRESSION
                        val properties = buildMap<Any, Any> {
                            put(EventProperty.ACTION_TYPE, action.value)
                            put(EventProperty.ELEMENT_TYPE, "Page_load")
                            put(EventProperty.ELEMENT_NAME, "Home")
                            put(EventProperty.CURRENT_SCREEN, "Home")
                            put(EventProperty.PAGE_LOAD_TIME_MS, elapsedMs.toString())
                        }
                        (tracker as EventTrackerImpl).track(name, widget, action, properties)
                        // Unlike the music branch, this one sets the flag only after track
                        // returns, so an exception from tracking leaves it false and a later run
                        // tries again.
                        reportedState.value = true
                    }
                } else if (refreshState is na.y_2) {
                    // A null error message becomes Unknown error, and the failure reason key is
                    // added only when that text is not blank.
                    val message: String = refreshState.b.message ?: "Unknown error"
                    // The failure event is not guarded by reportedState, so each run that sees an
                    // na.y_2 state sends another failed event.
                    val tracker = homeAnalytics.tracker
                    val name = ScreenName.HOME
                    val widget = Widget.PAGE
                    val action = Action.FAILED
                    val properties = buildMap<Any, Any> {
                        put(EventProperty.ACTION_TYPE, action.value)
                        put(EventProperty.ELEMENT_TYPE, "Page_load")
                        put(EventProperty.ELEMENT_NAME, "Home")
                        put(EventProperty.CURRENT_SCREEN, "Home")
                        if (!message.isBlank()) {
                            put(EventProperty.FAILURE_REASON, message)
                        }
                    }
                    (tracker as EventTrackerImpl).track(name, widget, action, properties)
                }
                return Unit
            }

            3 -> {
                val booksAnalytics = contexts as BooksPageAnalytics
                val reportedState = values as r2.z0_2<Boolean>
                gb0.c_2.N(result)
                // The books state is read once, and states other than SuccessState and ErrorState
                // send nothing.
                when (val state = (localizedStrings as r2.z0_2<*>).value) {
                    is SuccessState -> {
                        if (!reportedState.value) {
                            val elapsedMs = k90.p_2(r20.e_2.r("instant(...)")).a() - startTime
                            (templates as r2.z0_2<Long>).value = elapsedMs
                            // A null title falls back to Books_Listing for the element name, while
                            // the current screen is Books_Listing in either case.
                            val collectionTitle = state.title ?: "Books_Listing"
                            val tracker = booksAnalytics.tracker
                            val name = ScreenName.BOOKS
                            val widget = Widget.LISTING
                            val action = Action.IMPRESSION
                            // Built with mapOf, so every key is present, and the load time is sent
                            // as a string: 300L becomes 300.
                            val properties = mapOf(
                                EventProperty.ACTION_TYPE to action.value,
                                EventProperty.ELEMENT_TYPE to "Page",
                                EventProperty.ELEMENT_NAME to collectionTitle,
                                EventProperty.CURRENT_SCREEN to "Books_Listing",
                                EventProperty.PAGE_LOAD_TIME_MS to elapsedMs.toString(),
                            )
                            (tracker as EventTrackerImpl).track(name, widget, action, properties)
                            reportedState.value = true
                        }
                    }

                    is ErrorState -> {
                        // As in the home branch, a failure is sent on every run in ErrorState, and
                        // the reason is added only when it is not blank.
                        val failureReason = state.message
                        val tracker = booksAnalytics.tracker
                        val name = ScreenName.BOOKS
                        val widget = Widget.LISTING
                        val action = Action.FAILED
                        val properties = buildMap<Any, Any> {
                            put(EventProperty.ACTION_TYPE, action.value)
                            put(EventProperty.ELEMENT_TYPE, "Page")
                            put(EventProperty.ELEMENT_NAME, "Books_Listing")
                            put(EventProperty.CURRENT_SCREEN, "Books_Listing")
                            if (!failureReason.isBlank()) {
                                put(EventProperty.FAILURE_REASON, failureReason)
                            }
                        }
                        (tracker as EventTrackerImpl).track(name, widget, action, properties)
                    }
                }
                return Unit
            }

            else -> {
                gb0.c_2.N(result)
                val formTracker = templates as SankalpFormEventTracker
                val storeId = contexts as String
                // The form variant is read from the schema of the FormSuccess held in params.
                val schema = (localizedStrings as FormSuccess).schema
                val packageName = schema.pageTitle
                val variation = schema.formVariant
                val cartDetails = values as kotlinx.serialization.json.JsonObject?
                val elapsedMs = System.currentTimeMillis() - startTime
                // Clock changes can make the difference negative
                val loadTimeMs = if (elapsedMs < 0L) 0L else elapsedMs
                // loadTimeMs is never negative: with start 2000 and a current time of 1950, the
                // difference of -50 is sent as 0.
                val tracker = formTracker.tracker
                val name = ScreenName.PUJA_CART
                val widget = Widget.FORM
                val action = Action.IMPRESSION
                val properties = buildMap<Any, Any> {
                    // The event is tracked with Action.IMPRESSION, but the ACTION_TYPE property
                    // carries TrackingAction.VIEWED.value instead.
                    put(EventProperty.ACTION_TYPE, TrackingAction.VIEWED.value)
                    put(EventProperty.ELEMENT_TYPE, "Page")
                    put(EventProperty.ELEMENT_NAME, "Sankalp_form")
                    put(EventProperty.SECTION_NAME, "Page")
                    put(EventProperty.SECTION_POSITION, "0")
                    put(EventProperty.CURRENT_SCREEN, "Puja_cart_sankalp_from")
                    put(EventProperty.STORE_ID, storeId)
                    // A blank variant is sent as NA, so the VARIATION key is always present.
                    put(EventProperty.VARIATION, if (variation.isBlank()) "NA" else variation)
                    r20.e_2.y(loadTimeMs, this, EventProperty.PAGE_LOAD_TIME_MS)
                    // Cart details are added only when a JsonObject was supplied in the values
                    // slot.
                    if (cartDetails != null) {
                        put(EventProperty.CART_DETAILS, cartDetails)
                    }
                    // putStoreDetails receives the map under construction together with storeId.
                    // Because it runs last, any key it writes that was already set above is
                    // replaced.
                    SankalpFormEventTracker.putStoreDetails(storeId, this)
                }
                (tracker as EventTrackerImpl).track(name, widget, action, properties)
                return Unit
            }
        }
    }
}
