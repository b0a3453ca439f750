/*
 * Sends app-open analytics for MainActivity. It first pushes user properties and reports installed
 * apps under the current version name. It then either sends a bare session event or, when package
 * info is cached and enhanced tracking is allowed, records first install, bumps the session
 * counters, and sends a fuller session event followed by an SM_APP_OPEN event.
 */
package app.lifecycle

import android.content.pm.PackageInfo
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.fennevia.v2.main.MainActivity

import analytics4.CamAnalyticsTracker
import tracking.AnalyticsHub

// Sends the SM_APP_OPEN analytics event and related user properties.
suspend fun trackAppOpen(
    activity: MainActivity,
    cachedInfo: PackageInfo?,
    skipEnhancedTracking: Boolean,
    analytics: AnalyticsHub,
    appOpenSource: String,
    loadTime: Long,
    daysSinceInstall: Long
) {
    val sourceLocation = ""
    activity.camGlobalPropertyManager.trackUserProperties()

    try {
        // Queries the package manager only when no cached info was passed, and uses an empty name
        // if versionName is null; exceptions here are swallowed by the catch below.
        val currentVersionName = cachedInfo?.versionName
            ?: activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
            ?: ""
        activity.installedAppsReporter.scanInstalledApps(currentVersionName)
    } catch (_: Exception) {
        // A failed installed-apps report does not stop app-open tracking.
    }

    // This early path sends only the basic session event, so no session counters change and no
    // SM_APP_OPEN event is sent.
    if (skipEnhancedTracking || cachedInfo == null) {
        analytics.sendSessionEvent(loadTime, appOpenSource)
        return
    }

    activity.trackFirstInstallIfNeeded(analytics, appOpenSource, cachedInfo)

    // Counters are incremented before anything reads them, so both events report the same session
    // number.
    val counts = activity.incrementAndGetSessionCounts()
    activity.camGlobalPropertyManager.sendFirstLaunchData()
    val sessionNumber = counts.sessionNumber
    val sessionOfTheDay = counts.sessionOfTheDay

    analytics.sendSessionEvent(loadTime, appOpenSource, sessionNumber, sessionOfTheDay)

    (analytics.tracker as CamAnalyticsTracker).track(
        ScreenName.SM_APP_OPEN,
        Action.OPEN,
        buildMap {
            put(EventProperty.ELEMENT_TYPE, "App_Lifecycle")
            put(EventProperty.SECTION_NAME, "App")
            // A loadTime of 0 becomes "NA" and 850 becomes "850".
            put(EventProperty.PAGE_LOAD_TIME_MS, if (loadTime > 0) loadTime.toString() else "NA")
            put(EventProperty.ENTRY_SOURCE, sourceLocation.ifBlank { "NA" })
            put(EventProperty.SESSION_NUMBER, if (sessionNumber > 0) sessionNumber.toString() else "NA")
            // Zero days is valid here, unlike the session counts; -1 becomes "NA".
            put(EventProperty.DAYS_SINCE_INSTALL, if (daysSinceInstall >= 0) daysSinceInstall.toString() else "NA")
            put(EventProperty.OPEN_RANK_OF_DAY, if (sessionOfTheDay > 0) sessionOfTheDay.toString() else "NA")
            // Adds source-specific entries into the map being built, after the fixed keys above.
            AnalyticsHub.addProperties(appOpenSource, this)
        }
    )
}
