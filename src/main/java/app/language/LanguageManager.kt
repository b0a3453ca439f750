package app.language

import android.content.Context
import android.content.SharedPreferences
import app.ui6.AppLanguage
import app.util2.AppHelpers
import androidx.navigation.NavController
import com.fennevia.common.navigation.Screen
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow

class LanguageManager {

    // Current UI language
    val currentLanguage = MutableStateFlow(resolveLanguage())

    // Alias of currentLanguage
    val languageCodeFlow = currentLanguage

    /**
     * Set the app language and publish it through [currentLanguage].
     */
    fun updateLanguage(languageCode: String) {
        // The companion's selected language is published too, as setLanguage does.
        FlowStateHolders.nullMutableState.value = languageCode
        EventBusFlows.eventFlow.tryEmit(languageCode)

        // Update memory cache immediately
        AppHelpers.language = languageCode

        // Persist synchronously
        getPreferences()?.edit()?.putString(LANG_KEY, languageCode)?.commit()

        // Set JVM default locale synchronously
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        // Both the JVM default and the Android LocaleList default are set, because locale-aware
        // code may read either one.
        android.os.LocaleList.setDefault(android.os.LocaleList(locale))

        // Reset first so an unchanged code still emits
        if (currentLanguage.value == languageCode) {
            currentLanguage.value = ""
        }

        currentLanguage.value = languageCode
    }

    fun currentLanguageCode(): String = currentLanguage.value

    fun resolveLanguage(): String = Companion.resolveLanguage()

    fun getContentLanguage(): String = Companion.getContentLanguage()

    /** Stores the content (audio/video) language; written in the background. */
    fun setReadingModeAsync(code: String) {
        getPreferences()?.edit()?.putString(CONTENT_LANG_KEY, code)?.apply()
    }

    /** The UI language as an [AppLanguage]; an unknown code gives [AppLanguage.DEFAULT]. */
    fun getCurrentLanguage(): AppLanguage =
        AppLanguage.entries.firstOrNull { it.code.equals(currentLanguage.value, ignoreCase = true) } ?: AppLanguage.DEFAULT

    /** A guest's login from the side menu: the drawer closes as a navigation, then the phone login opens. */
    fun openLogin(navController: NavController, onNavigate: (String?) -> Unit) {
        onNavigate(null)
        navController.navigate(Screen.Login)
    }

    companion object {
        private const val PREF_NAME = "lang_prefs"
        private const val LANG_KEY = "selected_language" // UI filter key

        /** App content language. */
        const val CONTENT_LANG_KEY = "selected_content_language"

        /** Language code (contentList filter). */
        const val CONTENT_LANG_ANDROID_KEY = "selected_content_language_android_value"

        fun setLanguage(languageCode: String) {
            // Update memory cache immediately
            AppHelpers.language = languageCode
            // Persist synchronously
            getPreferences()?.edit()?.putString(LANG_KEY, languageCode)?.commit()
            // Set default locale
            val locale = Locale(languageCode)
            Locale.setDefault(locale)
            android.os.LocaleList.setDefault(android.os.LocaleList(locale))
            // Publish the new language
            FlowStateHolders.nullMutableState.value = languageCode
            // The counter is bumped so observers fire even when the same code is selected again.
            FlowStateHolders.zeroMutableState.let { it.value = it.value + 1 }
            EventBusFlows.eventFlow.tryEmit(languageCode)
        }

        /** App content language. */
        fun getContentLanguage(): String =
            (getPreferences()
                ?.getString(CONTENT_LANG_KEY, null)
                ?: AppLanguage.DEFAULT.code)
                .takeIf { it != AppLanguage.ENGLISH.code }
                ?: AppLanguage.DEFAULT.code

        /**
         * Returns null until AppHelpers.application is set. Every caller then skips persistence or
         * reads silently.
         */
        fun getPreferences(): SharedPreferences? {
            return AppHelpers.application
                ?.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        }

        /**
         * The result is always cached in AppHelpers.language, so later calls stop at step 1 and
         * ignore prefs changes made elsewhere.
         */
        fun resolveLanguage(): String {
            // 1. Memory (cached from previous call within this process)
            AppHelpers.language?.let { return it }

            // 2. app-specific prefs (updated on every language change)
            getPreferences()?.getString(LANG_KEY, null)?.let {
                AppHelpers.language = it
                return it
            }

            // 3. Migrate from the old "mandir_db" store.
            migrateFromOldStore()?.let {
                AppHelpers.language = it
                return it
            }

            // 4. Default
            return AppLanguage.DEFAULT.code.also { AppHelpers.language = it }
        }

        /**
         * Reads the language stored in the old "mandir_db" SharedPreferences
         * and copies it to our store.
         * Returns the migrated code, or null if nothing was found.
         */
        private fun migrateFromOldStore(): String? {
            val context = AppHelpers.application ?: return null
            // Any failure reading the old store counts as nothing to migrate.
            val old = try {
                context.getSharedPreferences("mandir_db", Context.MODE_PRIVATE)
            } catch (e: Throwable) { null } ?: return null

            val languageCode = try {
                // When language_mode_on is set, "en" takes priority over any stored code.
                if (old.getBoolean("language_mode_on", false)) "en"
                else old.getString(LANG_KEY, null)
            } catch (e: Throwable) { null } ?: return null

            // Validate the code is one we support
            if (languageCode.isNullOrBlank() || AppLanguage.entries.none {
                    // The match ignores case, but the code is persisted with its original casing.
                    it.code.equals(languageCode, ignoreCase = true)
                }) return null

            val contentLang = try {
                // The content-language value falls back to the UI code when it is blank or
                // unreadable.
                old.getString("selected_language_android_value", null)?.takeIf { it.isNotBlank() } ?: languageCode
            } catch (e: Throwable) { languageCode }

            // Persist into lang_prefs
            getPreferences()?.edit()
                ?.putString(LANG_KEY, languageCode)
                ?.putString(CONTENT_LANG_KEY, languageCode)
                ?.putString(CONTENT_LANG_ANDROID_KEY, contentLang)
                ?.apply()

            // apply() writes asynchronously. The returned code is cached by the caller, so the
            // next lookup does not depend on that write finishing.
            return languageCode
        }
    }
}
