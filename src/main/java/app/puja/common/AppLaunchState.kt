package app.puja.common

/**
 * How the running process was opened. AnalyticsReporter.setAppOpenSource sets the open source and
 * its type (MainActivity reads the source back after handling the launch intent), AnalyticsReporter
 * keeps the last non-blank UTM values, and MainActivity records the package that opened the app
 * ("" when unknown).
 */
object AppLaunchState {
    @Volatile
    var appOpenSource: String = "organic"

    @Volatile
    var appOpenSourceType: String = "organic"

    @Volatile
    var lastUtmSource: String = ""

    @Volatile
    var lastUtmMedium: String = ""

    @Volatile
    var lastUtmCampaign: String = ""

    @Volatile
    var openedFromPackage: String = ""
        private set

    fun updateOpenedFromPackage(packageName: String) {
        openedFromPackage = packageName
    }
}

// The launch values as the sign-in impressions read them (app.auth.otp.LoginScreenTracker): the source location is
// the package that opened the app, with the open source type as its fallback.
val appOpenSource: String get() = AppLaunchState.appOpenSource
val sourceLocation: String get() = AppLaunchState.openedFromPackage
val fallbackLocation: String get() = AppLaunchState.appOpenSourceType
val utmSource: String get() = AppLaunchState.lastUtmSource
val utmMedium: String get() = AppLaunchState.lastUtmMedium
val utmCampaign: String get() = AppLaunchState.lastUtmCampaign
