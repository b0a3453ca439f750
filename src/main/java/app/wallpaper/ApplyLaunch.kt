package app.wallpaper

/**
 * Outcome of launching a wallpaper apply: whether it launched and, if not, why.
 */
data class ApplyLaunch(
    val launched: Boolean = true,
    val failureReason: String? = null
)
