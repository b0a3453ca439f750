package app.ui6

import app.logging2.Logger2
import com.a4b.cam.constants.ScreenName
import androidx.navigation.toRoute
import com.fennevia.common.analytics.CurrentScreenHolder
import com.fennevia.common.navigation.Screen
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

/**
 * Maps navigation back stack routes to screen names.
 */
object ScreenNameResolver {
    val screenNameMap: Map<String, String> = mapOf(
        // Bhajan
        "Bhajan" to ScreenName.MUSIC_L1.value,
        "MusicHome" to ScreenName.MUSIC_L1.value,
        "MusicPlaylist" to ScreenName.MUSIC_L2.value,
        "MusicSavedSongs" to ScreenName.MUSIC_L2.value,
        "MusicPlayer" to ScreenName.MUSIC_PLAYER.value,
        "MusicSetAlarm" to ScreenName.ALARM.value,
        "BrowseMusicForAlarm" to ScreenName.ALARM.value,
        "MusicQueue" to ScreenName.MUSIC_L2.value,
        // Mandir
        "Mandir" to ScreenName.MANDIR.value,
        // Bhakti
        "Bhakti" to ScreenName.HOME.value,
        // Puja
        "Puja" to ScreenName.PUJA_L1.value,
        // Teltaza
        "Teltaza" to ScreenName.TELTAZA_L1.value,
        // Shared
        "Splash" to ScreenName.SPLASH.value,
        "Login" to ScreenName.ONBOARDING.value,
        "LoginChoice" to ScreenName.ONBOARDING.value,
        "EmailLogin" to ScreenName.ONBOARDING.value,
        "OtpVerification" to ScreenName.ONBOARDING.value,
        "EmailOtpVerification" to ScreenName.ONBOARDING.value,
        "Profile" to ScreenName.PROFILE.value,
        "EditProfile" to ScreenName.PROFILE.value,
        "Search" to ScreenName.SEARCH.value,
        // Lanvomex
        "Lanvomex" to ScreenName.LANVOMEX.value,
        "LorsanixDetail" to ScreenName.LORSANIX.value,
        "LanvomexDay" to ScreenName.LANVOMEX.value,
        "LanvomexStories" to ScreenName.STORY.value,
        // Ralmeto
        "Ralmeto" to ScreenName.RALMETO.value,
        "RalmetoDetail" to ScreenName.RALMETO.value,
        // Wallpaper
        "WallpaperHome" to ScreenName.WALLPAPER_L1.value,
        "WallpaperDetails" to ScreenName.WALLPAPER_L2.value,
        // Status
        "StatusHome" to ScreenName.STATUS.value,
        "StatusDetails" to ScreenName.STATUS.value,
        "StatusEditProfile" to ScreenName.STATUS.value,
        // Teltaza
        "TeltazaHome" to ScreenName.TELTAZA_L1.value,
        "TeltazaStoreDetails" to ScreenName.TELTAZA_L2.value,
        "TeltazaCheckout" to ScreenName.TELTAZA_CART.value,
        // Puja
        "PujaL2" to ScreenName.PUJA_L2.value,
        "CartPage" to ScreenName.PUJA_CART.value,
        "DralaRixPage" to ScreenName.PUJA_CART.value,
        "LorviRelPage" to ScreenName.PUJA_FORM.value,
        "PujaFulfilmentForm" to ScreenName.PUJA_FORM.value,
        "PujaPaymentSuccess" to ScreenName.PUJA_PAYMENT.value,
        "PujaPaymentGateway" to ScreenName.PUJA_PAYMENT.value,
        "PujaBHL2" to ScreenName.BH_L2.value,
        "BookingHistoryWebView" to ScreenName.BH_L1.value,
        "PaymentGateway" to ScreenName.PAYMENT.value,
        // Others
        "PujaFulfilmentAddOn" to ScreenName.PUJA_CART.value,
        "Wallet" to ScreenName.PM.value,
        "Passbook" to ScreenName.PM.value,
        "RingtoneListing" to ScreenName.RINGTONE.value,
        "VratBooks" to ScreenName.BOOKS.value,
        "Pdf" to ScreenName.PDF.value,
        "Stories" to ScreenName.STORY.value,
        "PujaVideoPlayer" to ScreenName.VIDEO.value,
        "Reels" to "Bhakti_Reels",
    )
    // Main tab screens, resolved through CurrentScreenHolder instead of the map
    val mainTabScreens = setOf("Home", "TabContent")
    /**
     * Resolves the screen name for the given destination.
     * Returns null for main tabs or when no route key is found.
     */
    fun resolveScreenName(navArgument: NavDestination): String? {
        val routeKey = extractRouteKey(navArgument) ?: return null
        // Main tabs are handled by CurrentScreenHolder
        if (routeKey in mainTabScreens) return null
        // Routes missing from the map are reported under their raw route key rather than dropped.
        return screenNameMap[routeKey] ?: routeKey
    }
    /**
     * Extracts a normalized route key from the destination route.
     * e.g., "Screen.Profile/{id}?tab={tab}" -> "Profile"
     */
    fun extractRouteKey(navArgument: NavDestination): String? {
        // A destination with no route string gives null, which callers treat as unresolved.
        val url = navArgument.route ?: return null
        // Get content before '?' (remove query string)
        val pathPart = url.substringBefore('?')
        // Get content before '/' (remove path arguments)
        val lastSegment = pathPart.substringBefore('/')
        // Get simple class name (handle fully qualified names)
        val routeKey = lastSegment.substringAfterLast('.', lastSegment)
        return routeKey.takeIf { it.isNotEmpty() }
    }
    /**
     * Gets the screen name for a back stack entry.
     * Returns empty string if resolution fails.
     */
    fun getScreenNameForEntry(entry: NavBackStackEntry?): String {
        if (entry == null) return ""
        val navArgument = entry.destination
        // Screens other than main tabs resolve directly
        val resolved = resolveScreenName(navArgument)
        if (resolved != null) return resolved
        val routeKey = extractRouteKey(navArgument)
        // TabContent carries its tab in the typed route; if decoding fails or the index has no
        // name, it falls back to HOME.
        if (routeKey == "TabContent") {
            val tabIndex = runCatching {
                entry.toRoute<Screen.TabContent>().tabIndex
            }.getOrNull()
            return if (tabIndex != null) Logger2.indexToName(tabIndex) ?: ScreenName.HOME.value else ScreenName.HOME.value
        }
        // Home resolves through CurrentScreenHolder, and a blank result is replaced by HOME.
        return if (routeKey != null && routeKey in mainTabScreens) {
            CurrentScreenHolder.mainTabScreen.ifBlank { ScreenName.HOME.value }
        } else {
            ""
        }
    }
}
