/*
 * Groups the card, border and image background colours with arrow values.
 */
package app.lorsanix.detail

import androidx.compose.ui.graphics.Color

data class FestivalColors(
    val cardBg: Color,
    val cardBorder: Color,
    val imageBg: Color,
    val arrow: List<Any>,
)
