/*
 * Sends one exit analytics event for a screen when a Compose disposable effect is disposed. The
 * primary constructor keeps an untyped tracker, an untyped payload and a start time, and kind
 * decides in dispose which types they are cast to: 0 for the Ralmeto details page, 1 for MusicL2,
 * 2 for Home, and any other value for the web view. Each branch derives time spent from startTime,
 * builds a property map and passes it to the cast tracker's trackWidget with Action.EXIT.
 */
package app.analytics3

import io.HomeTracker
import analytics.screen.ScreenTransitionTracker
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.analytics4.RalmetoAnalytics
import app.flow4.MusicL2Tracker
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import kotlinx.datetime.Clock
import q80.f_2
import q80.j_2
import q80.u_2

// Logs the exit event of a screen when its effect is disposed; [kind] selects the screen.
class ScreenExitTracker(
    val startTime: Long,
    val analytics: Any?,
    val payload: Any?,
    val kind: Int,
) : DisposableEffectResult {

    /**
     * Secondary constructor for the web view exit: it always sets kind to 3, which falls into the
     * else branch, and keeps hasLoggedExit as the payload so repeat disposals can be detected.
     */
    constructor(
        screenTracker: ScreenTransitionTracker,
        startTime: Long,
        hasLoggedExit: MutableState<Boolean>,
    ) : this(startTime, screenTracker, hasLoggedExit, 3)

    /**
     * Casts analytics and payload to the types that kind expects, so a mismatch raises
     * ClassCastException here rather than at construction.
     */
    override fun dispose() {
        when (kind) {
            0 -> {
                // Here startTime is read as epoch milliseconds: with startTime 1000 and now 4500,
                // the page time is 3500 and is sent as the string "3500".
                val timeSpentMs = Clock.System.now().toEpochMilliseconds() - startTime
                val ralmeto = analytics as RalmetoAnalytics
                val selectedRashi = payload as String
                val properties = buildMap {
                    put(EventProperty.ACTION_TYPE, Action.EXIT.value)
                    put(EventProperty.ELEMENT_TYPE, "Page")
                    put(EventProperty.ELEMENT_NAME, "Ralmeto_details_page")
                    put(EventProperty.CURRENT_SCREEN, "Ralmeto_details")
                    put(EventProperty.SELECTED_RASHI, selectedRashi)
                    put(EventProperty.TIME_SPENT_ON_PAGE, timeSpentMs.toString())
                }
                ralmeto.tracker.trackWidget(
                    screen = ScreenName.RALMETO,
                    widget = Widget.DETAILS_PAGE,
                    action = Action.EXIT,
                    properties = properties,
                )
            }
            1 -> {
                val timeSpentMs = Clock.System.now().toEpochMilliseconds() - startTime
                val musicL2 = analytics as MusicL2Tracker
                val category = (payload as State<String?>).value
                val properties = buildMap {
                    put(EventProperty.ACTION_TYPE, Action.EXIT.value)
                    put(EventProperty.ELEMENT_TYPE, "Page_Load")
                    put(EventProperty.ELEMENT_NAME, "Page")
                    put(EventProperty.SECTION_NAME, "Page")
                    put(EventProperty.CURRENT_SCREEN, "MusicL2")
                    val previousScreen = musicL2.previousScreen
                    // Previous screen and category keys are left out of the map entirely when
                    // null, rather than being sent empty.
                    if (previousScreen != null) put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
                    if (category != null) put(EventProperty.CATEGORY_DETAILS, category)
                    put(EventProperty.EXIT_TYPE, "new_screen")
                    put(EventProperty.TIME_SPENT_ON_PAGE, timeSpentMs.toString())
                    // In this branch PAGE_LOAD_TIME_MS carries the same elapsed value as
                    // TIME_SPENT_ON_PAGE.
                    put(EventProperty.PAGE_LOAD_TIME_MS, timeSpentMs.toString())
                }
                musicL2.tracker.trackWidget(
                    screen = ScreenName.MUSIC_L2,
                    widget = Widget.PAGE,
                    action = Action.EXIT,
                    properties = properties,
                )
            }
            2 -> {
                val timeSpentMs = Clock.System.now().toEpochMilliseconds() - startTime
                val home = analytics as HomeTracker
                val pageLoadMs = (payload as MutableState<Long?>).value
                val properties = buildMap {
                    put(EventProperty.ACTION_TYPE, Action.EXIT.value)
                    put(EventProperty.ELEMENT_TYPE, "Page_load")
                    put(EventProperty.ELEMENT_NAME, "Home")
                    put(EventProperty.CURRENT_SCREEN, "Home")
                    // A page load time that was never recorded is sent as "NA" rather than
                    // omitted.
                    put(EventProperty.PAGE_LOAD_TIME_MS, pageLoadMs?.toString() ?: "NA")
                    // Time spent is added only when positive, so a clock reading at or before
                    // startTime leaves the key out instead of sending 0 or a negative number.
                    if (timeSpentMs > 0L) put(EventProperty.TIME_SPENT_ON_PAGE, timeSpentMs.toString())
                }
                home.tracker.trackWidget(
                    screen = ScreenName.HOME,
                    widget = Widget.PAGE,
                    action = Action.EXIT,
                    properties = properties,
                )
            }
            else -> {
                val hasLoggedExit = payload as MutableState<Boolean>
                // The flag makes this branch log at most once per state object. It is set before
                // tracking, so a second dispose sharing the same state sees true and skips.
                if (!hasLoggedExit.value) {
                    hasLoggedExit.value = true
                    val screenTracker = analytics as ScreenTransitionTracker
                    // Time spent on the page, in whole seconds
                    val timeSpentSeconds = f_2.j(u_2.c(startTime), j_2.SECONDS)
                    // Current screen is read from the tracker at dispose time, while the exit type
                    // is fixed as back and the screen as WEBVIEW.
                    val properties = mapOf(
                        EventProperty.ACTION_TYPE to Action.EXIT.value,
                        EventProperty.ELEMENT_TYPE to "Page_Load",
                        EventProperty.SECTION_NAME to "Page",
                        EventProperty.CURRENT_SCREEN to screenTracker.currentScreen,
                        EventProperty.EXIT_TYPE to "back",
                        EventProperty.TIME_SPENT_ON_PAGE to timeSpentSeconds.toString(),
                    )
                    screenTracker.tracker.trackWidget(
                        screen = ScreenName.WEBVIEW,
                        widget = Widget.PAGE,
                        action = Action.EXIT,
                        properties = properties,
                    )
                }
            }
        }
    }
}
