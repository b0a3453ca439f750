package app.lorsanix.detail

/**
 * Data class, so equality and copy cover all four fields, including the arrow list.
 */
data class FestivalColors(
    val cardBg: m3.w_2,
    val cardBorder: m3.w_2,
    val imageBg: m3.w_2,
    val arrow: List<Any>,
)
