/*
 * Maps a navigation back-stack entry to an analytics screen name, resolving the wallpaper routes
 * itself and passing all others to app.ui6.ScreenNameResolver.
 */
package app.analytics5

import androidx.navigation.NavBackStackEntry

import app.ui6.ScreenNameResolver.extractRouteKey
import app.ui6.ScreenNameResolver.getScreenNameForEntry

object ScreenNameResolver {
    val L1ScreenNames: Set<String> = setOf("WallpaperHome", "WallpaperList")

    fun screenNameFor(entry: NavBackStackEntry?): String {
        val routeKey = entry?.destination?.let { extractRouteKey(it) }
        if (routeKey in L1ScreenNames) {
            return "Wallpaper_L1"
        }
        if (routeKey == "WallpaperDetails") {
            return "Wallpaper_L2"
        }
        // A null entry gives a null route key, which matches neither case, so it also reaches this
        // call.
        return getScreenNameForEntry(entry)
    }
}
