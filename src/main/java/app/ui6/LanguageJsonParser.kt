package app.ui6

import kotlinx.serialization.json.Json
/** Parses a JSON array of languages; blank or malformed input gives an empty list. */
object LanguageJsonParser {
    val json = Json {}

    fun parseLanguages(json: String): List<LanguageItem> = runCatching {
        if (json.isBlank()) return emptyList()
        // this.json is the object's instance; the parameter json shadows it.
        this.json.decodeFromString<List<LanguageItem>>(json)
    }.getOrElse { emptyList() }
}
