/*
 * Implements one FlowCollector whose emit behaviour is chosen by the integer kind. Kind 0 follows
 * pager page changes, kind 1 builds and forwards a payload, kind 2 records wallpaper section
 * impressions, kind 3 drives reel slot changes and their analytics, and any other kind pushes a
 * loaded user's profile to analytics. The five untyped slots, first to fifth, hold different
 * objects for each kind, so every branch casts them back to the types it needs. A collector built
 * with the wrong objects for its kind fails with ClassCastException at its first emit. Branches 0,
 * 2 and 3 read and write Compose state holders that the UI also observes.
 */
package app.widgets

import android.os.Build
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.SuperProperty
import com.a4b.cam.constants.UserProperty
import com.a4b.cam.constants.Widget
import events.PageChange
import feed.FeedUiState
import java.nio.charset.Charset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.paging.LoadState
import loading.LoadedState
import org.json.JSONObject
import pager.PagerCallbacks
import reels.ReelContent
import reels.ReelSlot
import reels.TransitionContent
import app.timer.ReelsAnalytics
import app.sync2.ReelsViewModel
import sync.AppInfo
import sync.AttributionData
import sync.DeviceInfo
import sync.UserPropertiesSync
import tracking.IdentitySync
import tracking.toJsonValue
import user.UserResponse
import wallpaper.SectionEntry
import wallpaper.WallpaperSection
import wallpapertracking.WallpaperAnalytics

/**
 * Flow collector shared by several screens; [kind] selects which collector behaviour is used.
 */
class UserPropertyUpdater(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * Takes fifth before fourth and passes them into the primary constructor in swapped order, so
     * callers give the two MutableState values in the reverse of the primary slot layout. Only
     * these two arguments are constrained to MutableState.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fifth: MutableState<*>,
        fourth: MutableState<*>,
        kind: Int
    ) : this(first, second, third, fourth, fifth, kind)

    /**
     * Builds a kind-2 collector. Tracker goes into first, category into second, pageIndex into
     * third, trackedKeys into fourth and sections into fifth. Branch 2 reads second as the String
     * passed to each impression and third as the prefix of each tracked key.
     */
    constructor(
        sections: MutableState<*>,
        tracker: WallpaperAnalytics,
        category: MutableState<*>,
        pageIndex: MutableIntState,
        trackedKeys: MutableState<*>
    ) : this(tracker, category, pageIndex, trackedKeys, sections, 2)

    /**
     * Dispatches on kind. The expected type of value differs per branch: a page Number, a payload
     * object, a Set of Int ids, a slot position Number, or a LoadState. A value of any other type
     * throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Value is the pager's settled page. Converting through Number accepts both Int
                // and Long emissions.
                val page = (value as Number).toInt()
                val userScrolled = fifth as MutableState<Boolean>
                val swipeCount = fourth as MutableIntState
                val currentPage = third as MutableIntState
                // Emitting the current page again skips the callback and the counter, but the
                // user-scroll flag below is still cleared.
                if (page != currentPage.intValue) {
                    val item = (first as FeedUiState).items.getOrNull(page)
                    // A move from page 2 to page 3 gives left, and a move from page 3 to page 2
                    // gives right.
                    val direction = if (page > currentPage.intValue) "left" else "right"
                    // The flag is read before it is reset at the end of the branch, so the
                    // callback learns whether this change came from a user drag.
                    val wasUserScroll = userScrolled.value
                    // The counter grows even when no item exists at the new page, so it counts
                    // page changes rather than callbacks. The callback gets the already
                    // incremented count, which is 1 for the first change.
                    swipeCount.intValue += 1
                    if (item != null) {
                        (second as PagerCallbacks).onPageChanged(
                            item,
                            page,
                            direction,
                            swipeCount.intValue,
                            wasUserScroll
                        )
                    }
                    // Updated after the callback, so the next emission compares against this page.
                    currentPage.intValue = page
                }
                // Cleared on every emission, so a later page change counts as a user scroll only
                // if something sets the flag again.
                userScrolled.value = false
            }

            1 -> {
                // First is the downstream collector that receives the result. The other slots and
                // value are read as the types cast below.
                val routeStream = first as FlowCollector<Any?>
                val extension = value as m60.h
                val contentType = second as z50.g
                val defaultTimeZoneId = third as Charset
                val saveFlow = fourth as t60.a_2
                // Only UTF-8 Flow payloads are streamed; everything else yields null.
                val content =
                    if (defaultTimeZoneId == Charsets.UTF_8 && saveFlow.a == Flow::class) {
                        val elementSerializer = ec0.x_2.Z(extension.a.b, wb.h0_2.o(saveFlow))
                        c60.a_2(
                            a2.a1_2(extension, fifth, elementSerializer, defaultTimeZoneId, null, 20),
                            z50.i_2.b(contentType, defaultTimeZoneId)
                        )
                    } else {
                        null
                    }
                // Emits exactly once per input and forwards null when the condition fails, so the
                // downstream collector gets one result for every value.
                routeStream.emit(content)
            }

            2 -> {
                // Value is the set of collection ids to track. Ids with no map entry, or with an
                // entry whose section is null, are skipped.
                val idsToTrack = value as Set<Int>
                val sectionsState = fifth as State<Map<Int, SectionEntry?>>
                val flowerAndSectionList = ArrayList<WallpaperSection>()
                for (collectionId in idsToTrack) {
                    val flower = sectionsState.value[collectionId]?.section
                    if (flower != null) {
                        flowerAndSectionList.add(flower)
                    }
                }
                // distinct drops repeated sections when several ids resolve to equal sections,
                // using the section's equals.
                val trackedFlowerAndSectionList = flowerAndSectionList.distinct()
                val activeScreenTracker = first as WallpaperAnalytics
                val sectionRowCounts = second as State<String>
                val sectionStartTime = third as MutableIntState
                val sectionTrackedEvents = fourth as MutableState<List<String>>
                for (trackedFlowerAndSection in trackedFlowerAndSectionList) {
                    // The key joins the int state and the section index, for example "3|7". The
                    // same section index is reported again once the int state changes.
                    val currentSectionKey = "${sectionStartTime.intValue}|${trackedFlowerAndSection.index}"
                    // Sections with zero rows are never reported, and each key is reported at most
                    // once while it stays in the list.
                    if (trackedFlowerAndSection.rowCount != 0 &&
                        !sectionTrackedEvents.value.contains(currentSectionKey)
                    ) {
                        // Replaces the list with a new copy that contains the key, so the state
                        // holder receives a new value. The key is stored before the tracking call.
                        sectionTrackedEvents.value = sectionTrackedEvents.value + currentSectionKey
                        activeScreenTracker.trackSectionImpression(
                            trackedFlowerAndSection.title,
                            trackedFlowerAndSection.index,
                            trackedFlowerAndSection.title,
                            sectionRowCounts.value,
                            trackedFlowerAndSection.rowCount
                        )
                    }
                }
            }

            3 -> {
                val position = (value as Number).toInt()
                val currentSegmentExpanded = fourth as MutableState<Boolean>
                val mandirEventsRepository = second as ReelsAnalytics
                val sessionContextStore = first as ReelsViewModel
                val swipeIndexGate = sessionContextStore.uiState
                val slotsState = fifth as State<List<ReelSlot>>
                // Positions outside the slot list return here, before any session, FTUX or
                // analytics state is touched.
                val slot = slotsState.value.getOrNull(position) ?: return

                val newSlotContent = slot.content
                val newSlotMandirEventId = slot.id
                // Captured before the session update, so the FTUX check further down can compare
                // visibility before and after this emission.
                val isMandirFixRegionVisible = swipeIndexGate.value.isFtuxVisible

                // 1. Update Session Context
                val stateFlow = sessionContextStore.mutableUiState
                val canonicalSlotId = newSlotMandirEventId
                // The slot is located in the view model's queue by its id, not by the pager
                // position. An id missing from the queue skips the whole session update.
                val newPosition = sessionContextStore.slotQueue.indexOf(canonicalSlotId)
                if (newPosition >= 0) {
                    val oldSlotMandirEventId = sessionContextStore.currentSlotId
                    // Runs only when no slot was current yet or the slot id changed. The first
                    // slot gets oldPosition -1.
                    if (oldSlotMandirEventId == null || canonicalSlotId != oldSlotMandirEventId) {
                        val oldPosition =
                            if (oldSlotMandirEventId != null) {
                                sessionContextStore.slotQueue.indexOf(oldSlotMandirEventId)
                            } else {
                                -1
                            }
                        sessionContextStore.currentSlotId = canonicalSlotId
                        // Landing on a transition slot clears any pending transition.
                        if (sessionContextStore.slotQueue.slots.toList()[newPosition].content is TransitionContent) {
                            sessionContextStore.pendingTransition = null
                        }
                        // A forward move while FTUX is visible hides both the FTUX and the swipe
                        // hint, and persists that they were seen inside the view model scope. The
                        // first slot counts as forward because oldPosition is -1.
                        if (newPosition > oldPosition && stateFlow.value.isFtuxVisible) {
                            stateFlow.update { it.copy(isFtuxVisible = false, isSwipeHintVisible = false) }
                            sessionContextStore.viewModelScope.launch {
                                sessionContextStore.persistFtuxSeen()
                            }
                        }

                        // PageChange receives the new position, the old position, and the constant
                        // 2 as its third argument.
                        sessionContextStore.emitPageChange(PageChange(newPosition, oldPosition, 2))
                        // Reaching the last queued slot requests more content.
                        if (newPosition == sessionContextStore.slotQueue.slots.toList().lastIndex) {
                            sessionContextStore.viewModelScope.launch {
                                sessionContextStore.loadMoreAfter(canonicalSlotId)
                            }
                        }
                        // Reports the slot's queue index to the view model as the active index.
                        sessionContextStore.onActiveIndexChanged(
                            sessionContextStore.slotQueue.indexOf(canonicalSlotId)
                        )
                    }
                }

                // FTUX Dismissal
                if (isMandirFixRegionVisible && !swipeIndexGate.value.isFtuxVisible) {
                    // Fires only when this emission moved FTUX from visible to hidden, as the
                    // forward move above does.
                    mandirEventsRepository.markSeen("reel_ftux")
                }

                // 3. Analytics Impressions & Swipes
                val userSwiped = currentSegmentExpanded.value
                val entryPoint = mandirEventsRepository.entryPoint
                val tracker = mandirEventsRepository.tracker
                val previousVideoSlot = mandirEventsRepository.lastSlot
                // Analytics runs only when the slot differs from the last recorded one, so a
                // repeated position is not counted twice. The very first slot sends no swipe event
                // but still gets an impression.
                if (previousVideoSlot == null || newSlotMandirEventId != previousVideoSlot.id) {
                    if (previousVideoSlot != null) {
                        val previousSlotMandirEventId = previousVideoSlot.id
                        // Without the swipe flag, the slot change is still recorded below, but no
                        // swipe event is sent.
                        if (userSwiped) {
                            mandirEventsRepository.swipeCount++
                            val up =
                                mandirEventsRepository.indexOf(slot) > mandirEventsRepository.indexOf(previousVideoSlot)
                            val swipeDirection = if (up) "up" else "down"
                            val oldContent = previousVideoSlot.content
                            val swipeLog =
                                "\ud83d\udd25 Story_Page_Swipe: from=$previousSlotMandirEventId to=$newSlotMandirEventId dir=$swipeDirection"
                            val properties = buildMap<EventProperty, Any?> {
                                put(EventProperty.SECTION_NAME, "Page")
                                put(EventProperty.CURRENT_SCREEN, "Bhakti_Reels")
                                put(EventProperty.STORY_TYPE, "reel")
                                put(EventProperty.SWIPE_DIRECTION, swipeDirection)
                                put(EventProperty.SWIPE_COUNT, mandirEventsRepository.swipeCount.toString())
                                put(EventProperty.CLICK_TYPE, if (up) "next_story" else "prev_story")
                                // Gives "transition" when arriving at a transition slot,
                                // "random_resume" when leaving a transition upward, and
                                // "next_reel" otherwise.
                                put(
                                    EventProperty.NEXT_DESTINATION,
                                    if (newSlotContent is TransitionContent) {
                                        "transition"
                                    } else if (oldContent is TransitionContent && up) {
                                        "random_resume"
                                    } else {
                                        "next_reel"
                                    }
                                )
                                when (oldContent) {
                                    is ReelContent -> {
                                        val oldProgressMs = mandirEventsRepository.progressFor(previousSlotMandirEventId)
                                        val duration = oldProgressMs.durationMs
                                        // Integer watch percentage clamped to 0..100. For example,
                                        // 4500 ms watched of a 6000 ms reel gives 100*4500/6000 =
                                        // 75%, and a zero duration gives 0% instead of dividing by
                                        // zero.
                                        val swipePercentage = if (duration > 0L) {
                                            (100 * oldProgressMs.watchedMs / duration).toInt().coerceIn(0, 100)
                                        } else {
                                            0
                                        }
                                        put(EventProperty.SWIPE_PERCENTAGE, "$swipePercentage%")
                                        val oldReel = oldContent.reel
                                        mandirEventsRepository.addReelProperties(this, oldReel)
                                        put(EventProperty.ELEMENT_TYPE, "video")
                                        // Position is read before its increment further down, so
                                        // this is the position of the slot being left.
                                        put(EventProperty.ELEMENT_POSITION, mandirEventsRepository.position.toString())
                                        ReelsAnalytics.addReelIds(this, oldReel)
                                        mandirEventsRepository.addTransitionSource(
                                            this,
                                            previousVideoSlot,
                                            oldReel,
                                            if (up) "swipe_up" else "swipe_down"
                                        )
                                        mandirEventsRepository.addCollectionProperties(
                                            this,
                                            previousVideoSlot,
                                            oldReel,
                                            null
                                        )
                                    }

                                    is TransitionContent -> {
                                        put(EventProperty.ELEMENT_TYPE, "Page")
                                        put(EventProperty.ELEMENT_POSITION, mandirEventsRepository.position.toString())
                                        val transitionId = oldContent.collectionId
                                        // ELEMENT_ID is added only when the transition being left
                                        // has a collection id.
                                        if (transitionId != null) {
                                            put(EventProperty.ELEMENT_ID, transitionId)
                                        }
                                        put(EventProperty.REEL_TYPE, "transition")
                                        put(EventProperty.ENTRY_POINT, entryPoint)
                                    }

                                    else -> throw NoWhenBranchMatchedException()
                                }
                            }
                            // The swipe counter was already incremented, so the first swipe
                            // reports 1.
                            tracker.track(ScreenName.STORY, Widget.PAGE, Action.SWIPE, properties)
                        }
                    }
                    if (previousVideoSlot != null) {
                        // lastReel is replaced only when the previous slot holds a reel, so
                        // passing through transition slots keeps it on the last real reel.
                        val previousReel = ReelsAnalytics.reelOf(previousVideoSlot)
                        if (previousReel != null) {
                            mandirEventsRepository.lastReel = previousReel
                        }
                    }
                    // Recorded before the impression, so the next emission measures its swipe
                    // against this slot.
                    mandirEventsRepository.lastSlot = slot
                    val currentReel = ReelsAnalytics.reelOf(slot)
                    if (currentReel != null) {
                        // A fresh impression id is generated only for slots that hold a reel.
                        mandirEventsRepository.impressionId = p6.a_2.t().toString()
                    }
                    if (currentReel != null) {
                        // The pending series id is dropped once a reel from another series, or
                        // from no series, is reached.
                        if (currentReel.series?.id != mandirEventsRepository.pendingSeriesId) {
                            mandirEventsRepository.pendingSeriesId = null
                        }
                    }

                    // Incremented before the impression, so the impression and its position fields
                    // carry the new value.
                    mandirEventsRepository.position++
                    when (newSlotContent) {
                        is ReelContent -> {
                            mandirEventsRepository.trackReelImpression(slot, newSlotContent.reel, false)
                        }

                        is TransitionContent -> {
                            var transitionId = newSlotContent.collectionId
                            // The mode is looked up at the index just before this slot in the
                            // analytics list, with lastReel passed along. It decides
                            // PREVIOUS_COLLECTION_ID below.
                            val previousReelMode = mandirEventsRepository.reelModeAt(
                                mandirEventsRepository.indexOf(slot) - 1,
                                mandirEventsRepository.lastReel
                            )
                            val impressionLog =
                                "\ud83d\udd25 Story_Page_Impression: transition=$transitionId pos=${mandirEventsRepository.position}"
                            val properties = buildMap<EventProperty, Any?> {
                                put(EventProperty.ELEMENT_TYPE, "Page")
                                put(EventProperty.ELEMENT_POSITION, mandirEventsRepository.position.toString())
                                put(EventProperty.SECTION_NAME, "Reel_transition_screen")
                                put(EventProperty.CURRENT_SCREEN, "Bhakti_Reels")
                                put(EventProperty.REEL_TYPE, "transition")
                                put(EventProperty.TRANSITION_TITLE, newSlotContent.transition.title ?: "")
                                // A "mandir_ordered" previous mode replaces any collection id with
                                // a fixed value. Otherwise a null id is reported as "NA".
                                if (previousReelMode == "mandir_ordered") {
                                    transitionId = "mandir_live"
                                } else if (transitionId == null) {
                                    transitionId = "NA"
                                }
                                put(EventProperty.PREVIOUS_COLLECTION_ID, transitionId)
                                put(
                                    EventProperty.TRANSITION_DURATION_S,
                                    ReelsAnalytics.formatDuration(mandirEventsRepository.transitionTimer.elapsedMs)
                                )
                                put(EventProperty.PREVIOUS_REEL_MODE, previousReelMode)
                                put(EventProperty.ENTRY_POINT, entryPoint)
                                put(EventProperty.PREVIOUS_REEL_ID, mandirEventsRepository.lastReel?.id ?: "NA")
                                put(EventProperty.REEL_SESSION_ID, mandirEventsRepository.sessionId)
                                put(EventProperty.POSITION_IN_SESSION, mandirEventsRepository.position.toString())
                            }
                            tracker.track(ScreenName.STORY, Widget.PAGE, Action.IMPRESSION, properties)
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                // 4. VM Tracking
                currentSegmentExpanded.value = false
                // Only reel slots whose reel has a non-null id are passed to the third slot's
                // String callback.
                val reelContent = newSlotContent as? ReelContent
                if (reelContent != null) {
                    val contentId = reelContent.reel?.id
                    if (contentId != null) {
                        (third as (String) -> Unit).invoke(contentId)
                    }
                }
            }

            else -> syncUserProperties(value as LoadState)
        }
    }

    /**
     * Pushes the loaded user's user properties and super properties to analytics.
     */
    private suspend fun syncUserProperties(state: LoadState) {
        // 1. Extract base dependencies
        val repository = first as UserPropertiesSync
        // First holds the sync object that supplies the referral store, tracker, user store and
        // super-property sync.
        val profileDeviceRepository = repository.referralStore
        val analyticsTracker = repository.tracker
        // Only a LoadedState continues. Other states return before anything is sent, although the
        // casts above have already run.
        if (state !is LoadedState) return

        // 2. Resolve Invite ID
        val inviteId = profileDeviceRepository.getReferrerCode() ?: ""
        // state.data must be a UserResponse. Its user may be null, in which case most fields fall
        // back to empty strings, zero or the current time.
        val profile = (state.data as UserResponse).user
        val resolvedUserId = profile?.id?.toString() ?: ""

        // Aliasing and identity sync run only for a non-empty user id.
        if (resolvedUserId.isNotEmpty()) {
            analyticsTracker.client.aliasUser(resolvedUserId)
            IdentitySync.instance.sync(repository.userStore, profileDeviceRepository)
        }

        // 3. Extract event tracking properties
        val analyticsDeviceRepository = second as DeviceInfo
        val analyticsSharedPreferencesRepository = third as AppInfo
        val apkDownloaderManager = fourth as AttributionData
        // Fifth is a phone string used when the profile has no usable phone number.
        val googleInstallReferrerHelper = fifth as String

        // 4. Prepare User Data fields
        val transactions = profile?.transactions
        val transactionsJson = if (transactions != null) {
            transactions.toJsonValue() as JSONObject
        } else {
            JSONObject()
        }
        // A missing balance is reported as the string "0".
        val coinBalance = (profile?.coinBalance ?: 0L).toString()
        // Times are whole seconds since the epoch. With no stored first login date, first and last
        // login share this same value.
        val now = System.currentTimeMillis() / 1000L
        val firstLogin = profile?.firstLoginDate ?: now
        val loginDataJson = JSONObject().apply {
            put("days_active", profile?.daysActive ?: 0L)
            put("login_status", true)
            put("first_login_date", firstLogin)
            put("last_login_date", now)
            put("last_app_open_date", now)
        }

        // 5. Build the base user properties
        val properties: MutableMap<UserProperty, Any?> = mutableMapOf(
            UserProperty.USER_ID to (profile?.id?.toString() ?: ""),
            UserProperty.LANGUAGE to analyticsSharedPreferencesRepository.language,
            UserProperty.ENGLISH_MODE to analyticsSharedPreferencesRepository.englishMode.toString(),
            UserProperty.CONTENT_LANGUAGE to analyticsSharedPreferencesRepository.contentLanguage,
            UserProperty.TRANSACTIONS to transactionsJson,
            UserProperty.COIN_BALANCE to coinBalance,
            UserProperty.INSTALL_DATA to apkDownloaderManager.installData,
            UserProperty.REFERRER_DATA to apkDownloaderManager.referrerData,
            UserProperty.NOTIFICATION_ENABLED to analyticsSharedPreferencesRepository.notificationsEnabled.toString(),
            UserProperty.DEVICE_SEGMENT to analyticsDeviceRepository.deviceSegment,
            UserProperty.LOGIN_DATA to loginDataJson,
            UserProperty.COUNT_ALARM to "0",
            UserProperty.DISTINCT_ID to analyticsDeviceRepository.distinctId,
            UserProperty.GOOGLE_ADVERTISING_ID to analyticsDeviceRepository.advertisingId,
            UserProperty.APP_VERSION to analyticsSharedPreferencesRepository.appVersion,
            UserProperty.APP_BUILD_NUMBER to analyticsSharedPreferencesRepository.buildNumber,
            UserProperty.SYSTEM_ID to analyticsDeviceRepository.distinctId,
            UserProperty.PLATFORM to "Android",
            UserProperty.OS_VERSION to Build.VERSION.RELEASE,
            UserProperty.OS to "Android",
            UserProperty.BRAND to Build.BRAND,
            UserProperty.MANUFACTURER to Build.MANUFACTURER,
            UserProperty.MODEL to Build.MODEL,
            UserProperty.DEVICE_ID to analyticsDeviceRepository.distinctId,
            UserProperty.ANDROID_ID to analyticsDeviceRepository.distinctId,
            UserProperty.HAS_NFC to analyticsDeviceRepository.hasNfc.toString(),
            UserProperty.CARRIER to analyticsDeviceRepository.carrier,
            UserProperty.LAST_STORED_IP to analyticsDeviceRepository.lastStoredIp,
            UserProperty.TOTAL_APP_SESSIONS to analyticsSharedPreferencesRepository.totalSessions,
            UserProperty.TOTAL_APP_SESSION_LENGTH to "0",
            UserProperty.LAST_REFERRAL_BY_USER_CODE to inviteId
        )

        // 6. Conditional fields
        val phoneResolved = profile?.phoneNumber?.takeIf { !it.isBlank() } ?: googleInstallReferrerHelper
        // The profile phone wins unless it is null or blank. If the fallback is also blank,
        // PHONE_NUMBER is left out of the map.
        if (!phoneResolved.isBlank()) {
            properties[UserProperty.PHONE_NUMBER] = phoneResolved
        }
        // Email and name are added only when present and non-blank. Otherwise those keys are
        // absent from the map.
        profile?.email?.takeIf { !it.isBlank() }?.let {
            properties[UserProperty.MAIL_ID] = it
        }
        profile?.name?.takeIf { !it.isBlank() }?.let {
            properties[UserProperty.USER_NAME] = it
        }

        // 7. Build Super Properties
        val superPropertiesSync = repository.superPropertiesSync
        val superTransactions = profile?.transactions
        // Super properties rebuild the transactions, balance and login JSON from the same profile,
        // with a fresh timestamp and an extra days_since_install field.
        val superTransactionsJson = if (superTransactions != null) {
            superTransactions.toJsonValue() as JSONObject
        } else {
            JSONObject()
        }
        val superCoinBalance = (profile?.coinBalance ?: 0L).toString()
        val nowSec = System.currentTimeMillis() / 1000L
        val superFirstLoginSec = profile?.firstLoginDate ?: nowSec
        val superLoginDataJson = JSONObject().apply {
            put("days_active", profile?.daysActive ?: 0L)
            put("login_status", true)
            put("first_login_date", superFirstLoginSec)
            put("last_login_date", nowSec)
            put("last_app_open_date", nowSec)
            // org.json's put with a null value removes the key, so days_since_install is absent
            // when the profile lacks it.
            put("days_since_install", profile?.daysSinceInstall)
        }

        val superProperties = buildMap<SuperProperty, Any?> {
            put(SuperProperty.TRANSACTIONS, superTransactionsJson)
            put(SuperProperty.COIN_BALANCE, superCoinBalance)
            put(SuperProperty.LOGIN_DATA, superLoginDataJson)
            // IS_LOGGED_IN is included only when the login state holds a non-null value.
            val isLoggedInValue = superPropertiesSync.loginState.isLoggedIn.value
            if (isLoggedInValue != null) {
                put(SuperProperty.IS_LOGGED_IN, isLoggedInValue.toString())
            }
        }
        // Super properties are registered before the user properties are set.
        superPropertiesSync.tracker.registerSuperProperties(superProperties)

        // 8. Set user properties
        analyticsTracker.setUserProperties(properties)

        // 9. Separate update for the latest UTM data
        val utmDataJson = apkDownloaderManager.latestUtmData
        // LATEST_UTM_DATA is sent in its own call, after the main property map.
        analyticsTracker.setUserProperties(mapOf(UserProperty.LATEST_UTM_DATA to utmDataJson))
    }
}
