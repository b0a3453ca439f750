package app.util2

import android.app.Application

/**
 * Process-wide values: the Application, set first thing in MainApplication.onCreate, and the UI
 * language code that LanguageManager and MainActivity cache here (null until first resolved).
 */
object AppHelpers {
    @JvmField
    var application: Application? = null

    @JvmField
    var language: String? = null
}
