/*
 * Holds a nullable type, title and text, plus a card count.
 */
package wallpaper

data class SectionShape(
    val type: String?,
    val title: String?,
    val text: String?,
    val cardCount: Int,
)
