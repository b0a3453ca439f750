/*
 * Holds a badge's text, the corner it sits in, its size, text style and background.
 * BadgeComponentV0Serializer converts it.
 */
package paywall.model

import kotlinx.serialization.Serializable

@Serializable(with = BadgeComponentV0Serializer::class)
data class BadgeComponentV0(
    val text: String? = null,
    val corner: String = CORNER_TOP_RIGHT,
    val width: Int? = null,
    val height: Int? = null,
    val textSize: Int? = null,
    val textColor: String? = null,
    val hasBg: Boolean = true,
    val bgColor: ColorComponentV0? = null,
) {
    companion object {
        internal const val CORNER_TOP_RIGHT = "top-right"
    }
}
