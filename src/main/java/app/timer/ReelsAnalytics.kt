/*
 * Builds reels analytics events and sends them to the tracker. It keeps mutable session state that
 * the caller updates and that every event reads: current slot, position, fullscreen and mute
 * flags, FTUX flags and the drawer collection. The public log methods turn UI actions into
 * sendStoryClick, sendBackClick or bottomsheet sends. Each send fills an EventBuilder, adds shared
 * fields through putReelProps, putStoryProps or putEndsView, and calls tracker.track. Per-slot
 * timing comes from an ElapsedTimer map keyed by slot id. A tooltip start is paired with a later
 * completion or dismissal by section. logCollectionOpened must run before
 * logCollectionReelSelected, because the selection indexes into the reels that the opening stored.
 */
package app.timer

import analytics4.AnalyticsTracker
import event.EventBuilder
import app.ids.IdGenerator
import app.reels.Reel
import app.reels.ReelPrompt
import app.reels.ReelsConfig
import app.reels3.Item as ReelItem
import app.reels3.ReelsReaction
import app.reels3.ReelsSlot
import app.reels3.Transition as TransitionItem
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlin.time.TimeMark
import kotlin.time.TimeSource

/**
 * Stateful emitter for reels analytics events.
 */
class ReelsAnalytics(
    private val tracker: AnalyticsTracker,
    entryPoint: String,
    initialSlot: ReelsSlot,
    private val config: ReelsConfig,
    private val isSlotCached: Boolean,
    private val slots: () -> List<ReelsSlot>
) {
    // ── Mutable session state ────────────────────────────────────────
    var currentSlot: ReelsSlot? = null
    var isActive = false
    var previousReel: Reel? = null
    /**
     * Reported as ELEMENT_POSITION, STORY_POSITION and POSITION_IN_SESSION, so the caller must
     * update it before sending for a new reel.
     */
    var position = 0
    var lastPosition = 0
    /**
     * Written by logFullscreenToggle and logMuteToggle and read into every event built by
     * putReelProps.
     */
    var isFullscreen = false
    var isMuted = false
    var isFtuxTooltipActive = false
    // Either flag marks the FTUX as active in reel events.
    var isFtuxActive = false

    /** Collection id set when a reel is picked from the bottomsheet drawer. null = coming from main flow. */
    var drawerCollectionId: String? = null

    // ── Immutable session identity ───────────────────────────────────
    private val sessionId = IdGenerator.newId().toString()
    /**
     * A blank entry point counts as "shared_link", so it also drives the serve reason,
     * SHARED_FROM_COLLECTION and sourceName below.
     */
    private val entryPoint = entryPoint.ifBlank { "shared_link" }
    private val initialSlotId = initialSlot.id
    /**
     * True only for shared-link sessions whose first slot holds a reel with a collection; a first
     * slot that is not a reel gives false because reelFromSlot returns null.
     */
    private val sharedFromCollection = this.entryPoint == "shared_link" && reelFromSlot(initialSlot)?.collection != null
    /**
     * Default mode that reelMode reports when no transition lies ahead of the slot.
     */
    private val sourceName = when (this.entryPoint) {
        "shared_link" -> if (reelFromSlot(initialSlot)?.collection != null) "collection" else "random"
        "mandir_chip" -> "mandir_ordered"
        "home_bundle" -> "collection"
        else -> "random"
    }

    // Identifier of the current reel view; "NA" until one is assigned.
    var reelViewId = "NA"

    // ── Per-slot tracking state ──────────────────────────────────────
    private val sessionStates = mutableMapOf<Long, ElapsedTimer>()
    /**
     * Maps a tooltip section to its step name and the monotonic mark taken when it started, so
     * each section has at most one pending tooltip.
     */
    private val pendingTooltips = mutableMapOf<String, Pair<String, TimeMark>>()

    /**
     * Creates the timer on first access and returns the same instance afterwards, so updates made
     * through it show up in later events for that slot; entries are never removed.
     */
    fun getSessionState(slotId: Long): ElapsedTimer =
        sessionStates.getOrPut(slotId) { ElapsedTimer() }

    /**
     * Searches the supplier's current list by id on every call and returns -1 for a null slot or
     * one that is no longer present.
     */
    fun slotIndex(slot: ReelsSlot?): Int =
        slot?.let { s -> slots().indexOfFirst { it.id == s.id } } ?: -1

    // ── Shared helpers ───────────────────────────────────────────────

    fun reelMode(index: Int, reel: Reel?): String {
        // A negative index, such as -1 from slotIndex, is clamped to 0, so the whole list is
        // checked for transitions.
        val remaining = slots().drop(index.coerceAtLeast(0))
        val hasTransition = remaining.any { it.page is TransitionItem }
        // Example: slots [reel A, reel B, transition] with index 1 leaves [B, transition], so the
        // base is "random" whatever the entry point.
        val base = if (hasTransition) "random" else sourceName
        val drawer = drawerCollectionId
        // The drawer override applies only while the reel belongs to the collection picked in the
        // drawer; other reels keep the base mode.
        if (drawer == null || reel?.collection?.id != drawer) return base
        // Example: base "random", drawer "c1", reel in c1 gives "collection_from_random"; any
        // other base gives "collection".
        return if (base == "random") "collection_from_random" else "collection"
    }

    // ── Public send methods ──────────────────────────────────────────

    fun sendPageImpression(slot: ReelsSlot, reel: Reel, comingFromBackground: Boolean) {
        val msg = "\uD83D\uDD25 Story_Page_Impression: reel=${reel.reelId} pos=$position resume=$comingFromBackground"
        val properties = EventBuilder().apply {
            put(EventProperty.ELEMENT_TYPE, "video")
            put(EventProperty.ELEMENT_POSITION, position.toString())
            putReelIds(reel)
            put(EventProperty.ELEMENT_DETAILS, reelDetails(reel))
            put(EventProperty.SECTION_NAME, "Reels")
            put(EventProperty.CURRENT_SCREEN, "Bhakti_Reels")
            put(EventProperty.SELECTED_GOD_ELEMENT_NAME, "Default")
            put(EventProperty.SELECTED_GOD_ID, "default")
            put(EventProperty.BACKGROUND_RESUME, comingFromBackground.toString())
            if (this@ReelsAnalytics.entryPoint == "shared_link")
                put(EventProperty.SHARED_FROM_COLLECTION, sharedFromCollection.toString())
            put(EventProperty.MONETISATION_EVERY_N, config.monetisationEveryN.toString())
            // A fresh impression reports playback at 0 s; a background resume passes null, so
            // putReelProps falls back to the timer's elapsedMs.
            putReelProps(slot, reel, when { !comingFromBackground -> 0L; else -> null })
        }.build()
        tracker.track(ScreenName.STORY, Widget.PAGE, Action.IMPRESSION, properties)
    }

    fun sendBackClick(slot: ReelsSlot, isMinimize: Boolean) {
        // Slots that do not hold a reel produce no event.
        val reel = reelFromSlot(slot) ?: return
        val msg = "\uD83D\uDD25 Story_Back_Click: reel=${reel.reelId} minimise=$isMinimize"
        val properties = EventBuilder().apply {
            put(EventProperty.ELEMENT_TYPE, "Icon")
            putReelIds(reel)
            put(EventProperty.SECTION_NAME, "top_bar")
            put(EventProperty.CURRENT_SCREEN, "Bhakti_Reels")
            put(EventProperty.CLICK_TYPE, if (isMinimize) "Minimise" else "Back")
            // Minimise wins over back; a real back goes to the previous screen only when the slot
            // was cached.
            put(EventProperty.BACK_DESTINATION, if (isMinimize) "minimise" else if (isSlotCached) "previous_screen" else "app_default_landing")
            putStoryProps(reel)
            // Only a real back ends the view; a minimise carries no ends-view fields.
            if (!isMinimize) putEndsView(slot, reel, "back")
            putReelProps(slot, reel, null)
        }.build()
        tracker.track(ScreenName.STORY, Widget.BACK, Action.CLICK, properties)
    }

    fun sendStoryClick(
        slot: ReelsSlot,
        elementName: String,
        sectionName: String,
        details: JsonObject? = null,
        exitType: String? = null
    ) {
        val reel = reelFromSlot(slot) ?: return
        val msg = "\uD83D\uDD25 Story_Section_Click: element=$elementName reel=${reel.reelId}"
        val properties = EventBuilder().apply {
            put(EventProperty.ELEMENT_TYPE, "Icon")
            put(EventProperty.ELEMENT_POSITION, position.toString())
            reel.reelId?.let { put(EventProperty.ELEMENT_ID, it) }
            put(EventProperty.ELEMENT_NAME, elementName)
            put(EventProperty.ELEMENT_DETAILS, reelDetails(reel, details))
            put(EventProperty.SECTION_NAME, sectionName)
            put(EventProperty.CLICK_TYPE, "engagement_widget")
            put(EventProperty.CURRENT_SCREEN, "Bhakti_Reels")
            putStoryProps(reel)
            // The next slot is found by position in the current list; there is none when the slot
            // is missing or last.
            val nextSlot = slotIndex(slot).takeIf { it >= 0 }?.let { slots().getOrNull(it + 1) }
            // Ends-view fields and NEXT_DESTINATION are added only when the caller gives an exit
            // type and a following slot exists, so an exit click on the last slot records no exit.
            if (exitType != null && nextSlot != null) {
                putEndsView(slot, reel, exitType)
                // A following transition takes precedence over the other cases.
                put(EventProperty.NEXT_DESTINATION, when {
                    nextSlot.page is TransitionItem -> "transition"
                    slot.page is TransitionItem -> "random_resume"
                    else -> "next_reel"
                })
            }
            putReelProps(slot, reel, null)
        }.build()
        tracker.track(ScreenName.STORY, Widget.SECTION, Action.CLICK, properties)
    }

    fun sendBottomsheetClick(slot: ReelsSlot, collectionReels: List<Reel>, clickType: String, clicked: Reel) {
        val reel = reelFromSlot(slot) ?: return
        val msg = "\uD83D\uDD25 Story_Bottomsheet_Click: click=$clickType reel=${clicked.reelId}"
        val baseProperties = bottomsheetProps(slot, reel, collectionReels)
        val clickProperties = EventBuilder().apply {
            put(EventProperty.CLICK_TYPE, clickType)
            clicked.reelId?.let { put(EventProperty.CLICK_REEL_ID, it) }
            clicked.title?.let { put(EventProperty.CLICK_REEL_NAME, it) }
            // Re-selecting the reel that is already playing does not end its view.
            if (clickType == "reel" && clicked.reelId != reel.reelId)
                putEndsView(slot, reel, "sheet_select")
        }.build()
        tracker.track(ScreenName.STORY, Widget.BOTTOMSHEET, Action.CLICK, baseProperties + clickProperties)
        // Set after tracking, so this click still reports the earlier entry point; later events
        // report "Bottomsheet_drawer" and get the reelMode override. A clicked reel without a
        // collection resets this to null.
        if (clickType == "reel") drawerCollectionId = clicked.collection?.id
    }

    /**
     * A transition page has no reel, so only basic fields and the previous reel id are sent,
     * without reel properties.
     */
    fun sendTransitionBack(item: TransitionItem) {
        val msg = "\uD83D\uDD25 Story_Back_Click: transition=${item.collectionId}"
        val properties = EventBuilder().apply {
            put(EventProperty.ELEMENT_TYPE, "Icon")
            item.collectionId?.let { put(EventProperty.ELEMENT_ID, it) }
            put(EventProperty.SECTION_NAME, "top_bar")
            put(EventProperty.CURRENT_SCREEN, "Reels_Transition")
            put(EventProperty.CLICK_TYPE, "Back")
            put(EventProperty.BACK_DESTINATION, if (isSlotCached) "previous_screen" else "app_default_landing")
            put(EventProperty.REEL_TYPE, "transition")
            put(EventProperty.ENTRY_POINT, this@ReelsAnalytics.entryPoint)
            put(EventProperty.PREVIOUS_REEL_ID, previousReel?.reelId ?: "NA")
        }.build()
        tracker.track(ScreenName.STORY, Widget.BACK, Action.CLICK, properties)
    }

    // ── Reel screen actions ──────────────────────────────────────────

    /** The reels of the collection sheet last opened, which its reel selections index into. */
    private var sheetReels: List<Reel> = emptyList()

    fun logPlayPauseTap(slot: ReelsSlot, paused: Boolean) =
        sendStoryClick(slot, if (paused) "pause" else "play", "video")

    /**
     * Both positions are sent as seconds truncated to tenths through formatSeconds.
     */
    fun logSeek(slot: ReelsSlot, fromMs: Long, toMs: Long) =
        sendStoryClick(slot, "seek", "seekbar", buildJsonObject {
            put("seek_from_s", formatSeconds(fromMs))
            put("seek_to_s", formatSeconds(toMs))
        })

    fun logBackClick(slot: ReelsSlot) = sendBackClick(slot, false)

    /**
     * The flag is updated before sending, so this click's IS_FULLSCREEN already shows the new
     * state.
     */
    fun logFullscreenToggle(slot: ReelsSlot, fullscreen: Boolean) {
        isFullscreen = fullscreen
        sendStoryClick(slot, if (fullscreen) "fullscreen" else "exit_fullscreen", "top_bar")
    }

    fun logFullscreenExit(slot: ReelsSlot) = logFullscreenToggle(slot, false)

    /**
     * The flag is updated before sending, so this click's IS_MUTED already shows the new state.
     */
    fun logMuteToggle(slot: ReelsSlot, muted: Boolean) {
        isMuted = muted
        sendStoryClick(slot, if (muted) "mute" else "unmute", "top_bar")
    }

    /**
     * The reaction enum's name, lowercased, is the element name.
     */
    fun logReaction(slot: ReelsSlot, reaction: ReelsReaction) =
        sendStoryClick(slot, reaction.name.lowercase(), "engagement_widget")

    fun logShareClick(slot: ReelsSlot) = sendStoryClick(slot, "Share", "engagement_section")

    /**
     * These two pass an exit type, so they can end the view when a slot follows.
     */
    fun logCtaClick(slot: ReelsSlot) = sendStoryClick(slot, "cta", "cta", exitType = "cta")

    fun logNextReelClick(slot: ReelsSlot) = sendStoryClick(slot, "Next_reel", "engagement_section", exitType = "next_reel")

    /**
     * A prompt without text is sent as an empty string.
     */
    fun logPromptClick(slot: ReelsSlot, prompt: ReelPrompt) =
        sendStoryClick(slot, "prompt", "prompts", buildJsonObject { put("prompt", prompt.text ?: "") })

    fun logCollectionClick(slot: ReelsSlot) = sendStoryClick(slot, "collection_strip", "engagement_section")

    fun logCollectionOpened(slot: ReelsSlot, collectionReels: List<Reel>) {
        // Stored before the reel check, so a later selection can index the sheet even when no
        // impression was sent.
        sheetReels = collectionReels
        val reel = reelFromSlot(slot) ?: return
        tracker.track(ScreenName.STORY, Widget.BOTTOMSHEET, Action.IMPRESSION, bottomsheetProps(slot, reel, collectionReels))
    }

    /** A reel picked in the collection sheet, by its [index] in the sheet's reels. */
    fun logCollectionReelSelected(slot: ReelsSlot, index: Int) {
        // An index outside the stored sheet list is ignored.
        val clicked = sheetReels.getOrNull(index) ?: return
        sendBottomsheetClick(slot, sheetReels, "reel", clicked)
    }

    // ── Onboarding tooltips ──────────────────────────────────────────

    fun startTooltip(section: String, step: String) {
        // A repeated start for the same section is ignored; the first mark is kept and no second
        // impression is sent.
        if (section in pendingTooltips) return
        val mark = TimeSource.Monotonic.markNow()
        pendingTooltips[section] = step to mark
        // The impression has no mark, so it carries no elapsed time.
        sendTooltip(Action.IMPRESSION, section, step, null) {}
    }

    fun completeTooltip(section: String) {
        // Removing the entry makes completion or dismissal happen once per start; unknown sections
        // are ignored.
        val (element, mark) = pendingTooltips.remove(section) ?: return
        sendTooltip(Action.CLICK, section, element, mark) { put(EventProperty.CLICK_TYPE, "got_it") }
        // The success event uses the section itself as element name, unlike the click that uses
        // the stored step.
        sendTooltip(Action.SUCCESS, section, section, mark) {}
    }

    fun dismissTooltip(section: String) {
        val (element, mark) = pendingTooltips.remove(section) ?: return
        sendTooltip(Action.DISMISS, section, element, mark) { put(EventProperty.CLICK_TYPE, "dismiss") }
    }

    private fun sendTooltip(
        action: Action, section: String, element: String,
        mark: TimeMark?, extras: EventBuilder.() -> Unit
    ) {
        // Reads currentSlot, which the caller must set; when it is null or not a reel, the reel
        // and collection ids are left out.
        val slot = currentSlot
        val reel = slot?.let { reelFromSlot(it) }
        val msg = "\uD83D\uDD25 Onboarding_Tooltip_${action.value}: section=$section element=$element"
        val properties = EventBuilder().apply {
            put(EventProperty.ELEMENT_TYPE, "Widget")
            put(EventProperty.ELEMENT_NAME, element)
            put(EventProperty.ELEMENT_POSITION, "1")
            put(EventProperty.SECTION_NAME, section)
            put(EventProperty.CURRENT_SCREEN, "Bhakti_Reels")
            put(EventProperty.ENTRY_POINT, if (drawerCollectionId != null) "Bottomsheet_drawer" else this@ReelsAnalytics.entryPoint)
            reel?.reelId?.let { put(EventProperty.ELEMENT_ID, it) }
            if (section == "collection_ftux") reel?.collection?.id?.let { put(EventProperty.COLLECTION_ID, it) }
            // Milliseconds since startTooltip took the mark.
            mark?.let { put(EventProperty.TIME_SINCE_ONBOARDING_START, it.elapsedNow().inWholeMilliseconds.toString()) }
            extras()
        }.build()
        tracker.track(ScreenName.ONBOARDING, Widget.TOOLTIP, action, properties)
    }

    // ── Private helpers ──────────────────────────────────────────────

    private fun EventBuilder.putReelProps(slot: ReelsSlot, reel: Reel, positionMs: Long?) {
        val st = getSessionState(slot.id)
        // Prefers the timer's duration when positive, then the media duration, then 0.
        val duration = st.durationMs.takeIf { it > 0 } ?: reel.media?.durationMs ?: 0L
        val c = reel.collection; val t = reel.tags
        val prevCollectionId = previousReel?.collection?.id
        put(EventProperty.REEL_MODE, reelMode(slotIndex(slot), reel))
        put(EventProperty.ENTRY_POINT, if (drawerCollectionId != null) "Bottomsheet_drawer" else this@ReelsAnalytics.entryPoint)
        put(EventProperty.COLLECTION_ID, c?.id ?: "NA"); put(EventProperty.COLLECTION_NAME, c?.title ?: "NA")
        put(EventProperty.REEL_TYPE, if (reel.hasMonetisationCta) "monetisation" else "content")
        put(EventProperty.SERVICE_TYPE, if (reel.hasMonetisationCta) reel.cta?.serviceType ?: "NA" else "NA")
        put(EventProperty.REEL_DEITY, t?.get("deity") ?: "NA"); put(EventProperty.REEL_THEME, t?.get("theme") ?: "NA")
        put(EventProperty.PREVIOUS_REEL_ID, previousReel?.reelId ?: "NA")
        // The initial slot of a shared-link session is checked first. Otherwise, a reel with the
        // same non-null collection as the previous reel gives "collection_next"; for example, both
        // reels in "c1".
        put(EventProperty.SERVE_REASON, when {
            slot.id == initialSlotId && this@ReelsAnalytics.entryPoint == "shared_link" -> "shared_link"
            c?.id != null && c.id == prevCollectionId -> "collection_next"
            else -> "NA"
        })
        // Either flag being set reports FTUX as active.
        put(EventProperty.IS_FTUX_ACTIVE, (isFtuxActive || isFtuxTooltipActive).toString())
        put(EventProperty.REEL_DURATION_S, formatSeconds(duration))
        put(EventProperty.PLAYBACK_POSITION_S, formatSeconds(positionMs ?: st.elapsedMs))
        put(EventProperty.IS_MUTED, isMuted.toString()); put(EventProperty.IS_FULLSCREEN, isFullscreen.toString())
        put(EventProperty.REEL_SESSION_ID, sessionId); put(EventProperty.REEL_VIEW_ID, reelViewId)
        put(EventProperty.POSITION_IN_SESSION, position.toString())
    }

    private fun EventBuilder.putStoryProps(reel: Reel) {
        put(EventProperty.STORY_POSITION, position.toString())
        reel.reelId?.let { put(EventProperty.STORY_ID, it) }
        put(EventProperty.STORY_TYPE, "reel")
    }

    private fun EventBuilder.putEndsView(slot: ReelsSlot, reel: Reel, exitType: String) {
        val st = getSessionState(slot.id)
        // Time on screen is measured from the timer's startMs to its clock now, apart from the
        // accumulated play time.
        val now = st.clock()
        val playTime = st.accumulatedMs
        val timeOnScreen = now - st.startMs
        put(EventProperty.ENDS_VIEW, "true")
        put(EventProperty.EXIT_TYPE, exitType)
        put(EventProperty.PLAY_TIME, formatSeconds(playTime))
        put(EventProperty.TIME_ON_SCREEN_S, formatSeconds(timeOnScreen))
        // A reel counts as completed from 90 percent maximum progress: 92 gives "true", 89 gives
        // "false".
        put(EventProperty.COMPLETED, (st.progress >= 90).toString())
        // CTA visibility applies only to monetisation reels and follows whether playback ended;
        // other reels report "NA".
        put(EventProperty.CTA_SHOWN, if (reel.hasMonetisationCta) st.hasEnded.toString() else "NA")
        put(EventProperty.WAS_PRELOADED, st.wasPreloaded.toString())
        put(EventProperty.LOOP_COUNT, st.loopCount.toString())
        put(EventProperty.MAX_PROGRESS_PCT, st.progress.toString())
        put(EventProperty.CTA_DELAY_S, formatSeconds(config.ctaDelayMs))
        put(EventProperty.PAGE_LOAD_TIME_MS, st.initializeDuration?.toString() ?: "NA")
        put(EventProperty.REBUFFER_COUNT, st.bufferingCount.toString())
        // An ongoing buffering spell is added up to now: a total of 1200 ms with a spell that
        // started 300 ms ago gives 1500.
        put(EventProperty.REBUFFER_MS, (st.totalBufferingTime + (st.bufferingStartTime?.let { now - it } ?: 0L)).toString())
        put(EventProperty.FAILURE_REASON, st.errorMessage ?: "none")
    }

    /**
     * Shared by the bottomsheet impression and click, so both carry the same reel, sheet and
     * session fields.
     */
    private fun bottomsheetProps(slot: ReelsSlot, reel: Reel, allReels: List<Reel>) = EventBuilder().apply {
        put(EventProperty.ELEMENT_TYPE, "Bottomsheet")
        put(EventProperty.ELEMENT_POSITION, position.toString())
        putReelIds(reel)
        put(EventProperty.ELEMENT_DETAILS, reelDetails(reel, buildJsonObject {
            put("number_of_reels", allReels.size)
            // Reels without a title are left out of the names but still counted in
            // number_of_reels.
            put("reel_names", allReels.mapNotNull { it.title }.joinToString(","))
        }))
        put(EventProperty.SECTION_NAME, "Bottomsheet")
        put(EventProperty.CURRENT_SCREEN, "Bhakti_Reels")
        put(EventProperty.BACKGROUND_RESUME, "false")
        if (this@ReelsAnalytics.entryPoint == "shared_link") put(EventProperty.SHARED_FROM_COLLECTION, sharedFromCollection.toString())
        put(EventProperty.MONETISATION_EVERY_N, config.monetisationEveryN.toString())
        putReelProps(slot, reel, null)
    }.build()

    companion object {
        private fun formatSeconds(ms: Long): String {
            // Integer division truncates to tenths before the double conversion: 1234 ms gives 12
            // and then "1.2", and 59 ms gives "0.0".
            val d = ms / 100 / 10.0
            return d.toString()
        }

        // Returns null for any page that is not a reel item, such as a transition.
        fun reelFromSlot(slot: ReelsSlot): Reel? = (slot.page as? ReelItem)?.reel

        private fun EventBuilder.putReelIds(reel: Reel) {
            reel.reelId?.let { put(EventProperty.ELEMENT_ID, it) }
            // Blank titles are not sent as the element name.
            reel.title?.takeIf { it.isNotBlank() }?.let { put(EventProperty.ELEMENT_NAME, it) }
        }

        // Missing ids and titles become "", and missing stats and duration become 0. The extra
        // keys are written last, so an extra key with a built-in name replaces that value.
        fun reelDetails(reel: Reel, extra: JsonObject? = null): JsonObject = buildJsonObject {
            put("reel_id", reel.reelId ?: ""); put("reel_name", reel.title ?: "")
            put("om", reel.stats?.om?.count ?: 0L)
            put("likes", reel.stats?.heart?.count ?: 0L)
            put("pray", reel.stats?.pray?.count ?: 0L)
            put("WA_share", reel.stats?.share?.count ?: 0L)
            put("reel_duration", formatSeconds(reel.media?.durationMs ?: 0L))
            extra?.forEach { (k, v) -> put(k, v) }
        }
    }
}
