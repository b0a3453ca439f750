package util

/**
 * Rounding for percentages shown in progress bars (AstroReviewSummaryItemAdapter). A NaN share, as
 * when the total is zero, rounds to 0.
 */
object MathUtils {
    fun round(value: Double): Int = kotlin.math.round(value).toInt()
}
