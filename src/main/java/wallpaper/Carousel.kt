package wallpaper

import app.wallpaper.network.WallpaperGridSection

/**
 * Represents a single carousel section with a unique key.
 */
data class Carousel(
    val section: WallpaperGridSection,
    val sectionIndex: Int,
    private val key: String
) : KeyProvider {
    override fun getKey(): String = key
}
