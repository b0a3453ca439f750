package app.ui6

import kotlinx.serialization.Serializable

/**
 * All fields default, so a partial entry decodes, with state taken as "live" when absent.
 */
@Serializable
data class LanguageItem(
    val name: String = "",
    val altName: String = "",
    val code: String = "",
    val value: String = "",
    val androidValue: String = "",
    val state: String = "live",
    val iconUrl: String = ""
)
