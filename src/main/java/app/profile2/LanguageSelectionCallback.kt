/*
 * Acts as a switch callback that sets the app language from a checked flag. Checked always means
 * English. Unchecked means Hindi, except for kind 0, which restores the last saved non-English
 * content language.
 */
package app.profile2

import app.ui6.AppLanguage
import app.language.LanguageManager

class LanguageSelectionCallback(
    private val languageStore: LanguageManager,
    private val kind: Int
) : Function1<Boolean, Unit> {

    override fun invoke(checked: Boolean) {
        if (kind == 0) {
            languageStore.updateLanguage(if (checked) AppLanguage.ENGLISH.code else getPrevLanguage())
        } else {
            val targetCode = if (checked) AppLanguage.ENGLISH.code else AppLanguage.HINDI.code
            languageStore.updateLanguage(targetCode)
        }
    }

    // Saved content language other than English, falling back to Hindi
    private fun getPrevLanguage(): String {
        val savedCode = LanguageManager.getPreferences()?.getString("selected_content_language_android_value", null)
            ?: AppLanguage.DEFAULT.code
        val lastSelected = if (savedCode == AppLanguage.ENGLISH.code) AppLanguage.DEFAULT.code else savedCode
        // This second guard catches an empty code, or a DEFAULT that is itself English. For
        // example, with nothing saved and DEFAULT equal to English, the result ends at Hindi.
        return lastSelected.takeIf { it.isNotEmpty() && it != AppLanguage.ENGLISH.code } ?: AppLanguage.HINDI.code
    }
}
