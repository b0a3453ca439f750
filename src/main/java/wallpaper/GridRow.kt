/*
 * Holds one grid row of a section: its cards starting at firstPosition, the column count and the
 * top and bottom padding.
 */
package wallpaper

import androidx.compose.ui.unit.Dp
import app.wallpaper.network.WallpaperGridSection
import app.wallpaper.network.WallpaperCard as WallpaperItem

data class GridRow(
    val section: WallpaperGridSection,
    val sectionIndex: Int,
    val firstPosition: Int,
    val cards: List<WallpaperItem>,
    val columns: Int,
    val topPadding: Dp,
    val bottomPadding: Dp,
    private val key: String
) : KeyProvider {
    override fun getKey(): String = key
}
