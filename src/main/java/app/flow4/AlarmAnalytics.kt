/*
 * Builds and sends the alarm screen's analytics events. Each method makes one call to
 * tracker.trackWidget with a screen, widget and action, and fills that event's properties in the
 * trailing block through put. The methods share no state beyond the two constructor values, so
 * they can be called in any order. Every method adds previousScreen to its event when it is not
 * null. Permission events are sent under ScreenName.APP and the others under ScreenName.ALARM. The
 * methods are public and inline, so Kotlin requires the fields they read to be marked
 * @PublishedApi internal.
 */
package app.flow4

import analytics4.AnalyticsTracker
import analytics4.EventAction
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget

/**
 * Alarm screen analytics tracker.
 *
 * Handles all analytics tracking for:
 * - Permission flow CTA/Dismiss/Impressions, and its result on return from settings
 * - Back button clicks
 * - Day selection (daily repeat toggle)
 * - Alarm time swipes
 * - Alarm widget clicks
 * - Popular song clicks and the popular songs' load failure
 */
class AlarmAnalytics(
    @PublishedApi internal val tracker: AnalyticsTracker,
    @PublishedApi internal val previousScreen: String?
) {
    // ── Permission flow events ─────────────────────────────────────────────

    /**
     * Permission flow CTA — widget PERMISSION, action click
     */
    inline fun trackPermissionCta(
        navigationTab: String,
        permissionName: String
    ) {
        // Permission events go under ScreenName.APP while CURRENT_SCREEN is still the string
        // "Alarm", so the event's screen and its current screen property differ. The same holds
        // for the other three permission methods.
        tracker.trackWidget(
            screen = ScreenName.APP,
            widget = Widget.PERMISSION,
            action = Action.CLICK
        ) {
            // Click events take their ACTION_TYPE string from EventAction.CLICKED, while the
            // dismiss, impression, result and failure events reuse the value of the Action passed
            // to trackWidget.
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            put(EventProperty.ELEMENT_TYPE, "Bottomsheet")
            put(EventProperty.ELEMENT_NAME, permissionName)
            put(EventProperty.SECTION_NAME, "Bottomsheet")
            put(EventProperty.CURRENT_SCREEN, "Alarm")
            put(EventProperty.NAVIGATION_TAB, navigationTab)
            // CLICK_TYPE is what tells CTA events from Dismiss events, which otherwise share
            // widget, element and section values; impressions and results carry no CLICK_TYPE at
            // all.
            put(EventProperty.CLICK_TYPE, "CTA")
            // Added only when the class was built with a non-null previousScreen; with null the
            // key is left out, as in every method of this class.
            previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
        }
    }

    /**
     * Permission flow dismiss — widget PERMISSION, action dismiss
     */
    inline fun trackPermissionDismiss(
        navigationTab: String,
        permissionName: String
    ) {
        tracker.trackWidget(
            screen = ScreenName.APP,
            widget = Widget.PERMISSION,
            action = Action.DISMISS
        ) {
            put(EventProperty.ACTION_TYPE, Action.DISMISS.value)
            put(EventProperty.ELEMENT_TYPE, "Bottomsheet")
            put(EventProperty.ELEMENT_NAME, permissionName)
            put(EventProperty.SECTION_NAME, "Bottomsheet")
            put(EventProperty.CURRENT_SCREEN, "Alarm")
            put(EventProperty.NAVIGATION_TAB, navigationTab)
            put(EventProperty.CLICK_TYPE, "Dismiss")
            previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
        }
    }

    /**
     * Permission flow impressions — widget PERMISSION, action impression
     */
    inline fun trackPermissionImpression(
        navigationTab: String,
        permissionName: String
    ) {
        tracker.trackWidget(
            screen = ScreenName.APP,
            widget = Widget.PERMISSION,
            action = Action.IMPRESSION
        ) {
            put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
            put(EventProperty.ELEMENT_TYPE, "Bottomsheet")
            put(EventProperty.ELEMENT_NAME, permissionName)
            put(EventProperty.SECTION_NAME, "Bottomsheet")
            put(EventProperty.CURRENT_SCREEN, "Alarm")
            put(EventProperty.NAVIGATION_TAB, navigationTab)
            previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
        }
    }

    /**
     * Permission result on return from settings — widget PERMISSION, action success, or failed
     * with [failureReason] (the only key the failure adds)
     */
    inline fun trackPermissionResult(
        navigationTab: String,
        permissionName: String,
        failureReason: String?
    ) {
        // A null failureReason is the only test for success: null sends SUCCESS with no
        // FAILURE_REASON, while a reason such as "Denied" sends FAILED with FAILURE_REASON
        // "Denied".
        val action = if (failureReason == null) Action.SUCCESS else Action.FAILED
        tracker.trackWidget(
            screen = ScreenName.APP,
            widget = Widget.PERMISSION,
            action = action
        ) {
            // Reuses the action chosen above, so ACTION_TYPE and the tracked action always agree.
            put(EventProperty.ACTION_TYPE, action.value)
            put(EventProperty.ELEMENT_TYPE, "Bottomsheet")
            put(EventProperty.ELEMENT_NAME, permissionName)
            put(EventProperty.SECTION_NAME, "Bottomsheet")
            put(EventProperty.CURRENT_SCREEN, "Alarm")
            put(EventProperty.NAVIGATION_TAB, navigationTab)
            failureReason?.let { put(EventProperty.FAILURE_REASON, it) }
            previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
        }
    }

    // ── Alarm screen events ─────────────────────────────────────────────────

    /**
     * Back button clicks — widget BACK, action click
     */
    inline fun trackBackClick(
        navigationTab: String,
        currentScreen: String,
        exitType: String?,
        elementDetails: String?
    ) {
        // Back clicks are sent under ScreenName.ALARM, but CURRENT_SCREEN comes from the caller's
        // currentScreen rather than the fixed "Alarm" used by most other methods here.
        tracker.trackWidget(
            screen = ScreenName.ALARM,
            widget = Widget.BACK,
            action = Action.CLICK
        ) {
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            put(EventProperty.ELEMENT_TYPE, "Icon")
            put(EventProperty.ELEMENT_NAME, "Back")
            put(EventProperty.SECTION_NAME, "Header")
            put(EventProperty.CURRENT_SCREEN, currentScreen)
            put(EventProperty.NAVIGATION_TAB, navigationTab)
            put(EventProperty.EXIT_TYPE, exitType)
            // elementDetails is optional and is only added when it is not null.
            elementDetails?.let { put(EventProperty.ELEMENT_DETAILS, it) }
            previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
        }
    }

    /**
     * Day selected and repeat clickType — widget DAY, action click
     */
    inline fun trackDaysSelected(
        navigationTab: String,
        selectedDays: Set<*>,
        dailyRepeat: Boolean,
        clickType: String
    ) {
        tracker.trackWidget(
            screen = ScreenName.ALARM,
            widget = Widget.DAY,
            action = Action.CLICK
        ) {
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            put(EventProperty.ELEMENT_TYPE, "Widget")
            put(EventProperty.ELEMENT_NAME, "Alarm_day")
            // ELEMENT_DETAILS packs the whole selection into one string. A set of MON and WED with
            // dailyRepeat false gives "selected_days: MON,WED, repeat_daily: false". Each element
            // is written with its toString, in the set's iteration order.
            put(EventProperty.ELEMENT_DETAILS, "selected_days: ${selectedDays.joinToString(",")}, repeat_daily: $dailyRepeat")
            put(EventProperty.SECTION_NAME, "Alarm_day")
            put(EventProperty.CURRENT_SCREEN, "Alarm")
            put(EventProperty.NAVIGATION_TAB, navigationTab)
            put(EventProperty.CLICK_TYPE, clickType)
            // SECTION_POSITION is a fixed string, "3" here and "1" for the time swipe event; it
            // never comes from the caller.
            put(EventProperty.SECTION_POSITION, "3")
            previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
        }
    }

    /**
     * Alarm time swipes — widget TIME, action swipe
     */
    inline fun trackAlarmTimeSwipe(
        navigationTab: String,
        alarmTime: String,
        updatedAlarmTime: String,
        amPmSlot: String,
        swipeDirection: String?,
        swipeCount: Int?
    ) {
        tracker.trackWidget(
            screen = ScreenName.ALARM,
            widget = Widget.TIME,
            action = Action.SWIPE
        ) {
            // A swipe reports its ACTION_TYPE as EventAction.SCROLLED, while the tracked action is
            // Action.SWIPE.
            put(EventProperty.ACTION_TYPE, EventAction.SCROLLED.value)
            put(EventProperty.ELEMENT_TYPE, "Widget")
            put(EventProperty.ELEMENT_NAME, "Alarm_time")
            // The same times go into this summary and into the separate ALARM_TIME and
            // UPDATED_ALARM_TIME keys below. For example, alarmTime "07:00", updatedAlarmTime
            // "07:30" and amPmSlot "AM" give "default: 07:00, selected: 07:30, am_pm: AM".
            put(EventProperty.ELEMENT_DETAILS, "default: $alarmTime, selected: $updatedAlarmTime, am_pm: $amPmSlot")
            put(EventProperty.SECTION_NAME, "Set_time")
            put(EventProperty.CURRENT_SCREEN, "Alarm")
            put(EventProperty.NAVIGATION_TAB, navigationTab)
            put(EventProperty.ALARM_TIME, alarmTime)
            put(EventProperty.UPDATED_ALARM_TIME, updatedAlarmTime)
            put(EventProperty.SECTION_POSITION, "1")
            put(EventProperty.SWIPE_DIRECTION, swipeDirection)
            // swipeCount is turned into text only when present: 3 becomes "3", and null leaves
            // SWIPE_COUNT out.
            swipeCount?.let { put(EventProperty.SWIPE_COUNT, it.toString()) }
            previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
        }
    }

    /**
     * Alarm widget clicks — widget WIDGET, action click
     */
    inline fun trackWidgetClick(
        alarmName: String,
        position: Int,
        alarmId: String,
        alarmDetails: String,
        clickType: String
    ) {
        tracker.trackWidget(
            screen = ScreenName.ALARM,
            widget = Widget.WIDGET,
            action = Action.CLICK
        ) {
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            put(EventProperty.ELEMENT_TYPE, "Widget")
            put(EventProperty.ELEMENT_NAME, alarmName)
            put(EventProperty.ELEMENT_ID, alarmId)
            // position is sent as its decimal text, so 0 becomes "0"; its range is not checked.
            put(EventProperty.ELEMENT_POSITION, position.toString())
            put(EventProperty.ELEMENT_DETAILS, alarmDetails)
            put(EventProperty.SECTION_NAME, "All_alarms")
            put(EventProperty.CURRENT_SCREEN, "Alarm")
            // NAVIGATION_TAB is fixed to "all_alarms" because this method takes no navigationTab
            // parameter, unlike the other alarm screen methods.
            put(EventProperty.NAVIGATION_TAB, "all_alarms")
            put(EventProperty.CLICK_TYPE, clickType)
            previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
        }
    }

    /**
     * Popular songs failed to load — widget POPULARS, action failed; the song count is always "0"
     */
    inline fun trackPopularSongsFailed(failureReason: String) {
        tracker.trackWidget(
            screen = ScreenName.ALARM,
            widget = Widget.POPULARS,
            action = Action.FAILED
        ) {
            put(EventProperty.ACTION_TYPE, Action.FAILED.value)
            put(EventProperty.ELEMENT_TYPE, "page")
            put(EventProperty.SECTION_NAME, "Page")
            // Both popular-song events are tracked under ScreenName.ALARM but report
            // CURRENT_SCREEN as "Popular_songs".
            put(EventProperty.CURRENT_SCREEN, "Popular_songs")
            put(EventProperty.SONG_COUNT, "0")
            put(EventProperty.FAILURE_REASON, failureReason)
            previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
        }
    }

    /**
     * Popular song clicks — widget POPULARS, action click
     */
    inline fun trackPopularSongClick(
        position: Int,
        songCount: Int?,
        songName: String,
        songDetails: String?
    ) {
        tracker.trackWidget(
            screen = ScreenName.ALARM,
            widget = Widget.POPULARS,
            action = Action.CLICK
        ) {
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            put(EventProperty.ELEMENT_TYPE, "widget")
            put(EventProperty.ELEMENT_NAME, songName)
            put(EventProperty.ELEMENT_POSITION, position.toString())
            put(EventProperty.SECTION_NAME, "Song_listing")
            put(EventProperty.CURRENT_SCREEN, "Popular_songs")
            songDetails?.let { put(EventProperty.ELEMENT_DETAILS, it) }
            // SONG_COUNT is sent only when songCount is known, so 12 becomes "12". This differs
            // from the failure event, which always sends a count.
            songCount?.let { put(EventProperty.SONG_COUNT, it.toString()) }
            previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
        }
    }
}
