/*
 * Holds a share card's title and three untyped lists of timing entries.
 */
package app.sharecard

data class TimingsShareCard(
    val title: String,
    val auspicious: ArrayList<Any>,
    val inauspicious: ArrayList<Any>,
    val sunMoon: ArrayList<Any>,
)
