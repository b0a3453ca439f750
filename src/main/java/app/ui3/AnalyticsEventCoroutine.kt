/*
 * Suspend functions that run as screen effects: each reads Compose state holders and view-model
 * values, builds a property map and passes it to a tracker, or writes DataStore preferences.
 * Several of them also write back into the MutableState objects they are given, such as
 * milestones, counters, completion flags, snapshots and entry times. Because of this, the caller
 * must keep those same state objects alive across calls, or reported steps and one-shot events
 * will be sent again. Optional values go into a map only when they are non-null or non-blank, so
 * every map holds only non-null values.
 */
package app.ui3

import app.flow4.AlarmAnalytics
import app.flow4.MusicPlayerAnalytics
import app.flow4.MusicPlayerTracker
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.WindowInfo
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.analytics2.CartEventTracker
import app.analytics2.TeltazaAnalytics2
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.fennevia.common.analytics.CurrentScreenHolder
import godnav.godLabel
import godnav.taskGodLabel
import mandir.GodViewModel
import mandir.TaskGodViewModel
import app.analytics8.VideoPlayer
import app.music.model.MusicSong
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import payment.Loading
import app.ui6.LoadingState
import app.paywall.PaywallAnalytics
import app.music.player.MusicPlaybackState
import app.preferences.AppPreferences
import alarm.RingtoneSaver
import ringtoneui.handleRingtoneState
import app.checkout.StoreSelectViewModel
import subscription.SubscriptionResponse
import analytics4.AnalyticsTracker
import analytics4.EventAction

// Bodies of the screen effects that report analytics events and persist preferences.
internal suspend fun syncSongsScrollProgress(
    listState: LazyListState,
    alarmAnalytics: AlarmAnalytics,
    songs: MutableState<List<MusicSong>>,
    lastPosition: MutableIntState,
    lastMilestone: MutableState<Int>,
    swipeCount: MutableIntState,
    selectedSong: MutableState<MusicSong?>
) {
    // Returning here keeps size non-zero for the percentage division below, and leaves
    // lastPosition unchanged.
    if (songs.value.isEmpty()) return

    val position = listState.firstVisibleItemIndex
    // This is compared with the index stored by the previous call, and an unchanged index counts
    // as "down". On the first call the comparison is against whatever lastPosition started with.
    val scrolledDown = position >= lastPosition.intValue
    lastPosition.intValue = position
    val size = songs.value.size
    // The visible-item count plus the first visible index, taken as a share of the list. For
    // example, 4 visible items at index 6 of 20 songs gives (4+6)/20*100 = 50. Partly visible rows
    // can push this above 100, hence the clamp.
    var percentage = ((listState.layoutInfo.visibleItemsInfo.size + position).toFloat() / size * 100).toInt()
    if (percentage > 100) {
        percentage = 100
    }

    // Only a 25% step above the last reported one is sent
    val milestone = when {
        // The checks run from the highest step down, so a jump from 0 to 80 percent reports 75 at
        // once, and 25 and 50 are never sent for that pass. lastMilestone only rises here, so each
        // step is reported at most once while the same state object lives.
        percentage >= 100 && lastMilestone.value < 100 -> 100
        percentage >= 75 && lastMilestone.value < 75 -> 75
        percentage >= 50 && lastMilestone.value < 50 -> 50
        percentage >= 25 && lastMilestone.value < 25 -> 25
        else -> null
    }
    if (milestone != null) {
        // This counts milestone events, not individual scroll callbacks, and the event carries the
        // counter's value after the increment.
        swipeCount.intValue = swipeCount.intValue + 1
        lastMilestone.value = milestone
        // These are the first five names in list order, whatever the current scroll position.
        val visibleSongs = songs.value.take(5).joinToString("; ") { it.name }
        val details = StringBuilder()
            .append("song_count: " + songs.value.size)
            .append(", selected_song: " + (selectedSong.value?.name ?: ""))
            .append(", visible_songs: " + visibleSongs)
            .append(", current_position: " + position)
            .toString()
        val direction = if (scrolledDown) "down" else "up"
        val count = swipeCount.intValue
        val songCount = songs.value.size
        val properties = buildMap<Any, Any> {
            put(EventProperty.ACTION_TYPE, EventAction.SCROLLED.value)
            put(EventProperty.ELEMENT_TYPE, "Swipe")
            put(EventProperty.SECTION_NAME, "Song_listing")
            put(EventProperty.CURRENT_SCREEN, "Popular_songs")
            put(EventProperty.SWIPE_DIRECTION, direction)
            put(EventProperty.SWIPE_COUNT, count.toString())
            put(EventProperty.SWIPE_PERCENTAGE, milestone.toString())
            put(EventProperty.SONG_COUNT, songCount.toString())
            put(EventProperty.ELEMENT_DETAILS, details)
            // The previous screen is added only when known, because the map holds non-null values.
            alarmAnalytics.previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
        }
        alarmAnalytics.tracker.track(ScreenName.ALARM, Widget.POPULARS, Action.SWIPE, properties)
    }
}

/**
 * The first non-blank value wins: the key is written only if the normalized value is non-blank and
 * the stored value is missing or blank. For example, a stored "ads" is kept when a later call
 * passes "mail".
 */
private fun putUtmParam(prefs: MutablePreferences, key: String, value: String?) {
    val normalized = AppPreferences.normalizeCampaign(value)
    val prefKey = stringPreferencesKey(key)
    if (normalized != null && !normalized.isBlank()) {
        if (prefs[prefKey].isNullOrBlank()) {
            prefs[prefKey] = normalized
        }
    }
}

// Debug trace; the message is built but not written anywhere.
private fun debugLog(tag: String, message: String) {
}

internal suspend fun resumeLoadSong(
    completionTracked: MutableState<Boolean>,
    musicAnalytics: MusicPlayerAnalytics,
    category: String?,
    filterId: String?,
    filterName: String?,
    playerTracker: MusicPlayerTracker,
    playbackState: MutableState<MusicPlaybackState>
) {
    // With no song loaded, nothing is tracked and completionTracked is left as it is.
    val song = playbackState.value.song ?: return
    val duration = playbackState.value.duration
    // duration > 0 guards the division. For example, position 190000 ms over duration 200000 ms
    // gives 95 percent and fires the event. completionTracked keeps it to one report until the
    // caller resets the flag.
    if (!completionTracked.value && duration > 0L &&
        playbackState.value.position.toFloat() / duration * 100 >= 95.0f
    ) {
        completionTracked.value = true
        // Integer division truncates, so 190500 ms becomes 190 seconds.
        val playedSeconds = playbackState.value.position / 1000
        val details = MusicPlayerAnalytics.buildElementDetails(song, playbackState.value.position, category)
        val properties = buildMap<Any, Any> {
            put(EventProperty.ELEMENT_NAME, "Playback_95_percent")
            put(EventProperty.SECTION_NAME, "Music_track")
            put(EventProperty.CURRENT_SCREEN, "Music_player")
            musicAnalytics.previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
            details?.let { put(EventProperty.ELEMENT_DETAILS, it) }
        }
        musicAnalytics.tracker.track(ScreenName.MUSIC_PLAYER, Widget.PLAY, Action.SUCCESS, properties)

        // This is hand-built JSON text: position is always "NA", and a missing category or god id
        // falls back to "NA".
        val songJson = "{\"name\":\"${song.name}\",\"id\":\"${song.id}\",\"position\":\"NA\",\"category\":\"" +
            (category ?: "NA") + "\",\"god_id\":\"" + (song.godId ?: "NA") + "\"}"
        // With a filter id, the entry uses filterName or "NA" and a string position. Without one,
        // it is a "Default" entry whose position is the number 0.
        val filterJson = if (filterId != null) {
            "{\"name\":\"" + (filterName ?: "NA") + "\",\"id\":\"" + filterId +
                "\",\"position\":\"NA\",\"section_name\":\"Filters\",\"section_position\":2}"
        } else {
            "{\"name\":\"Default\",\"position\":0,\"section_name\":\"Filters\",\"section_position\":2}"
        }
        // This second report goes through playerTracker, after the general tracker event above.
        playerTracker.trackPlayback("Music_player", song.name, song.id, songJson, filterJson, playedSeconds)
    }
}

internal suspend fun resumeAlarmPopup(
    alarmAnalytics: AlarmAnalytics,
    alarmSaved: MutableState<Boolean>,
    hour: MutableState<Int>,
    minute: MutableState<Int>,
    isAm: MutableState<Boolean>,
    selectedDays: MutableState<Set<String>>,
    repeatDaily: MutableState<Boolean>
) {
    // alarmSaved is not cleared here, so every call while it is true sends another impression.
    if (alarmSaved.value) {
        // Two-digit fields plus the meridiem, so hour 7, minute 5 and isAm false give "07:05 PM".
        val alarmTime = "%02d:%02d %s".format(hour.value, minute.value, if (isAm.value) "AM" else "PM")
        val navigationTab = navigationTabName(1)
        val days = selectedDays.value
        val repeat = repeatDaily.value
        val action = Action.IMPRESSION
        val properties = buildMap<Any, Any> {
            put(EventProperty.ACTION_TYPE, action.value)
            put(EventProperty.ELEMENT_TYPE, "Popup")
            put(EventProperty.ELEMENT_NAME, "Alarm_Set_successful")
            put(
                EventProperty.ELEMENT_DETAILS,
                "alarm_time: $alarmTime, days: ${days.joinToString(",")}, repeat_daily: $repeat"
            )
            put(EventProperty.SECTION_NAME, "Header")
            put(EventProperty.CURRENT_SCREEN, "Alarm")
            put(EventProperty.NAVIGATION_TAB, navigationTab)
            alarmAnalytics.previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
        }
        alarmAnalytics.tracker.track(ScreenName.ALARM, Widget.POPUP, action, properties)
    }
}

internal suspend fun resumeBottomsheet(
    cartTracker: CartEventTracker,
    storeId: String,
    elementDetails: Map<*, *>?,
    memberDetails: Map<*, *>?,
    previousScreen: String?,
    fulfilmentType: String?,
    poweredBy: String?
) {
    // An impression for the confirm-address bottom sheet. A blank storeId is left out, and so is a
    // null or blank poweredBy or fulfilment type.
    val action = Action.IMPRESSION
    val properties = buildMap<Any, Any> {
        put(EventProperty.ACTION_TYPE, action.value)
        put(EventProperty.ELEMENT_TYPE, "Bottomsheet")
        put(EventProperty.ELEMENT_NAME, "Confirm_address")
        put(EventProperty.SECTION_NAME, "Bottomsheet")
        put(EventProperty.CURRENT_SCREEN, "Address_form")
        if (!storeId.isBlank()) {
            put(EventProperty.STORE_ID, storeId)
        }
        if (!poweredBy.isNullOrBlank()) {
            put(EventProperty.POWERED_BY, poweredBy)
        }
        if (!fulfilmentType.isNullOrBlank()) {
            put(EventProperty.FULFILMENT_TYPE, fulfilmentType)
        }
        if (elementDetails != null) {
            put(EventProperty.ELEMENT_DETAILS, elementDetails)
        }
        if (previousScreen != null) {
            put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
        }
        if (memberDetails != null) {
            put(EventProperty.MEMBER_DETAILS_JSON, memberDetails)
        }
    }
    cartTracker.tracker.track(ScreenName.TELTAZA_CART, Widget.BOTTOMSHEET, action, properties)
}

internal suspend fun resumeTeltazaL2(
    store: StoreSelectViewModel,
    storeId: String,
    fulfilmentType: String?,
    analytics: TeltazaAnalytics2,
    previousScreen: String?,
    screenSnapshot: MutableState<Map<ScreenProperty, String>>,
    entryTime: MutableState<Long>
) {
    val name = ScreenName.TELTAZA_L2
    // The screen snapshot and entry time are recorded before the store load starts, so they mark
    // when the screen was entered.
    val snapshot: Map<ScreenProperty, String> = CurrentScreenHolder.snapshotFor(name.value)
    screenSnapshot.value = snapshot
    entryTime.value = System.currentTimeMillis()
    store.loadStore(storeId, fulfilmentType)

    val fulfilment = if (fulfilmentType.isNullOrBlank()) null else fulfilmentType
    // poweredBy is read only after loadStore returns, so the event carries whatever value the view
    // model holds at that point.
    val poweredBy = store.poweredBy
    val properties = buildMap<Any, Any> {
        put(EventProperty.ACTION_TYPE, EventAction.VIEWED.value)
        put(EventProperty.ELEMENT_TYPE, "Page_load")
        put(EventProperty.ELEMENT_NAME, "Teltaza L2")
        put(EventProperty.SECTION_NAME, "Page")
        put(EventProperty.CURRENT_SCREEN, "Teltaza_L2")
        // Unlike the bottom-sheet event, storeId is added here even when it is blank.
        put(EventProperty.STORE_ID, storeId)
        if (!poweredBy.isNullOrBlank()) {
            put(EventProperty.POWERED_BY, poweredBy)
        }
        if (!fulfilment.isNullOrBlank()) {
            put(EventProperty.FULFILMENT_TYPE, fulfilment)
        }
        if (previousScreen != null) {
            put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
        }
    }
    analytics.tracker.track(name, Widget.PAGE, Action.ENTRY, properties)
}

internal suspend fun resumeTaskGodNav(
    vm: TaskGodViewModel,
    pagerState: PagerState,
    gods: List<*>,
    selectedGod: MutableState<String>,
    currentRealIndex: MutableState<Int>,
    liveRealIndex: MutableState<Int>,
    tabOrigin: MutableState<Boolean>
) {
    // Reads pager and selection state only, to build the trace text; nothing is changed.
    // vm.hashCode() tells view-model instances apart across entries.
    val message = "SCREEN_ENTER | vm=${vm.hashCode()} | selected=${taskGodLabel(selectedGod.value)}" +
        " | currentReal=${currentRealIndex.value} | liveReal=${liveRealIndex.value}" +
        " | pagerCurrent=${pagerState.currentPage} | pagerSettled=${pagerState.settledPage}" +
        " | scrolling=${pagerState.isScrollInProgress} | tabOrigin=${tabOrigin.value} | gods=${gods.size}"
    debugLog("MandirTaskGodNav", message)
}

internal suspend fun resumeGlow(
    player: VideoPlayer,
    audioUrl: String,
    onActiveUrlChange: (String?) -> Unit,
    onActiveIdsChange: (Set<String>) -> Unit,
    activeIds: Set<String>,
    id: String
) {
    // Tapping the icon whose URL is already playing pauses it and removes this id from the active
    // set. Any other case stops the player, loads this URL and plays it.
    val isCurrent = player.currentUrl.value == audioUrl
    if (isCurrent && player.isPlaying.value) {
        player.pause()
        onActiveUrlChange(null)
        onActiveIdsChange(activeIds - id)
        debugLog("MandirGlow", "icon_tap_pause | id=$id | releasing from activeInteractionIds")
    } else {
        player.stop()
        player.setUrl(audioUrl)
        // When the URL was already current but paused, playback restarts from the beginning rather
        // than resuming.
        if (isCurrent) {
            player.seekTo(0L)
        }
        player.play()
        // The callbacks receive new sets built from the activeIds snapshot passed in; the caller's
        // set is not mutated.
        onActiveUrlChange(audioUrl)
        onActiveIdsChange(activeIds + id)
        debugLog(
            "MandirGlow",
            "icon_tap_audio_started | id=$id | url=${audioUrl.take(40)} | addedToActiveIds=true"
        )
    }
}

internal suspend fun resumeGodNav(
    vm: GodViewModel,
    pagerState: PagerState,
    gods: List<*>,
    selectedGod: MutableState<String>,
    currentRealIndex: MutableState<Int>,
    liveRealIndex: MutableState<Int>,
    tabOrigin: MutableState<Boolean>
) {
    val message = "SCREEN_ENTER | vm=${vm.hashCode()} | selected=${godLabel(selectedGod.value)}" +
        " | currentReal=${currentRealIndex.value} | liveReal=${liveRealIndex.value}" +
        " | pagerCurrent=${pagerState.currentPage} | pagerSettled=${pagerState.settledPage}" +
        " | scrolling=${pagerState.isScrollInProgress} | tabOrigin=${tabOrigin.value} | gods=${gods.size}"
    debugLog("MandirGodNav", message)
}

internal suspend fun resumeWindowFocus(
    windowInfo: WindowInfo,
    onStop: () -> Unit,
    isSheetShown: MutableState<Boolean>,
    isDialogShown: State<Boolean>,
    isNavigating: MutableState<Boolean>,
    activeInteractionIds: MutableState<Set<*>>,
    isAartiPlaying: MutableState<Boolean>
) {
    // An open sheet, a shown dialog or a navigation in progress keeps audio running. Otherwise
    // playback stops only when the window has lost focus and either interactions are active or
    // aarti is playing.
    val keepRunning = isSheetShown.value || isDialogShown.value || isNavigating.value
    if (!windowInfo.isWindowFocused && !keepRunning &&
        (activeInteractionIds.value.isNotEmpty() || isAartiPlaying.value)
    ) {
        debugLog("MandirScreen", "Window focus lost \u2014 stopping aarti/interactions")
        onStop()
    }
}

internal suspend fun resumePaywall(
    state: LoadingState<SubscriptionResponse>,
    analytics: PaywallAnalytics,
    source: String,
    productId: String,
    planType: String,
    campaign: String,
    paymentMode: () -> String
) {
    // Loading sends nothing. paymentMode is invoked only on success, and the plan code there may
    // be null.
    when (state) {
        is ApiStateSuccess -> analytics.trackPurchaseSuccess(
            source,
            productId,
            planType,
            campaign,
            paymentMode(),
            state.data.plan?.code
        )
        is BackendError -> {
            // The failure reason is merged over the base properties; on a key clash the right-hand
            // map's value is kept.
            val properties = analytics.baseProperties(source, productId, planType, campaign) +
                buildMap<Any, Any> {
                    put(EventProperty.FAILURE_REASON, state.reason)
                }
            analytics.tracker.track(ScreenName.PAYWALL, Widget.PAGE, Action.FAILED, properties)
        }
        Loading -> Unit
    }
}

internal suspend fun resumeRingtoneSongs(
    saver: RingtoneSaver,
    first: MutableState<*>,
    second: MutableState<*>,
    name: String,
    third: MutableState<*>,
    fourth: MutableState<*>,
    state: Map<*, *>
) {
    // Passes every argument straight to handleRingtoneState, in the same order.
    handleRingtoneState(saver, first, second, name, third, fourth, state)
}

internal suspend fun resumeInstallUtm(
    prefs: MutablePreferences,
    source: String?,
    medium: String?,
    campaign: String?,
    content: String?,
    term: String?,
    appPrefs: AppPreferences
) {
    // Each UTM field is stored under its own install key, and later installs never overwrite an
    // existing non-blank value.
    putUtmParam(prefs, "install_utm_source", source)
    putUtmParam(prefs, "install_utm_medium", medium)
    putUtmParam(prefs, "install_utm_campaign", campaign)
    putUtmParam(prefs, "install_utm_content", content)
    putUtmParam(prefs, "install_utm_term", term)
    // The raw campaign is passed here, not the normalized form used for the key above.
    appPrefs.storeInstallCampaign(prefs, campaign)
}

internal suspend fun resumeMandirDefaults(
    prefs: MutablePreferences,
    userId: String?,
    userName: String,
    language: String,
    region: String,
    phone: String,
    pair: Pair<String, String>?
) {
    // A null user id, a blank phone or a null pair removes the stored keys, so stale values from
    // an earlier user do not remain.
    if (userId != null) {
        prefs[AppPreferences.USER_ID_KEY] = userId
    } else {
        prefs.remove(AppPreferences.USER_ID_KEY)
    }
    // Name, language and region are always overwritten, even when the new value is blank.
    prefs[AppPreferences.USER_NAME_KEY] = userName
    prefs[AppPreferences.LANGUAGE_KEY] = language
    prefs[AppPreferences.REGION_KEY] = region
    if (!phone.isBlank()) {
        prefs[AppPreferences.PHONE_KEY] = phone
    } else {
        prefs.remove(AppPreferences.PHONE_KEY)
    }
    // Both halves of the pair are written or removed together, so they never go out of step.
    if (pair != null) {
        prefs[AppPreferences.PAIR_FIRST_KEY] = pair.first
        prefs[AppPreferences.PAIR_SECOND_KEY] = pair.second
    } else {
        prefs.remove(AppPreferences.PAIR_FIRST_KEY)
        prefs.remove(AppPreferences.PAIR_SECOND_KEY)
    }
}
