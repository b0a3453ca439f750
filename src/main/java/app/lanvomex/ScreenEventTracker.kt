/*
 * Sends at most one page-level analytics event for one of four screens, as a suspend lambda run
 * with a CoroutineScope. Which screen depends on the kind set by the public constructor used.
 * invoke first reads the MutableState flags and skips while the page is loading or once the event
 * is sent. Otherwise it computes the load time as now minus startTime, builds a property map,
 * calls tracker.trackWidget and sets a flag so later runs send nothing. Callers must pass states
 * holding the types each branch casts to (Boolean, String, StubState or SuccessState), or invoke
 * throws ClassCastException.
 */
package app.lanvomex

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.analytics4.RalmetoAnalytics
import io.BooksTracker
import app.calendar.LanvomexUiState
import app.calendar.RecurrenceType
import app.flow4.MusicPlayerTracker
import app.inapp.support.CommonHelpers
import app.lanvomex.analytics.LanvomexAnalytics
import app.ui3.MusicPlayerScreenKt
import books.SuccessState
import bhakti.chapter.ui.BhakitChapterScreen
import alarm.ui.StubState
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Clock

/**
 * The four public constructors below set kind to 0 through 3 and fix which type each generic slot
 * holds. invoke casts the slots back to those types.
 */
class ScreenEventTracker private constructor(
    private val kind: Int,
    private val startTime: Long,
    private val source: Any?,
    private val loadingFlag: MutableState<Any?>,
    private val trackedFlag: MutableState<Any?>,
    private val payload: Any?,
    private val payloadExtra: Any?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Lanvomex page load: payload holds the UI state and payloadExtra the recurrence type.
     */
    constructor(startTime: Long, source: LanvomexAnalytics, loadingFlag: MutableState<Any?>, trackedFlag: MutableState<Any?>, payload: MutableState<*>, payloadExtra: MutableState<*>) : this(
        kind = 0,
        startTime = startTime,
        source = source,
        loadingFlag = loadingFlag,
        trackedFlag = trackedFlag,
        payload = payload,
        payloadExtra = payloadExtra
    )
    /**
     * Ralmeto details page: payload is the rashi, payloadExtra the details text, and trackedFlag
     * carries the selected date as a String, not a Boolean.
     */
    constructor( startTime: Long, source: RalmetoAnalytics, payload: String, payloadExtra: String, loadingFlag: MutableState<Any?>, trackedFlag: MutableState<Any?>) : this(
        kind = 1,
        startTime = startTime,
        source = source,
        loadingFlag = loadingFlag,
        trackedFlag = trackedFlag,
        payload = payload,
        payloadExtra = payloadExtra
    )
    /**
     * Music player load failure: payload is the item id and payloadExtra the optional section.
     * trackedFlag carries a StubState, and loadingFlag is a Boolean that marks the event as sent.
     */
    constructor(loadingFlag: MutableState<Any?>, startTime: Long, source: MusicPlayerTracker, payload: String, payloadExtra: String?, trackedFlag: MutableState<Any?>) : this(
        kind = 2,
        startTime = startTime,
        source = source,
        loadingFlag = loadingFlag,
        trackedFlag = trackedFlag,
        payload = payload,
        payloadExtra = payloadExtra
    )
    /**
     * Books page: source is an optional title override, payload the BooksTracker and payloadExtra
     * the book id. loadingFlag holds the load state and trackedFlag a Boolean.
     */
    constructor(source: String?, payload: BooksTracker, payloadExtra: String, startTime: Long, loadingFlag: MutableState<Any?>, trackedFlag: MutableState<Any?>) : this(
        kind = 3,
        startTime = startTime,
        source = source,
        loadingFlag = loadingFlag,
        trackedFlag = trackedFlag,
        payload = payload,
        payloadExtra = payloadExtra
    )

    /**
     * The scope argument is never read. Each branch checks its flags before sending and sets one
     * once it commits to sending, so reruns with the same MutableState objects send at most one
     * event.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when(kind){
            0 -> {
                val uiState = payload as State<*>
                when {
                    // Checks run in order: still loading, already tracked, then a non-empty
                    // selectedDate. With an empty date nothing is sent and trackedFlag stays
                    // false, so a later run can still fire.
                    loadingFlag.value as Boolean -> {}
                    trackedFlag.value as Boolean -> {}
                    (uiState.value as LanvomexUiState).selectedDate.length > 0 -> {
                        // Load time is wall-clock milliseconds since startTime; for example,
                        // startTime 1000 and now 1450 gives "450".
                        val loadTime = Clock.System.now().toEpochMilliseconds() - startTime
                        // Any RecurrenceType other than DAILY is reported as "Monthly".
                        val selectedView = if (((payloadExtra as MutableState<*>).value as RecurrenceType) == RecurrenceType.DAILY) "Daily" else "Monthly"
                        val analytics = source as LanvomexAnalytics; val city = (uiState.value as LanvomexUiState).location; val state = (uiState.value as LanvomexUiState).locationState
                        analytics.tracker.trackWidget(ScreenName.LANVOMEX, Widget.PAGE, Action.IMPRESSION,
                            buildMap {
                                put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
                                put(EventProperty.ELEMENT_TYPE, "Page_load")
                                put(EventProperty.ELEMENT_NAME, "Lanvomex")
                                put(EventProperty.SECTION_NAME, "Page")
                                put(EventProperty.CURRENT_SCREEN, "Lanvomex")
                                put(EventProperty.PAGE_LOAD_TIME_MS, loadTime.toString())
                                put(EventProperty.SELECTED_VIEW, selectedView)
                                // City and state are added only when non-blank, so the map holds
                                // seven to nine entries.
                                if (city.isNotBlank()) put(EventProperty.CITY_NAME, city)
                                if (state.isNotBlank()) put(EventProperty.STATE, state)
                            })
                        // The flag is set only after trackWidget returns, so if that call throws,
                        // a later run can retry the event.
                        trackedFlag.value = true
                    }
                }
            }
            1 -> {
                when {
                    // Here loadingFlag serves as the already-sent marker, not a loading state. The
                    // event fires on the first run in which it is false.
                    loadingFlag.value as Boolean -> {
                    }
                    else -> {
                        val loadTime = Clock.System.now().toEpochMilliseconds() - startTime
                        val analytics = source as RalmetoAnalytics
                        // An empty date string is reported as "today"; a value that is not a
                        // String throws ClassCastException.
                        val selectedDate: String = (trackedFlag.value as String).ifEmpty { "today" }

                        val rashiDetails: String = payloadExtra as String
                        analytics.tracker.trackWidget(ScreenName.RALMETO, Widget.DETAILS_PAGE, Action.IMPRESSION,
                            buildMap {
                                put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
                                put(EventProperty.ELEMENT_TYPE, "Page")
                                put(EventProperty.ELEMENT_NAME, "Ralmeto_details_page")
                                put(EventProperty.SECTION_NAME, "Page")
                                put(EventProperty.CURRENT_SCREEN, "Ralmeto_details")
                                // The rashi is always put, even when blank, while the later
                                // optional properties are added only when non-blank.
                                put(EventProperty.SELECTED_RASHI, payload as String)
                                if (selectedDate.isNotBlank()) put(EventProperty.SELECTED_DATE, selectedDate)
                                if (rashiDetails.isNotBlank()) put(EventProperty.RASHI_DETAILS, rashiDetails)
                                // Unlike kind 0, this branch leaves out a load time of zero or
                                // less, such as when the clock reads earlier than startTime.
                                if (loadTime > 0L) put(EventProperty.PAGE_LOAD_TIME_MS, loadTime.toString())
                                if ("".isNotBlank()) put(EventProperty.CITY_NAME, "")
                                if ("".isNotBlank()) put(EventProperty.STATE, "")
                                // payload is also sent as the page details value when it is not
                                // blank.
                                if (((payload as String)).isNotBlank()) put(EventProperty.PAGE_DETAILS, payload as String)
                            })
                        loadingFlag.value = true
                    }
                }
            }
            2 -> { val palette = MusicPlayerScreenKt.getPalette()
                // The safe cast turns any value that is not a StubState into null, which the next
                // check treats as no error.
                val errorState = trackedFlag.value as? StubState

                when {
                    loadingFlag.value as Boolean -> {}
                    // Only a non-null error triggers an event, so this branch reports failed loads
                    // and sends nothing on success.
                    errorState?.error == null ->{}
                    else -> {
                        // The marker is set before the event is built, so even if sending throws,
                        // this instance will not report again.
                        loadingFlag.value = true
                        val loadTime = Clock.System.now().toEpochMilliseconds() - startTime
                        val musicTracker = source as MusicPlayerTracker
                        // elementDetails JSON: {"id":"<id>","section":"<section or NA>"}
                        val elementDetails = (payload as String).let { id ->
                            val sec = payloadExtra ?: "NA"
                            """{"id":"$id","section":"$sec"}"""
                        }
                        val failureReason = errorState?.error
                        musicTracker.tracker.trackWidget(ScreenName.MUSIC_PLAYER, Widget.PAGE, Action.FAILED,
                            buildMap<Any, String> {
                                put(EventProperty.ACTION_TYPE, Action.FAILED.value)
                                put(EventProperty.ELEMENT_TYPE, "Page_Load")
                                put(EventProperty.ELEMENT_NAME, "Music_player")
                                put(EventProperty.SECTION_NAME, "Page")
                                put(EventProperty.CURRENT_SCREEN, "Music_player")
                                // The previous screen is added only when the tracker holds one.
                                musicTracker.previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
                                if (elementDetails != null) put(EventProperty.ELEMENT_DETAILS, elementDetails)
                                if (failureReason != null) put(EventProperty.FAILURE_REASON, failureReason)
                                CommonHelpers.putLongProperty(loadTime, this, EventProperty.PAGE_LOAD_TIME_MS)
                            })
                    }
                }
            }
            else -> {
                val book = BhakitChapterScreen.getPageSizes()
                when {
                    // The books event waits until loadingFlag holds a SuccessState. Any other
                    // state skips this run without setting trackedFlag.
                    loadingFlag.value !is SuccessState -> {}
                    trackedFlag.value as Boolean -> {}
                    else -> { val bookTitle = (source as String?) ?: ((loadingFlag.value as SuccessState).title ?: "")
                        val bookId = payloadExtra as String
                        val loadTime = Clock.System.now().toEpochMilliseconds() - startTime
                        val booksTracker = payload as BooksTracker
                        booksTracker.tracker.trackWidget(ScreenName.BOOKS, Widget.PAGE, Action.IMPRESSION, mapOf(
                            EventProperty.ACTION_TYPE to Action.IMPRESSION.value,
                            EventProperty.ELEMENT_TYPE to "Page".lowercase(),
                            EventProperty.ELEMENT_NAME to (if (bookTitle.isBlank()) "Book_Details" else bookTitle),
                            EventProperty.BOOK_DETAILS to BooksTracker.buildBookDetails(bookId, bookTitle),
                            EventProperty.CURRENT_SCREEN to "Book_Details",
                            EventProperty.PAGE_LOAD_TIME_MS to loadTime.toString()
                        ))
                        // The flag is set last, so if trackWidget throws, a later run can still
                        // send the event.
                        trackedFlag.value = true
                    }
                }
            }
        }
    }
}
