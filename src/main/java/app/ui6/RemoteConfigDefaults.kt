package app.ui6

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/** Parses the languages JSON keys of the remote config; unknown keys are skipped. */
val languageConfigJson = Json { ignoreUnknownKeys = true }

/** Parses the app update JSON and the other JSON values of the remote config. */
val appRemoteConfigJson = Json { ignoreUnknownKeys = true }

/** Parses the Lanvomex calendar systems JSON of the remote config. */
val calendarSystemsJson = Json { ignoreUnknownKeys = true }

/** The language settings that stand until the remote config gives others. */
object LanguageDefaults {
    val languageMode: LanguageModeConfig? = LanguageModeConfig()
    /** The codes of the app's languages (AppLanguage). */
    val acceptedLanguages: List<String> = AppLanguage.entries.map { it.code }
    val acceptedLanguagesEnUs: List<String> = AppLanguage.entries.map { it.code }
}

internal val DEFAULT_LANGUAGE_MODE: LanguageModeConfig? get() = LanguageDefaults.languageMode
internal val DEFAULT_ACCEPTED_LANGUAGES: List<String> get() = LanguageDefaults.acceptedLanguages
internal val DEFAULT_ACCEPTED_LANGUAGES_EN_US: List<String> get() = LanguageDefaults.acceptedLanguagesEnUs

/**
 * A language list value: a JSON array of codes, or codes separated by commas. Blank or malformed
 * input gives an empty list.
 */
internal fun parseLanguageList(value: String): List<String> {
    if (value.isBlank()) return emptyList()
    return runCatching { languageConfigJson.decodeFromString(ListSerializer(String.serializer()), value) }
        .getOrElse { RemoteConfigLoader.parseList(value) }
        .map { it.trim() }
        .filter { it.isNotEmpty() }
}
