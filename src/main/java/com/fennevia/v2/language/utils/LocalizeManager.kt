package com.fennevia.v2.language.utils

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import app.preferences.AppPreferences
import java.util.Locale

/**
 * Keeps the app's locale for the screens built on BaseActivity. The language is stored in the app's
 * preferences under [LocalizeConstant.CONFIGURATION_KEY] (falling back to the language the language
 * screen stored, else "hi"); while language mode is on the app shows English. A change is announced
 * with [LocalizeConstant.ON_LOCALE_CHANGED_ACTION], which the language screen listens for to reload
 * and restart the app.
 */
class LocalizeManager(private val prefs: AppPreferences) {

    fun createLocale(language: String): Locale = Locale(language)

    fun getLocale(): Locale = if (prefs.getBoolean("language_mode_on")) {
        createLocale("en")
    } else {
        createLocale(
            prefs.getString(
                LocalizeConstant.CONFIGURATION_KEY,
                prefs.getString("selected_language_android_value", "hi")
            )
        )
    }

    fun persist(language: String) {
        prefs.putString(LocalizeConstant.CONFIGURATION_KEY, language)
    }

    fun setLanguageMode(isOn: Boolean) {
        prefs.putBoolean("language_mode_on", isOn)
    }

    /** Wraps the base context of an activity so its resources load in the app's locale. */
    fun onAttach(base: Context): Context = updateResources(base, getLocale())

    /** Stores the locale, applies it to the context's resources and announces the change. */
    fun setLocale(context: Context, locale: Locale) {
        persist(locale.language)
        val current = getLocale()
        Locale.setDefault(current)
        val config = Configuration(context.resources.configuration)
        config.setLocale(current)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
        context.sendBroadcast(
            Intent(LocalizeConstant.ON_LOCALE_CHANGED_ACTION).setPackage(context.packageName)
        )
    }

    private fun updateResources(context: Context, locale: Locale): Context {
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }
}
