/*
 * Turns each Mandir screen interaction into one widget event on the analytics tracker under
 * ScreenName.MANDIR. Every MandirEvents report except page entry and exit goes through send, which
 * always fills the element type and name and then appends extra pairs such as the god id, a
 * position and the running tools joined by commas. Page entry and exit go through a new
 * MandirAnalytics that wraps the same tracker. TourEvents does the same for the guided tour's
 * tooltip and adds the milliseconds elapsed since a time mark that the caller keeps.
 */
package events

import analytics.mandir.MandirAnalytics
import analytics4.AnalyticsTracker
import app.mandir2.PhotoDarshanComponent
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import kotlin.time.Duration
import kotlin.time.TimeSource
import mandir.network.response.God
import tour.TourState

/**
 * The mandir home's events (MandirScreen): each is one event on the Mandir screen, named by its
 * element type, with the god, darshan or tool it concerns and the tools running at the time.
 */
class MandirEvents(private val analytics: AnalyticsTracker) {

    /**
     * A null name is sent as an empty string. The extras come after the two fixed keys, so an
     * extra that repeats one of those keys replaces it in the map.
     */
    private fun send(widget: Widget, action: Action, type: String, name: String?, vararg extra: Pair<EventProperty, Any?>) {
        analytics.trackWidget(
            ScreenName.MANDIR, widget, action,
            mapOf(EventProperty.ELEMENT_TYPE to type, EventProperty.ELEMENT_NAME to name.orEmpty(), *extra),
        )
    }

    /**
     * Joins in the set's iteration order, so {"bell", "conch"} gives "bell,conch" and an empty set
     * gives an empty section name.
     */
    private fun tools(active: Set<String>) = EventProperty.SECTION_NAME to active.joinToString(",")

    /**
     * A null god gives an empty id.
     */
    private fun godOf(god: God?) = EventProperty.GOD_ID to god?.id.orEmpty()

    // The page's entry and exit are the first commit's MandirAnalytics reports (the decompiled ReleaseScopeContinuation,
    // and TimedValueDisposable with the time since the page opened and the exit type).
    fun trackScreenViewed() = MandirAnalytics(analytics).trackPageEntry()

    /**
     * Only whole milliseconds are reported: 1.5 s becomes 1500, and 999 µs becomes 0.
     */
    fun trackScreenExited(time: Duration, reason: String) =
        MandirAnalytics(analytics).trackPageExit(time.inWholeMilliseconds, reason)

    /**
     * The position field carries the counts as bells/conches, so 3 bell rings and 1 conch blow
     * give "3/1".
     */
    fun trackGodSwiped(god: God, bellRings: Int, conchBlows: Int) =
        send(Widget.GOD, Action.SWIPE, "God_swipe", god.name, godOf(god), EventProperty.ELEMENT_POSITION to "$bellRings/$conchBlows")

    fun trackPlaceholderShown(active: Set<String>) = send(Widget.GOD, Action.IMPRESSION, "Placeholder_god", null, tools(active))

    /**
     * Named by the darshan id, not the god. Position is page/godCount, so page 2 of 5 gods gives
     * "2/5".
     */
    fun trackDarshanViewed(darshan: PhotoDarshanComponent, god: God?, page: Int, godCount: Int) =
        send(Widget.GOD, Action.IMPRESSION, "Darshan", darshan.id, godOf(god), EventProperty.ELEMENT_POSITION to "$page/$godCount")

    fun trackGodsLoaded(time: Duration) =
        send(Widget.PAGE, Action.SUCCESS, "Gods_load", null, EventProperty.DURATION to time.inWholeMilliseconds)

    /**
     * Success and failure share the Gods_load type and differ only in the action; both carry the
     * load time in milliseconds.
     */
    fun trackGodsFailed(time: Duration) =
        send(Widget.PAGE, Action.FAILED, "Gods_load", null, EventProperty.DURATION to time.inWholeMilliseconds)

    /**
     * The compact flag only switches the element type between Gods_compact and Gods, and a null
     * darshan leaves the name empty.
     */
    fun trackGodsShown(god: God?, darshan: PhotoDarshanComponent?, compact: Boolean, active: Set<String>) =
        send(Widget.GOD, Action.IMPRESSION, if (compact) "Gods_compact" else "Gods", darshan?.id, godOf(god), tools(active))

    /**
     * The coin count travels as the element name, so 10 coins gives "10".
     */
    fun trackCoinsEarned(coins: Int, active: Set<String>) =
        send(Widget.PAGE, Action.SUCCESS, "Coins_earned", coins.toString(), tools(active))

    fun trackOfferingShown(darshan: PhotoDarshanComponent?, god: God?, index: Int, active: Set<String>) =
        send(Widget.GOD, Action.IMPRESSION, "Offering", darshan?.id, godOf(god), EventProperty.ELEMENT_POSITION to index, tools(active))

    fun trackGodClicked(god: God, active: Set<String>) = send(Widget.GOD, Action.CLICK, "God", god.name, godOf(god), tools(active))

    /**
     * Start and stop share the Aarti type, and the position holds the thali Boolean; only the
     * start names the darshan.
     */
    fun trackAartiStarted(darshan: PhotoDarshanComponent?, active: Set<String>, thaliEnabled: Boolean) =
        send(Widget.GOD, Action.STARTED, "Aarti", darshan?.id, EventProperty.ELEMENT_POSITION to thaliEnabled, tools(active))

    fun trackAartiStopped(active: Set<String>, thaliEnabled: Boolean) =
        send(Widget.GOD, Action.ENDED, "Aarti", null, EventProperty.ELEMENT_POSITION to thaliEnabled, tools(active))

    /**
     * The offering is named by its toString, so its class decides what text reaches analytics.
     */
    fun trackOfferingToggled(offering: Any, index: Int, god: God?, active: Set<String>) =
        send(Widget.GOD, Action.CLICK, "Offering_toggle", offering.toString(), godOf(god), EventProperty.ELEMENT_POSITION to index, tools(active))

    fun trackOfferingSelected(offering: Any, index: Int, god: God?, darshan: PhotoDarshanComponent?) =
        send(Widget.GOD, Action.CLICK, "Offering_select", darshan?.id, godOf(god), EventProperty.ELEMENT_POSITION to index)

    fun trackOfferingDetailsOpened(offering: Any, index: Int, god: God?) =
        send(Widget.GOD, Action.OPEN, "Offering_details", null, godOf(god), EventProperty.ELEMENT_POSITION to index)

    /**
     * fromSheet picks Tool_sheet or Tool, and the position field carries whether music is playing.
     */
    fun trackToolClicked(toolId: String, fromSheet: Boolean, god: God?, darshan: PhotoDarshanComponent?, musicPlaying: Boolean) =
        send(Widget.GOD, Action.CLICK, if (fromSheet) "Tool_sheet" else "Tool", toolId, godOf(god), EventProperty.ELEMENT_POSITION to musicPlaying)

    /**
     * The only report here sent under the GOD_SELECTION widget.
     */
    fun trackGodTabClicked(god: God, page: Int) =
        send(Widget.GOD_SELECTION, Action.CLICK, "God_tab", god.name, godOf(god), EventProperty.ELEMENT_POSITION to page)

    fun trackBackClicked(active: Set<String>) = send(Widget.PAGE, Action.CLICK, "Back", null, tools(active))

    fun trackSearchClicked(god: God?, darshan: PhotoDarshanComponent?, active: Set<String>) =
        send(Widget.PAGE, Action.CLICK, "Search", darshan?.id, godOf(god), tools(active))

    fun trackProfileClicked(active: Set<String>) = send(Widget.PAGE, Action.CLICK, "Profile", null, tools(active))

    /**
     * The item's toString is its name; this and the two tool-sheet reports after it send only the
     * name and the running tools.
     */
    fun trackToolSheetItemClicked(item: Any, config: Any?, state: Any?, active: Set<String>) =
        send(Widget.GOD, Action.CLICK, "Tool_sheet_item", item.toString(), tools(active))

    fun trackToolSheetAction(toolId: String, state: Any?, active: Set<String>) =
        send(Widget.GOD, Action.CLICK, "Tool_sheet_action", toolId, tools(active))

    fun trackToolSheetProfile(toolId: String, state: Any?, active: Set<String>) =
        send(Widget.GOD, Action.CLICK, "Tool_sheet_profile", toolId, tools(active))
}

/** The guided tour's events on the Mandir screen: each step shown, acted on, closed, and the end. */
class TourEvents(private val analytics: AnalyticsTracker) {

    /**
     * Every tooltip event has the same four properties. The duration is read when send runs, so it
     * measures up to this report.
     */
    private fun send(action: Action, type: String, name: String, since: TimeSource.Monotonic.ValueTimeMark, position: String) {
        analytics.trackWidget(
            ScreenName.MANDIR, Widget.ONBOARDING_TOOLTIP, action,
            mapOf(
                EventProperty.ELEMENT_TYPE to type,
                EventProperty.ELEMENT_NAME to name,
                EventProperty.ELEMENT_POSITION to position,
                EventProperty.DURATION to since.elapsedNow().inWholeMilliseconds,
            ),
        )
    }

    /**
     * The type comes from the step's id, while the action and close reports use the caller's
     * action or reason string as their type.
     */
    fun trackStepShown(step: TourState.Step, label: String, progress: String, since: TimeSource.Monotonic.ValueTimeMark) =
        send(Action.IMPRESSION, step.step.id, label, since, progress)

    fun trackStepAction(step: TourState.Step, label: String, progress: String, since: TimeSource.Monotonic.ValueTimeMark, action: String) =
        send(Action.CLICK, action, label, since, progress)

    fun trackStepClosed(step: TourState.Step, label: String, progress: String, since: TimeSource.Monotonic.ValueTimeMark, reason: String) =
        send(Action.DISMISS, reason, label, since, progress)

    /**
     * The finished tour sends its summary as the name and an empty position.
     */
    fun trackCompleted(finished: TourState.Finished, since: TimeSource.Monotonic.ValueTimeMark) =
        send(Action.SUCCESS, "Tour_completed", finished.summary, since, "")
}
