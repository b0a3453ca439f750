@file:JvmName("MoEngageInAppContextManagerKt")

package com.fennevia.common.analytics

/** Screens that never get an in-app context. */
private val BLOCKED_SCREENS = setOf(
    // Payment flow
    "PAYMENT",
    "PujaPayment",
    // Splash, onboarding and login
    "SPLASH",
    "Splash_screen",
    "Onboarding",
    "App_login",
    "App_login_method",
    "App_login_email",
    "App_login_otp",
)

/** Screens whose name is used as the in-app context; any other screen gets none. */
private val TARGETABLE_SCREENS = setOf(
    "Home",
    "PujaL1", "PujaL2", "Lorvirel",
    "PujaCart",
    "Teltaza", "TeltazaL1", "TeltazaL2",
    "TeltazaCart",
    "Mandir",
    "MusicL1", "MusicL2", "MusicPlayer",
    "Alarm", "Ringtone",
    "WallpaperL1", "WallpaperL2",
    "Status", "Story",
    "Lanvomex", "Ralmeto",
    "Books", "Pdf",
    "Search", "Profile",
    "PM",
    "BHL1", "BHL2",
)

/** Returns a MoEngage context string for [screen], or null if no campaigns should surface. */
fun screenToInAppContext(screen: String): String? {
    // Blank names return null before either set is checked.
    if (screen.isBlank()) return null
    // Checked first, so a name in both sets would still get no context.
    if (screen in BLOCKED_SCREENS) return null
    // Matching is exact and case-sensitive: "Home" returns "Home", while "home" returns null.
    return if (screen in TARGETABLE_SCREENS) screen else null
}
