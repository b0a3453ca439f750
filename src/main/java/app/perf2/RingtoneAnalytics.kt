/*
 * Builds analytics events for the ringtone listing screen and sends them through the
 * AnalyticsTracker. Each public method fills an EventBuilder with the shared element, section and
 * screen properties plus its own values, then passes the built properties to trackWidget or
 * trackScreen. Set-ringtone context comes from a RingtoneAnalyticsState. logListLoaded and
 * logRingtonePlayed derive a fresh one from RingtoneUiState and store it in lastState, and most
 * other log methods reuse lastState, so their context is as current as the latest of those two
 * calls. Companion helpers format song, category and set-ringtone details as brace-delimited
 * strings, and any missing value is sent as the string "NA".
 */
package app.perf2

import app.music.model.MusicSong
import app.payload.RingtoneFilter
import app.player.PermissionScreen
import app.player.RingtoneUiState
import analytics4.AnalyticsTracker
import analytics4.EventAction
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import event.EventBuilder
import kotlin.time.Duration

/**
 * The tracker receives every event this class builds; previousScreen is read only during
 * construction and is not kept.
 */
class RingtoneAnalytics(
    private val tracker: AnalyticsTracker,
    previousScreen: String,
) {
    /**
     * A previous screen that is empty or only whitespace sets no screen property; otherwise it is
     * set once, before any event is sent.
     */
    init {
        if (previousScreen.isNotBlank()) {
            val info = mapOf(ScreenProperty.PREVIOUS_SCREEN to previousScreen)
            tracker.setScreenProperties(info)
        }
    }

    /**
     * Reports a click on a ringtone card, with details that include duration, like and set counts.
     * A null position is sent as "NA" and position 3 as "3". logRingtonePlayed calls this with
     * clickType "play" or "pause".
     */
    fun trackCardClick(
        song: MusicSong,
        position: Int?,
        category: RingtoneCategory,
        clickType: String,
        state: RingtoneAnalyticsState,
    ) {
        val extraProperties = EventBuilder().apply {
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            put(EventProperty.ELEMENT_TYPE, "Card")
            put(EventProperty.ELEMENT_NAME, song.title)
            put(EventProperty.ELEMENT_POSITION, position?.toString() ?: "NA")
            put(EventProperty.ELEMENT_DETAILS, buildRingtoneDetails(song, category, includeMetrics = true))
            put(EventProperty.SECTION_NAME, "Ringtone_list")
            put(EventProperty.SECTION_POSITION, "2")
            put(EventProperty.CURRENT_SCREEN, "Ringtone_listing")
            put(EventProperty.SELECTED_CATEGORY, category.name)
            put(EventProperty.RINGTONE_ID, song.id)
            put(EventProperty.CLICK_TYPE, clickType)
            putSetRingtoneState(this, state)
        }
        tracker.trackWidget(
            ScreenName.RINGTONE,
            Widget.CARD,
            Action.CLICK,
            properties = extraProperties.build(),
        )
    }

    /**
     * Reports a set-ringtone click with a fixed element name and details without metrics. The
     * element type is "CTA" only when clickType is exactly "set_cta"; any other value gives
     * "Card".
     */
    fun trackSetClick(
        song: MusicSong,
        position: Int?,
        category: RingtoneCategory,
        clickType: String,
        state: RingtoneAnalyticsState,
    ) {
        val extraProperties = EventBuilder().apply {
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            val elementType = if (clickType == "set_cta") "CTA" else "Card"
            put(EventProperty.ELEMENT_TYPE, elementType)
            put(EventProperty.CLICK_TYPE, clickType)
            put(EventProperty.ELEMENT_NAME, "Set_ringtone")
            put(EventProperty.ELEMENT_POSITION, position?.toString() ?: "NA")
            put(EventProperty.ELEMENT_DETAILS, buildRingtoneDetails(song, category, includeMetrics = false))
            put(EventProperty.SECTION_NAME, "Ringtone_list")
            put(EventProperty.SECTION_POSITION, "2")
            put(EventProperty.CURRENT_SCREEN, "Ringtone_listing")
            put(EventProperty.SELECTED_CATEGORY, category.name)
            put(EventProperty.RINGTONE_ID, song.id)
            // This is the ringtone held in the state passed in, and putSetRingtoneState below
            // reports the same ringtone again in its details.
            put(EventProperty.PREVIOUS_RINGTONE_ID, state.setRingtone?.id ?: "NA")
            putSetRingtoneState(this, state)
        }
        tracker.trackWidget(
            ScreenName.RINGTONE,
            Widget.SET,
            Action.CLICK,
            properties = extraProperties.build(),
        )
    }

    /**
     * Shared by the three explainer methods and sent under ScreenName.APP rather than RINGTONE.
     * action picks the tracker action, while actionType is a separate string for the ACTION_TYPE
     * property. extras runs after the fixed properties so callers can add their own.
     */
    fun trackPermissionPopup(
        action: Action,
        actionType: String,
        actionValue: String,
        actionId: String,
        extras: EventBuilder.() -> Unit,
    ) {
        val extraProperties = EventBuilder().apply {
            put(EventProperty.ACTION_TYPE, actionType)
            put(EventProperty.ELEMENT_TYPE, actionValue)
            put(EventProperty.ELEMENT_NAME, actionId)
            put(EventProperty.ELEMENT_POSITION, "NA")
            put(EventProperty.SECTION_NAME, "Permission_popup")
            put(EventProperty.SECTION_POSITION, "NA")
            put(EventProperty.CURRENT_SCREEN, "Ringtone_listing")
            put(EventProperty.TRIGGER_SOURCE, "ringtone_set")
            put(EventProperty.PERMISSION_TYPE, "ringtone_setup")
            extras.invoke(this)
        }
        tracker.trackWidget(
            ScreenName.APP,
            Widget.PERMISSION,
            action,
            properties = extraProperties.build(),
        )
    }

    /**
     * The status comes only from errorMessage. A null message gives "success" and a reason of
     * "NA", while any non-null message, even an empty one, gives "failed". statusCode 500 with
     * errorMessage "timeout" sends position "500", status "failed" and reason "timeout". The
     * caller's state is used here, and lastState is left unchanged.
     */
    fun trackSetRingtoneResult(
        action: Action,
        songId: String,
        statusCode: Int?,
        errorMessage: String?,
        state: RingtoneAnalyticsState,
    ) {
        val extraProperties = EventBuilder().apply {
            put(EventProperty.ACTION_TYPE, action.value)
            put(EventProperty.ELEMENT_TYPE, "server_callback")
            put(EventProperty.ELEMENT_NAME, "Set_ringtone")
            put(EventProperty.ELEMENT_POSITION, statusCode?.toString() ?: "NA")
            put(EventProperty.SECTION_NAME, "Ringtone_list")
            put(EventProperty.SECTION_POSITION, "2")
            put(EventProperty.CURRENT_SCREEN, "Ringtone_listing")
            put(EventProperty.RINGTONE_ID, songId)
            put(EventProperty.SET_STATUS, if (errorMessage == null) "success" else "failed")
            put(EventProperty.FAILURE_REASON, errorMessage ?: "NA")
            putSetRingtoneState(this, state)
        }
        tracker.trackWidget(
            ScreenName.RINGTONE,
            Widget.SET,
            action,
            properties = extraProperties.build(),
        )
    }

    // The set-ringtone context of the screen's latest state; events that get no state send the
    // last one seen.
    private var lastState = RingtoneAnalyticsState(null, false, "NA", null)

    /**
     * Copies the last set ringtone and the permission flag from the UI state, with membership
     * fixed to "NA" and null. Storing the result in lastState is what refreshes the context that
     * later events without a UI state report.
     */
    private fun stateOf(uiState: RingtoneUiState): RingtoneAnalyticsState =
        RingtoneAnalyticsState(uiState.lastSetRingtone, uiState.permissionGranted, "NA", null).also { lastState = it }

    /**
     * A screen-level ENTRY event sent through trackScreen, carrying no set-ringtone context.
     */
    fun logScreenOpened(entryPoint: String) {
        val extraProperties = EventBuilder().apply {
            put(EventProperty.CURRENT_SCREEN, "Ringtone_listing")
            put(EventProperty.ENTRY_SOURCE, entryPoint)
        }
        tracker.trackScreen(ScreenName.RINGTONE, Action.ENTRY, extraProperties.build())
    }

    /**
     * inWholeSeconds truncates toward zero, so 2.9 seconds is sent as "2" and anything under one
     * second as "0".
     */
    fun logScreenTime(timeOnScreen: Duration) {
        val extraProperties = EventBuilder().apply {
            put(EventProperty.CURRENT_SCREEN, "Ringtone_listing")
            put(EventProperty.TIME_SPENT_SEC, timeOnScreen.inWholeSeconds.toString())
        }
        tracker.trackScreen(ScreenName.RINGTONE, Action.EXIT, extraProperties.build())
    }

    /**
     * A null initial category is sent as "NA", and the number of filters is reported as the
     * category count. The currently set ringtone id comes from lastState.
     */
    fun logBackClicked(initialCategory: String?, filters: List<RingtoneFilter>, ringtoneCount: Int) {
        val extraProperties = EventBuilder().apply {
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            put(EventProperty.ELEMENT_TYPE, "Icon")
            put(EventProperty.ELEMENT_NAME, "Back")
            put(EventProperty.ELEMENT_POSITION, "NA")
            put(EventProperty.SECTION_NAME, "Header")
            put(EventProperty.SECTION_POSITION, "0")
            put(EventProperty.CURRENT_SCREEN, "Ringtone_listing")
            putCategoryProperties(this, initialCategory ?: "NA", filters.size, ringtoneCount, lastState)
        }
        tracker.trackWidget(
            ScreenName.RINGTONE,
            Widget.BACK,
            Action.CLICK,
            properties = extraProperties.build(),
        )
    }

    /**
     * indexOf returns -1 for a filter that is not in the list, so such a filter is reported at
     * position "0". The same position string is sent as both the element position and the category
     * position.
     */
    fun logFilterSelected(filter: RingtoneFilter, filters: List<RingtoneFilter>) {
        // The position is 1-based, so the first chip is reported as "1".
        val position = (filters.indexOf(filter) + 1).toString()
        val extraProperties = EventBuilder().apply {
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            put(EventProperty.ELEMENT_TYPE, "Chip")
            put(EventProperty.ELEMENT_NAME, filter.title)
            put(EventProperty.ELEMENT_POSITION, position)
            // Titles and ids are inserted as they are, for example "{name: Bhajan, id: f7}".
            put(EventProperty.ELEMENT_DETAILS, "{name: ${filter.title}, id: ${filter.filterId}}")
            put(EventProperty.SECTION_NAME, "Category_filter")
            put(EventProperty.SECTION_POSITION, "1")
            put(EventProperty.CURRENT_SCREEN, "Ringtone_listing")
            // Unlike logFiltersScrolled, the selected category here is the name of the resolved
            // target rather than a filter id.
            put(EventProperty.SELECTED_CATEGORY, PerformanceConsoleLinks.resolveTarget(filter).name)
            put(EventProperty.CATEGORY_POSITION, position)
            putSetRingtoneState(this, lastState)
            put(EventProperty.FILTER_SOURCE, "manual")
        }
        tracker.trackWidget(
            ScreenName.RINGTONE,
            Widget.FILTER,
            Action.CLICK,
            properties = extraProperties.build(),
        )
    }

    /**
     * The visible indices are treated as zero-based.
     */
    fun logFiltersScrolled(selectedFilterId: String?, firstVisible: Int, lastVisible: Int) {
        val extraProperties = EventBuilder().apply {
            put(EventProperty.ACTION_TYPE, EventAction.SCROLLED.value)
            put(EventProperty.ELEMENT_TYPE, "Chip")
            put(EventProperty.ELEMENT_NAME, "Category_filter")
            put(EventProperty.ELEMENT_POSITION, "NA")
            put(EventProperty.SECTION_NAME, "Category_filter")
            put(EventProperty.SECTION_POSITION, "1")
            put(EventProperty.CURRENT_SCREEN, "Ringtone_listing")
            put(EventProperty.SELECTED_CATEGORY, selectedFilterId ?: "NA")
            // With firstVisible 2 and lastVisible 5, the furthest position seen is "6" and the
            // visible count below is "4".
            put(EventProperty.MAX_CARD_POSITION_SEEN, (lastVisible + 1).toString())
            put(EventProperty.VISIBLE_CARD_COUNT, (lastVisible - firstVisible + 1).toString())
        }
        tracker.trackWidget(
            ScreenName.RINGTONE,
            Widget.FILTER,
            Action.SCROLL,
            properties = extraProperties.build(),
        )
    }

    /**
     * stateOf runs first, so lastState is refreshed and one snapshot feeds both the category
     * properties and the set-ringtone properties. The load time is sent in whole milliseconds.
     */
    fun logListLoaded(
        loadTime: Duration,
        ringtoneCount: Int,
        entryPoint: String,
        deeplinkCategoryId: String?,
        initialCategoryId: String?,
        filters: List<RingtoneFilter>,
        uiState: RingtoneUiState,
    ) {
        val state = stateOf(uiState)
        val autoPlaySong = uiState.activeSong
        val extraProperties = EventBuilder().apply {
            put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
            put(EventProperty.ELEMENT_TYPE, "Page_load")
            put(EventProperty.ELEMENT_NAME, "Page")
            put(EventProperty.ELEMENT_POSITION, "NA")
            put(EventProperty.SECTION_NAME, "Page")
            put(EventProperty.SECTION_POSITION, "NA")
            put(EventProperty.CURRENT_SCREEN, "Ringtone_listing")
            put(EventProperty.PAGE_LOAD_TIME_MS, loadTime.inWholeMilliseconds.toString())
            // The initial category wins over the deeplink one. With an initial category of null
            // and a deeplink category of "c2", "c2" is sent, and "NA" is sent only when both are
            // null.
            putCategoryProperties(this, initialCategoryId ?: deeplinkCategoryId ?: "NA", filters.size, ringtoneCount, state)
            putSetRingtoneState(this, state)
            // Auto-play is "on" whenever the UI state has an active song.
            put(EventProperty.AUTO_PLAY, if (autoPlaySong != null) "on" else "off")
            // The active song comes first, then the set ringtone, then "NA". The title on the next
            // line follows the same order, so both values describe the same source.
            put(EventProperty.RINGTONE_ID, autoPlaySong?.id ?: state.setRingtone?.id ?: "NA")
            put(EventProperty.CONTENT_TITLE, autoPlaySong?.title ?: state.setRingtone?.title ?: "NA")
            put(EventProperty.ENTRY_SOURCE, entryPoint)
        }
        tracker.trackWidget(
            ScreenName.RINGTONE,
            Widget.PAGE,
            Action.IMPRESSION,
            properties = extraProperties.build(),
        )
    }

    /**
     * Refreshes lastState through stateOf before the card click is sent.
     */
    fun logRingtonePlayed(song: MusicSong, position: Int, category: RingtoneCategory, uiState: RingtoneUiState) {
        // A tap on the playing song pauses it.
        val clickType = if (uiState.playingSongId == song.id) "pause" else "play"
        trackCardClick(song, position, category, clickType, stateOf(uiState))
    }

    /**
     * A card impression with the VIEWED action type, details without metrics and position "NA",
     * using the context in lastState.
     */
    fun logRingtoneSelected(song: MusicSong, category: RingtoneCategory) {
        val extraProperties = EventBuilder().apply {
            put(EventProperty.ACTION_TYPE, EventAction.VIEWED.value)
            put(EventProperty.ELEMENT_TYPE, "Card")
            put(EventProperty.ELEMENT_NAME, song.title)
            put(EventProperty.ELEMENT_POSITION, "NA")
            put(EventProperty.ELEMENT_DETAILS, buildRingtoneDetails(song, category, includeMetrics = false))
            put(EventProperty.SECTION_NAME, "Ringtone_list")
            put(EventProperty.SECTION_POSITION, "2")
            put(EventProperty.CURRENT_SCREEN, "Ringtone_listing")
            put(EventProperty.SELECTED_CATEGORY, category.name)
            put(EventProperty.RINGTONE_ID, song.id)
            putSetRingtoneState(this, lastState)
        }
        tracker.trackWidget(
            ScreenName.RINGTONE,
            Widget.CARD,
            Action.IMPRESSION,
            properties = extraProperties.build(),
        )
    }

    /**
     * A null position is sent as "NA", and "set_cta" makes trackSetClick use the "CTA" element
     * type. The context comes from lastState.
     */
    fun logSetRingtoneClicked(song: MusicSong, category: RingtoneCategory, setStep: PermissionScreen) {
        trackSetClick(song, null, category, "set_cta", lastState)
    }

    /**
     * Details include the metrics, but no set-ringtone state properties are added, unlike the card
     * click.
     */
    fun logLikeClicked(song: MusicSong, position: Int, category: RingtoneCategory) {
        val extraProperties = EventBuilder().apply {
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            put(EventProperty.ELEMENT_TYPE, "Icon")
            put(EventProperty.ELEMENT_NAME, "Like")
            put(EventProperty.ELEMENT_POSITION, position.toString())
            put(EventProperty.ELEMENT_DETAILS, buildRingtoneDetails(song, category, includeMetrics = true))
            put(EventProperty.SECTION_NAME, "Ringtone_list")
            put(EventProperty.SECTION_POSITION, "2")
            put(EventProperty.CURRENT_SCREEN, "Ringtone_listing")
            put(EventProperty.SELECTED_CATEGORY, category.name)
            put(EventProperty.RINGTONE_ID, song.id)
        }
        tracker.trackWidget(
            ScreenName.RINGTONE,
            Widget.FAVOURITES,
            Action.CLICK,
            properties = extraProperties.build(),
        )
    }

    /**
     * The status is always "success" and no ringtone id is sent. The set-ringtone context comes
     * from lastState.
     */
    fun logRingtoneSet(category: RingtoneCategory) {
        val extraProperties = EventBuilder().apply {
            put(EventProperty.ACTION_TYPE, Action.SUCCESS.value)
            put(EventProperty.ELEMENT_TYPE, "server_callback")
            put(EventProperty.ELEMENT_NAME, "Set_ringtone")
            put(EventProperty.ELEMENT_POSITION, "NA")
            put(EventProperty.SECTION_NAME, "Ringtone_list")
            put(EventProperty.SECTION_POSITION, "2")
            put(EventProperty.CURRENT_SCREEN, "Ringtone_listing")
            put(EventProperty.SELECTED_CATEGORY, category.name)
            put(EventProperty.SET_STATUS, "success")
            putSetRingtoneState(this, lastState)
        }
        tracker.trackWidget(
            ScreenName.RINGTONE,
            Widget.SET,
            Action.SUCCESS,
            properties = extraProperties.build(),
        )
    }

    /**
     * The impression of the permission bottom sheet, which adds no extra properties.
     */
    fun logExplainerShown() {
        // The first commit's impression of the sheet (app/ui2/PageLoader case 27)
        trackPermissionPopup(Action.IMPRESSION, Action.IMPRESSION.value, "Bottomsheet", "Ringtone_permission") {}
    }

    /**
     * The tracker action is DISMISS while the action type string is the CLOSED value, with the
     * element type "Popup".
     */
    fun logExplainerDismissed() {
        trackPermissionPopup(Action.DISMISS, EventAction.CLOSED.value, "Popup", "Ringtone_permission") {}
    }

    /**
     * true is sent as "allowed" and false as "denied", added after the fixed popup properties.
     */
    fun logExplainerConfirmed(accepted: Boolean) {
        trackPermissionPopup(Action.CLICK, EventAction.CLICKED.value, "CTA", "Ringtone_permission") {
            put(EventProperty.PERMISSION_STATUS, if (accepted) "allowed" else "denied")
        }
    }

    /**
     * The helpers keep no state and write into the builder they are given.
     */
    private companion object {
        /**
         * SET_RINGTONE is the string "true" or "false". A stored ringtone titled "Om" with id
         * "r1", a null position and the category "Bhajan" gives "{name: Om, id: r1, position: NA,
         * category: Bhajan}". With no stored ringtone the details are "NA".
         */
        fun putSetRingtoneState(
            builder: EventBuilder,
            state: RingtoneAnalyticsState,
        ) {
            builder.put(EventProperty.SET_RINGTONE, (state.setRingtone != null).toString())
            val details = state.setRingtone?.let { ringtone ->
                "{" +
                    "name: ${ringtone.title}, " +
                    "id: ${ringtone.id}, " +
                    "position: ${ringtone.position ?: "NA"}, " +
                    "category: ${ringtone.category ?: "NA"}" +
                    "}"
            } ?: "NA"
            builder.put(EventProperty.SET_RINGTONE_DETAILS, details)
            builder.put(EventProperty.RINGTONE_PERMISSION_ENABLED, state.permissionEnabled.toString())
        }

        /**
         * Without metrics the result ends after deity_name. With metrics it adds duration, like
         * count and set count, and the set count is read from viewStat.
         */
        fun buildRingtoneDetails(
            song: MusicSong,
            category: RingtoneCategory,
            includeMetrics: Boolean,
        ): String {
            val builder = StringBuilder()
            // A null singer and a singer made only of spaces both become "NA".
            val singer = song.singer?.ifBlank { null } ?: "NA"
            builder.append(
                "{ringtone_id: ${song.id}, ringtone_title: ${song.title}, artist: $singer, "
            )
            builder.append(
                "category: ${category.name}, deity_name: ${category.deityName}"
            )
            if (includeMetrics) {
                builder.append(", duration_sec: ${song.duration ?: "NA"}")
                // A missing stat, a missing count or a blank count is each reported as "NA".
                val likeCount = song.likeStat?.count?.ifBlank { null } ?: "NA"
                val setCount = song.viewStat?.count?.ifBlank { null } ?: "NA"
                builder.append(", like_count: $likeCount, set_count: $setCount")
            }
            builder.append("}")
            return builder.toString()
        }

        /** Append category + ringtone counts and current set-ringtone context. */
        fun putCategoryProperties(
            builder: EventBuilder,
            category: String,
            categoryCount: Int,
            ringtoneCount: Int,
            state: RingtoneAnalyticsState,
        ) {
            // The category argument becomes DEFAULT_CATEGORY, and only the set ringtone id is
            // taken from the state.
            builder.put(EventProperty.DEFAULT_CATEGORY, category)
            builder.put(EventProperty.CATEGORY_COUNT, categoryCount.toString())
            builder.put(EventProperty.RINGTONE_COUNT, ringtoneCount.toString())
            builder.put(
                EventProperty.CURRENTLY_SET_RINGTONE_ID,
                state.setRingtone?.id ?: "NA",
            )
        }
    }
}
