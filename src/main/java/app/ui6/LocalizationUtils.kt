package app.ui6

import kotlinx.serialization.json.Json
object LocalizationUtils {
    val lazyJson = Json { ignoreUnknownKeys = true }

    fun localize(language: String, map: Map<String, String>): String {
        // Use the value for the requested language if it is not blank
        map[language]?.takeIf { it.isNotBlank() }?.let { return it }

        // Fall back to English if the requested language is missing or blank
        val lang  = map["en"]?.takeIf { it.isNotBlank() }

        // If English is missing too, return the first non-blank value, else an empty string
        return lang ?: map.values.firstOrNull { it.isNotBlank() } ?: run {
            ""
        }
    }
}
