package app.ui6

import kotlinx.serialization.Serializable

/**
 * Missing lists decode as empty, so callers never have to deal with null.
 */
@Serializable
data class LanguagesConfig(
    val languageMode: LanguageModeConfig? = null,
    val acceptedLanguages: List<String> = emptyList(),
    val acceptedLanguagesEnUs: List<String> = emptyList()
)
