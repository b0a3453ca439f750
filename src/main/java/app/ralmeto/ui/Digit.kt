package app.ralmeto.ui

/** A single digit, positioned by its offset from the right edge. */
data class Digit(
    val ch: String,
    val xFromRight: Float,
    val y: Float,
    val rot: Float,
    val size: Float,
)
