package app.ui6

import kotlinx.serialization.Serializable

/**
 * A content (audio/video) language offered by the remote config for one region; the language
 * screen lists them by descending [weight] and dims those whose [status] is "coming_soon".
 */
@Serializable
data class LanguageModeOption(
    val code: String = "",
    val displayName: String = "",
    val nativeName: String = "",
    val status: String = "live",
    val weight: Int = 0,
)
