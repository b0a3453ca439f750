/*
 * Language settings read from snake_case keys; every field has a default, so any key may be
 * missing.
 */
package app.ui6

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LanguagesConfig(
    @SerialName("language_mode") val languageMode: LanguageModeConfig? = null,
    @SerialName("accepted_languages") val acceptedLanguages: List<String> = emptyList(),
    @SerialName("accepted_languages_en_US") val acceptedLanguagesEnUs: List<String> = emptyList()
)
