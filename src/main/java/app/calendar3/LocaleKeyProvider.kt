/*
 * Returns either a "resolved|content" language string such as "fr|en" (kind 0) or whether the
 * resolved language is "en".
 */
package app.calendar3

import app.language.LanguageManager

class LocaleKeyProvider(
    private val source: LanguageManager,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> "${LanguageManager.resolveLanguage()}|${LanguageManager.getContentLanguage()}"
        else -> LanguageManager.resolveLanguage() == "en"
    }
}
