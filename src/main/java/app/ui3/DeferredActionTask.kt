/*
 * Holds one deferred UI action as a page number, a position and five untyped slots, and runs it
 * when invoked with no arguments. Each public constructor fixes the page and puts its arguments
 * into the slots in the order that page's branch of invoke casts them back, which often differs
 * from the parameter order. invoke then runs one of these: an alarm edit click, building a ktor
 * CIO Endpoint, toggling a filter slug, a book chapter click, a media deeplink CTA, advancing a
 * reel pager, or a package list action. Every branch returns Unit except the Endpoint branch,
 * which returns the new Endpoint.
 */
package app.ui3

import analytics4.EventAction
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.alarm.Alarm
import app.flow4.AlarmAnalytics
import puja.model.FilterItem
import app.music.model.DefaultAlarm
import puja.payload.PackageListItemPayload
import app.reels3.ReelsSlot
import app.ui.customwidget.MediaPayload
import app.ui.customwidget.MediaWidget
import bhakti.BookCard
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.fennevia.common.navigation.DeeplinkHandler
import io.BooksTracker
import io.ktor.client.engine.cio.CIOEngine
import io.ktor.client.engine.cio.Endpoint
import io.ktor.http.URLProtocol
import io.ktor.http.isSecure
import java.net.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.navigation2.CtaComponent

/**
 * page selects the branch in invoke, and first to fifth must hold exactly the types that branch
 * casts to; a mismatch between a constructor and its branch fails with ClassCastException only
 * when invoke runs.
 */
internal class DeferredActionTask private constructor(
    private val page: Int,
    private val position: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
) : () -> Any? {

    /**
     * Page 0 swaps the order: widgetData goes to the second slot and alarmToEdit to the third,
     * matching the casts in the alarm branch.
     */
    constructor(
        position: Int,
        alarmAnalytics: AlarmAnalytics,
        alarmToEdit: Alarm,
        onBellClick: (Alarm) -> Unit,
        widgetData: DefaultAlarm,
        showMenu: MutableState<Boolean>,
    ) : this(0, position, alarmAnalytics, widgetData, alarmToEdit, onBellClick, showMenu)

    /**
     * Page 5 stores pagerState third, selectedReelId fourth and reelScreenReset fifth, in a
     * different order from the parameters.
     */
    constructor(
        position: Int,
        reels: List<ReelsSlot>,
        scope: CoroutineScope,
        reelScreenReset: MutableState<Boolean>,
        pagerState: PagerState,
        selectedReelId: MutableState<*>,
    ) : this(5, position, reels, scope, pagerState, selectedReelId, reelScreenReset)

    constructor(
        booksTracker: BooksTracker,
        bookId: String,
        bookTitle: String,
        currentBook: BookCard,
        position: Int,
        deeplinkHandler: DeeplinkHandler,
    ) : this(3, position, booksTracker, bookId, bookTitle, currentBook, deeplinkHandler)

    /**
     * The only constructor that takes page from the caller, so it is the only way to reach page 1
     * or the fallback branch. For page 1 the slots are the URL protocol, the host, the proxy, the
     * CIO engine and an endpoint id.
     */
    constructor(
        first: Any?,
        second: String?,
        position: Int,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        page: Int,
    ) : this(page, position, first, second, third, fourth, fifth)

    /**
     * Page 2 puts onClear third and the open sheet key state fourth, before the selected slugs
     * map.
     */
    constructor(
        item: FilterItem,
        onApply: (String, String, Int) -> Unit,
        position: Int,
        onClear: (String, String, Int) -> Unit,
        selectedFilterSlugs: MutableState<Map<String, Set<String>>>,
        openBottomSheetForPosition: MutableState<String>,
    ) : this(2, position, item, onApply, onClear, openBottomSheetForPosition, selectedFilterSlugs)

    /**
     * Page 4 keeps the parameter order: payload, analytics callback, CTA callback, media widget
     * and then the event params.
     */
    constructor(
        widget: MediaPayload,
        position: Int,
        onAnalyticsEvent: ((Int, String, String, Map<String, String>) -> Unit)?,
        onCtaClick: ((CtaComponent, MediaWidget) -> Unit)?,
        mediaProperty: MediaWidget,
        eventParams: Map<String, String>,
    ) : this(4, position, widget, onAnalyticsEvent, onCtaClick, mediaProperty, eventParams)

    /**
     * The casts are unchecked for the function types and generic states, so a wrong slot type in
     * those shows up only when the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (page) {
            0 -> {
                val alarmAnalytics = first as AlarmAnalytics
                val widgetData = second as DefaultAlarm
                val alarmToEdit = third as Alarm
                val onBellClick = fourth as (Alarm) -> Unit
                val showMenu = fifth as MutableState<Boolean>

                // The menu is closed before the click is tracked and before the bell callback
                // runs.
                showMenu.value = false
                // The alarmTime property combines both values: an alarmTime of 06:00 and a song
                // named Om give "time: 06:00, song: Om".
                alarmAnalytics.trackWidgetClick(
                    clickedElement = widgetData.songDetail.songName,
                    selectedPosition = position,
                    alarmId = alarmToEdit.alarmId.toString(),
                    alarmTime = "time: ${widgetData.alarmTime}, song: ${widgetData.songDetail.songName}",
                    buttonSlug = "edit",
                )
                onBellClick(alarmToEdit)
                return Unit
            }
            1 -> {
                val protocol = first as URLProtocol
                val host = second as String
                val proxy = third as Proxy
                val engine = fourth as CIOEngine
                val endpointId = fifth as String
                // position goes right after host, and the secure flag comes from the protocol; the
                // engine supplies its config, connection factory and coroutine context.
                return Endpoint(
                    host,
                    position,
                    proxy,
                    protocol.isSecure(),
                    engine.config,
                    engine.connectionFactory,
                    engine.coroutineContext,
                ) {
                    // The trailing lambda removes this endpoint's id from the engine's endpoints
                    // map.
                    engine.endpoints.remove(endpointId)
                }
            }
            2 -> {
                val item = first as FilterItem
                val onApply = second as (String, String, Int) -> Unit
                val onClear = third as (String, String, Int) -> Unit
                val openBottomSheetForPosition = fourth as State<String>
                val selectedFilterSlugs = fifth as MutableState<Map<String, Set<String>>>

                // The open sheet's key names the group in the map whose selected slugs are
                // toggled.
                val sheetKey = openBottomSheetForPosition.value
                val currentMap = selectedFilterSlugs.value
                val oldSet = currentMap[sheetKey].orEmpty()
                val slug = item.slug
                val title = item.name
                val wasSelected = slug in oldSet
                // A copy is changed and assigned back, so the state gets a new map instance rather
                // than a mutated one. For example, {genre=[a]} with key genre gives {genre=[]} for
                // slug a and {genre=[a, b]} for slug b. An emptied set stays stored under its key.
                val newMap = currentMap.toMutableMap()
                val newSet = newMap[sheetKey].orEmpty().let {
                    if (slug in it) it - slug else it + slug
                }
                newMap[sheetKey] = newSet
                selectedFilterSlugs.value = newMap
                // Uses the state before the toggle: a slug that was selected and is now removed
                // calls onClear, a newly added one calls onApply.
                if (wasSelected) {
                    onClear.invoke(sheetKey, title, position)
                } else {
                    onApply.invoke(sheetKey, title, position)
                }
                return Unit
            }
            3 -> {
                val booksTracker = first as BooksTracker
                val bookId = second as String
                val bookTitle = third as String
                val currentBook = fourth as BookCard
                val deeplinkHandler = fifth as DeeplinkHandler
                val elementName = currentBook.title
                // The click is tracked before any deeplink is handled, with the book details built
                // from bookId and bookTitle.
                booksTracker.tracker.trackWidget(
                    screen = ScreenName.BOOKS,
                    widget = Widget.PAGE,
                    action = Action.CLICK,
                    properties = mapOf(
                        EventProperty.ACTION_TYPE to EventAction.CLICKED.value,
                        EventProperty.ELEMENT_TYPE to "Button",
                        EventProperty.ELEMENT_NAME to elementName,
                        EventProperty.ELEMENT_POSITION to position.toString(),
                        EventProperty.BOOK_DETAILS to BooksTracker.buildBookDetails(bookId, bookTitle),
                        EventProperty.SECTION_NAME to "Chapter_Listing",
                        EventProperty.SECTION_POSITION to "0",
                        EventProperty.CURRENT_SCREEN to "Book_Details",
                    ),
                )
                currentBook.cta?.deeplink?.let { dl ->
                    val finalLink = if (dl.contains("type=")) dl else "$dl&type=book"
                    deeplinkHandler.handle(finalLink, false)
                }
                return Unit
            }
            4 -> {
                val widget = first as MediaPayload
                val onAnalyticsEvent = second as ((Int, String, String, Map<String, String>) -> Unit)?
                val onCtaClick = third as ((CtaComponent, MediaWidget) -> Unit)?
                val mediaProperty = fourth as MediaWidget
                val eventParams = fifth as Map<String, String>
                val deeplinkUrl = widget.deeplink
                // With no deeplink, neither callback runs.
                if (deeplinkUrl != null) {
                    // The same merged params go both to the analytics callback and into the copy
                    // of the media widget passed with the CTA.
                    val analyticsParams = MediaWidget.mergeEventParams(eventParams, widget)
                    // A missing label is sent as an empty string.
                    onAnalyticsEvent?.invoke(
                        position,
                        widget.label ?: "",
                        deeplinkUrl,
                        analyticsParams,
                    )
                    onCtaClick?.invoke(
                        CtaComponent(
                            action = "deeplink",
                            deeplink = deeplinkUrl,
                        ),
                        mediaProperty.copy(eventParams = analyticsParams),
                    )
                }
                return Unit
            }
            5 -> {
                val reels = first as List<ReelsSlot>
                val scope = second as CoroutineScope
                val pagerState = third as PagerState
                val selectedReelId = fourth as MutableState<Any?>
                val reelScreenReset = fifth as MutableState<Boolean>
                // Example with three reels (lastIndex 2): position 0 or 1 scrolls to page 1 or 2.
                // Position 2 does not scroll and instead writes reel 2's id to selectedReelId.
                if (position < reels.lastIndex) {
                    val nextIndex = position + 1
                    if (nextIndex !in reels.indices) return Unit
                    // The reset flag is cleared before the scroll is launched.
                    reelScreenReset.value = false
                    // The scroll runs in a coroutine on scope, so invoke returns before the
                    // animation ends.
                    scope.launch { pagerState.animateScrollToPage(nextIndex) }
                } else {
                    val nextReelId = (reels[position]).id
                    selectedReelId.value = nextReelId
                }
                return Unit
            }
            else -> {
                // onAction gets the action with null turned into an empty string and runs first;
                // onBellClicked then gets the raw nullable action, the source and the payload's
                // metaData.
                val onAction = first as (String, Int) -> Unit
                val action = second as String?
                val onBellClicked = third as (String?, String, Any?) -> Unit
                val source = fourth as String
                val payload = fifth as PackageListItemPayload

                onAction(action.orEmpty(), position)
                onBellClicked.invoke(action, source, payload.metaData)
                return Unit
            }
        }
    }
}
