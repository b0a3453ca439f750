/*
 * Packs four page-load analytics reports into one suspend effect. The private primary constructor
 * stores a kind code, a start time and three untyped slots, and each public constructor fills
 * those slots in a fixed order. invoke casts the slots back according to kind, so slot order and
 * kind must agree. Kinds 0 and 2 report a failure at most once, guarded by a caller-owned
 * MutableState<Boolean> flag. Kind 1 reports a music-player impression, and every other kind
 * reports a cart impression. Each report measures elapsed milliseconds from startTime.
 */
package app.ui3

import analytics4.EventAction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import cart.CartScreenState
import dralarix.model.SuccessState
import analytics4.CamAnalyticsTracker
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import app.ui6.ApiState
import app.inapp.support.CommonHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Clock
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import app.music.model.MusicSong
import app.flow4.BottomSheetTracker
import app.flow4.FavouritesAnalytics
import app.flow4.MusicPlayerTracker

class PageLoadTracker private constructor(
    val kind: Int,
    val startTime: Long,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Always uses kind 1: first holds the tracker, second the song and third the source.
     */
    constructor(startTime: Long, tracker: MusicPlayerTracker, song: MusicSong, source: String) :
        this(1, startTime, tracker, song, source)

    /**
     * Stores keyError in first, state in second and tracker in third. The caller's kind must be 0
     * with a State<ApiState> and BottomSheetTracker, or 2 with a State<String?> and
     * FavouritesAnalytics, or the casts in invoke throw.
     */
    constructor(keyError: MutableState<Boolean>, startTime: Long, tracker: Any, state: MutableState<*>, kind: Int) :
        this(kind, startTime, keyError, state, tracker)

    /**
     * Uses kind 3, which reaches the else branch of invoke. The cart state stored in first is cast
     * to SuccessState there, so it must be one when the effect runs.
     */
    constructor(cartState: CartScreenState, analytics: CamAnalyticsTracker, startTime: Long, storeId: String) :
        this(3, startTime, cartState, analytics, storeId)

    // kind selects which page-load event this effect reports
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> trackFailedLoad(second as State<ApiState>, first as MutableState<Boolean>, third as BottomSheetTracker)
            1 -> trackMusicPlayerLoad(first as MusicPlayerTracker, second as MusicSong, third as String)
            2 -> trackFavouritesFailure(second as State<String?>, first as MutableState<Boolean>, third as FavouritesAnalytics)
            else -> trackPujaCart(first as SuccessState, second as CamAnalyticsTracker, third as String)
        }
    }

    private fun trackFailedLoad(state: State<ApiState>, keyError: MutableState<Boolean>, tracker: BottomSheetTracker) {
        // Reports only while the flag is still false and the API state is an error, so repeated
        // runs after the first failure send nothing.
        if (keyError.value == false && state.value is ApiState.Error) {
            // The flag is set before tracking, so a rerun of the effect with the same flag finds
            // it already true.
            keyError.value = true
            val error = state.value as ApiState.Error
            // Elapsed time is now minus startTime. For example, a start at 1000 and a now of 1450
            // gives 450 ms.
            val load = Clock.System.now().toEpochMilliseconds() - startTime
            // A blank error code falls back to the error type's name. For example, a code of "  "
            // reports the type name instead.
            val reason = error.code.takeUnless { it.isBlank() }
                ?: error.type.name
            val pageLoadTime = load
            val eventTracker = tracker.tracker
            val properties = buildMap<Any, Any> {
                put(EventProperty.ACTION_TYPE, Action.FAILED.value)
                put(EventProperty.ELEMENT_TYPE, "Page_Load")
                put(EventProperty.ELEMENT_NAME, "Page")
                put(EventProperty.SECTION_NAME, "Page")
                put(EventProperty.CURRENT_SCREEN, "MusicL1")
                tracker.previousScreen?.let {
                    put(ScreenProperty.PREVIOUS_SCREEN, it)
                }
                if (reason != null) {
                    put(EventProperty.FAILURE_REASON, reason)
                }
                // The shared helper writes the elapsed milliseconds into this map under
                // PAGE_LOAD_TIME_MS.
                CommonHelpers.putLongProperty(pageLoadTime, this, EventProperty.PAGE_LOAD_TIME_MS)
            }
            eventTracker.track(ScreenName.MUSIC_L1, Widget.PAGE, Action.FAILED, properties)
        }
    }

    private fun trackMusicPlayerLoad(tracker: MusicPlayerTracker, song: MusicSong, source: String) {
        val load = Clock.System.now().toEpochMilliseconds() - startTime
        // Passes 0L as the time argument, whereas ShareTrackAction passes its timestamp state's
        // current value.
        val selectedSongDetails = tracker.buildSongDetails(song, 0L, source)
        val pageLoadTime = load
        val eventTracker = tracker.tracker
        val properties = buildMap<Any, Any> {
            put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
            put(EventProperty.ELEMENT_TYPE, "Page_Load")
            put(EventProperty.ELEMENT_NAME, "Music_player")
            put(EventProperty.SECTION_NAME, "Page")
            put(EventProperty.CURRENT_SCREEN, "Music_player")
            tracker.previousScreen?.let {
                put(ScreenProperty.PREVIOUS_SCREEN, it)
            }
            // The song details are added only when buildSongDetails returns a non-null value.
            if (selectedSongDetails != null) {
                put(EventProperty.ELEMENT_DETAILS, selectedSongDetails)
            }
            CommonHelpers.putLongProperty(pageLoadTime, this, EventProperty.PAGE_LOAD_TIME_MS)
        }
        eventTracker.track(ScreenName.MUSIC_PLAYER, Widget.PAGE, Action.IMPRESSION, properties)
    }

    private fun trackFavouritesFailure(errorState: State<String?>, keyError: MutableState<Boolean>, tracker: FavouritesAnalytics) {
        val error = errorState.value
        // Mirrors trackFailedLoad: the first non-null error message sets the shared flag and is
        // reported once.
        if (keyError.value == false && error != null) {
            keyError.value = true
            val value = Clock.System.now().toEpochMilliseconds() - startTime
            val pageLoadTime = value
            val eventTracker = tracker.tracker
            val properties = buildMap<Any, Any> {
                put(EventProperty.ACTION_TYPE, Action.FAILED.value)
                put(EventProperty.ELEMENT_TYPE, "Page_Load")
                put(EventProperty.SECTION_NAME, "Page")
                put(EventProperty.CURRENT_SCREEN, "Favourites_playlist")
                // The previous screen is fixed to MusicL1 here rather than read from the tracker.
                put(ScreenProperty.PREVIOUS_SCREEN, "MusicL1")
                if (error != null) {
                    put(EventProperty.FAILURE_REASON, error)
                }
                CommonHelpers.putLongProperty(pageLoadTime, this, EventProperty.PAGE_LOAD_TIME_MS)
            }
            // The failure is filed under the MUSIC_L1 screen with the FAVOURITES widget, not under
            // a screen of its own.
            eventTracker.track(ScreenName.MUSIC_L1, Widget.FAVOURITES, Action.FAILED, properties)
        }
    }

    private fun trackPujaCart(successState: SuccessState, analytics: CamAnalyticsTracker, storeId: String) {
        val cartData = successState.data
        // Adds the quantities of every item in every section. For example, quantities 2 and 3 give
        // 5.
        val totalQuantity = cartData.items.sumOf { section -> section.items.sumOf { it.quantity } }
        // One is added to the total and the result is kept at no less than 1. For example, a total
        // of 5 gives 6, and an empty cart gives 1.
        val cartItemCount = (totalQuantity + 1).coerceAtLeast(1)
        // Every character except digits and dots is removed before parsing. For example, "Rs
        // 1,250.00" becomes 1250.0, while "" or "1.2.3" fail to parse and become 0.0.
        val cartValue = cartData.selectedPackage().price
            .filter { it.isDigit() || it == '.' }
            .toDoubleOrNull() ?: 0.0
        val storeNames = listOfNotNull(cartData.store?.name)
        val itemNames = cartData.items.flatMap { section ->
            section.items.filter { it.quantity > 0 }.map { it.name }
        }
        // Lists the names of items with a positive quantity, followed by the store name if there
        // is one.
        val names = itemNames + storeNames
        val cartDetails = buildJsonObject {
            putJsonArray("items") {
                for (name in names) {
                    add(name)
                }
            }
            put("cart_item_count", cartItemCount)
            put("cart_value", cartValue)
        }
        val selectedTab = cartData.selectedTab
        // Uses the system clock directly and clamps at zero, so a startTime later than now reports
        // 0 rather than a negative time.
        val timeToRenderMs = (System.currentTimeMillis() - startTime).coerceAtLeast(0L)
        val skuName = cartData.selectedPackage().name ?: ""
        val storeName = cartData.store?.name ?: ""
        val entryPoint = ""
        val eventTracker = analytics.tracker
        val properties = buildMap<Any, Any> {
            put(EventProperty.ACTION_TYPE, EventAction.VIEWED.value)
            put(EventProperty.ELEMENT_TYPE, "Page")
            put(EventProperty.CURRENT_SCREEN, "Puja_Cart")
            put(EventProperty.CART_ITEM_COUNT, cartItemCount.toString())
            put(EventProperty.CART_VALUE, cartValue.toString())
            CommonHelpers.putLongProperty(timeToRenderMs, this, EventProperty.PAGE_LOAD_TIME_MS)
            put(EventProperty.CART_DETAILS, cartDetails)
            // Like the checks below, this adds a key only for non-blank text, so empty strings
            // never reach the event.
            if (entryPoint.isNotBlank()) {
                put(EventProperty.ENTRY_SOURCE, entryPoint)
            }
            if (selectedTab.isNotBlank()) {
                put(EventProperty.SELECTED_TAB, selectedTab)
            }
            if (selectedTab.isNotBlank()) {
                put(EventProperty.TAB_DETAILS, selectedTab)
            }
            if (storeId.isNotBlank()) {
                put(EventProperty.STORE_ID, storeId)
            }
            if (skuName.isNotBlank()) {
                put(EventProperty.SELECTED_PACKAGE_NAME, skuName)
            }
            if (storeName.isNotBlank()) {
                put(EventProperty.STORE_NAME, storeName)
            }
        }
        eventTracker.track(ScreenName.PUJA_CART, Widget.PAGE, Action.IMPRESSION, properties)
    }
}
