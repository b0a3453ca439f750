/*
 * Reports how a screen was left when its disposable is disposed. The constant kind picks one of
 * four branches, each casting the untyped tracker, source and exitState fields to the types it
 * needs and passing derived values to an analytics call. Kind 0, kind 1 and the default branch
 * subtract enterTimeMillis from a value read through k90.p_2 to get the elapsed time. Kind 2
 * instead passes enterTimeMillis to q80.
 */
package app.ui3

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import io.BooksTracker
import analytics.mandir.OnboardingAnalytics
import analytics4.CamAnalyticsTracker
import app.analytics8.VideoPlayer
import app.flow4.AlarmAnalytics
import app.flow4.BottomSheetTracker
import app.gesture.MandirTooltipState

/**
 * Logs the `(PAGE, EXIT)` event of a screen when disposed; [kind] selects the screen.
 */
class PageExitTracker(
    val tracker: Any,
    val source: Any,
    val enterTimeMillis: Long,
    val exitState: Any,
    val kind: Int,
) : r2.i0_2 {
    /**
     * Takes enterTimeMillis first and reorders the arguments for the primary constructor.
     */
    constructor(
        enterTimeMillis: Long,
        tracker: Any,
        source: r2.z0_2<*>,
        exitState: r2.z0_2<*>,
        kind: Int,
    ) : this(tracker, source, enterTimeMillis, exitState, kind)

    override fun dispose() {
        when (kind) {
            0 -> {
                (tracker as VideoPlayer).release(); (source as VideoPlayer).release()
                // For example, a value of 15000 read through k90.p_2 with enterTimeMillis 12000
                // gives 3000, sent below as the string "3000".
                val elapsed = k90.p_2(r20.e_2.r("instant(...)")).a() - enterTimeMillis
                val musicTracker = exitState as BottomSheetTracker
                (musicTracker.analytics as CamAnalyticsTracker).logEvent(
                    ScreenName.MUSIC_L1,
                    Widget.PAGE,
                    Action.EXIT,
                    buildMap {
                        put(EventProperty.ACTION_TYPE, Action.EXIT.value)
                        put(EventProperty.ELEMENT_TYPE, "Page_Load")
                        put(EventProperty.ELEMENT_NAME, "Page")
                        put(EventProperty.SECTION_NAME, "Page")
                        put(EventProperty.CURRENT_SCREEN, "MusicL1")
                        // The previous-screen entry is added only when previousScreen is non-null,
                        // so the map can lack that key.
                        musicTracker.previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
                        put(EventProperty.EXIT_TYPE, "new_screen")
                        put(EventProperty.TIME_SPENT_ON_PAGE, elapsed.toString())
                    },
                )
            }
            1 -> {
                val elapsed = k90.p_2(r20.e_2.r("instant(...)")).a() - enterTimeMillis
                (tracker as AlarmAnalytics).logPageExit(
                    elapsedMs = elapsed,
                    exitType = (exitState as r2.z0_2<*>).value as String?,
                    navigationTab = AlarmUtils.navigationTabName(
                        AlarmUtils.currentTab(source as r2.z0_2<AlarmTabState>),
                    ),
                )
            }
            // source is cast once here and then used smart-cast for stepData; the dismiss reason
            // may be null.
            2 -> (tracker as OnboardingAnalytics).logTooltipDismiss(
                currentStep = (source as MandirTooltipState).currentIndex.id,
                tourType = source.stepData.toString(),
                totalTaps = q80.f_2.e(q80.u_2.c(enterTimeMillis)),
                dismissReason = (exitState as r2.z0_2<*>).value as String?,
            )
            else -> {
                // Every kind other than 0, 1 or 2 lands here. exitState's value must be a non-null
                // String, while the page load time from source may be null.
                val dwellMs = k90.p_2(r20.e_2.r("instant(...)")).a() - enterTimeMillis
                (tracker as BooksTracker).trackExit(
                    exitType = (exitState as r2.z0_2<*>).value as String,
                    durationMs = dwellMs,
                    pageLoadMs = (source as r2.z0_2<*>).value as Long?,
                )
            }
        }
    }
}
