/*
 * Pairs a grid section with a key that getKey returns through KeyProvider.
 */
package wallpaper

import app.wallpaper.network.WallpaperGridSection

data class GridTitle(val section: WallpaperGridSection, private val key: String) : KeyProvider {
    override fun getKey(): String = key
}
