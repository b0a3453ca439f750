/*
 * Builds analytics events for app launch and crash and hands them to the injected tracker as
 * widget events on the app screen. Each method fills a property map and replaces blank strings and
 * non-positive counts with "NA". The launch event also merges source and UTM attribution, which
 * putSourceProperties reads from shared launch state.
 */
package app.analytics9

import analytics4.CamAnalyticsTracker
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.DeviceSuperProperty
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.Property
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.SuperProperty
import com.a4b.cam.constants.Widget
import com.fennevia.common.analytics.CurrentScreenHolder
import javax.inject.Inject
import app.puja.common.AppLaunchState as CamSuperPropertyManager

class AppLifecycleAnalytics @Inject constructor(
    val tracker: CamAnalyticsTracker
) {
    /**
     * Tracks that the app's launch property was detected, together with the
     * page load time, open source, entry source, session number and open rank of the day.
     */
    fun trackLaunchPropDetected(
        pageLoadTimeMs: Long  = 0L,
        appOpenSource: String = "",
        sourceLocation: String = "",
        sessionNumber: Int    = 0,
        openRankOfDay: Int    = 0,
    ) {
        tracker.trackWidget(
            ScreenName.APP, Widget.LAUNCH_PROP, Action.DETECTED,
            buildMap<Property, Any> {
                put(EventProperty.ELEMENT_TYPE, "App_Lifecycle")
                put(EventProperty.SECTION_NAME, "App")
                // Zero or negative load times are sent as "NA", so 1250 becomes "1250" and 0
                // becomes "NA". Session number and open rank below follow the same rule.
                put(EventProperty.PAGE_LOAD_TIME_MS, if(pageLoadTimeMs>0L) pageLoadTimeMs.toString() else "NA")
                put(EventProperty.ENTRY_SOURCE,  sourceLocation.ifBlank { "NA" })
                put(EventProperty.SESSION_NUMBER, if(sessionNumber>0) sessionNumber.toString() else "NA")
                put(EventProperty.OPEN_RANK_OF_DAY, if(openRankOfDay>0) openRankOfDay.toString() else "NA")
                // Adds source, app open source and UTM keys from shared launch state. The
                // appOpenSource given here takes priority when it is not blank.
                putSourceProperties(appOpenSource)
            }
        )
    }

    /**
     * Tracks an app crash with its stage, failure reason, session duration
     * and the current and previous screens.
     */
    fun trackCrash(
        crashStage: String,
        failureReason: String,
        sessionDuration: Long
    ) {
        // An empty screen name becomes "Unknown", so the blank check further down only turns
        // whitespace-only names into "NA".
        val currentScreen = CurrentScreenHolder.currentScreen.ifEmpty { "Unknown" }
        val previousScreen = CurrentScreenHolder.previousScreen
        tracker.trackWidget(
            ScreenName.APP, Widget.PAGE, Action.FAILED,
            buildMap<Property, Any> {
                put(EventProperty.ELEMENT_TYPE, "App_Lifecycle")
                put(EventProperty.SECTION_NAME, "App")
                put(EventProperty.CRASH_STAGE,     crashStage.ifBlank { "NA" })
                put(EventProperty.FAILURE_REASON,  failureReason.ifBlank { "NA" })
                // Sent as-is with no "NA" substitution, so a duration of 0 or a negative duration
                // is reported literally.
                put(EventProperty.SESSION_DURATION, sessionDuration.toString())
                put(EventProperty.CURRENT_SCREEN, currentScreen.ifBlank { "NA" })
                put(ScreenProperty.PREVIOUS_SCREEN,     previousScreen.ifBlank { "NA" })
            }
        )
    }

    companion object {
        // Adds source location, app open source and UTM properties, using "NA" for blank values.
        fun MutableMap<Property, Any>.putSourceProperties(appOpenSource: String) {
            // The fallback order is the caller's value, then the shared state's appOpenSource,
            // then "NA". For example, a blank argument with a blank stored value gives "NA".
            fun deriveUiSource(source: String): String =
                source.ifBlank { CamSuperPropertyManager.appOpenSource }.ifBlank { "NA" }

            // Prefers the package the app was opened from and falls back to the stored open source
            // type when that is blank.
            val currentSessionId = CamSuperPropertyManager.openedFromPackage.ifBlank { CamSuperPropertyManager.appOpenSourceType }
            put(EventProperty.SOURCE_LOCATION,
                if (currentSessionId.isBlank()) "NA" else currentSessionId)
            put(DeviceSuperProperty.APP_OPEN_SOURCE, deriveUiSource(appOpenSource))

            put(SuperProperty.UTM_SOURCE,
                CamSuperPropertyManager.lastUtmSource.ifBlank { "NA" })
            put(SuperProperty.UTM_MEDIUM,
                CamSuperPropertyManager.lastUtmMedium.ifBlank { "NA" })
            put(SuperProperty.UTM_CAMPAIGN,
                CamSuperPropertyManager.lastUtmCampaign.ifBlank { "NA" })
        }
    }
}
