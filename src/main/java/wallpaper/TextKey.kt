package wallpaper

import app.wallpaper.network.WallpaperGridSection

/**
 * Text entry tied to its grid section, keyed through KeyProvider.
 */
data class Text(val section: WallpaperGridSection, override val key: String) : KeyProvider
