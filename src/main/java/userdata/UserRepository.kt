package userdata

import app.preferences.AppPreferences

/** The user's stored choices that the month screen reads (written from its callers). */
class UserRepository(private val preferences: AppPreferences) {
    val savedCity: String? get() = preferences.getCity()

    /** The app's language (the locale it set). */
    val language: String get() = java.util.Locale.getDefault().language
}
