/*
 * Holds a named group with its position and wallpaper count.
 */
package wallpaper

data class SectionGroup(
    val name: String,
    val position: Int,
    val wallpaperCount: Int,
)
