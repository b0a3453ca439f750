/*
 * Reports tagged messages to Crashlytics as exceptions named "[tag] message", with the tag also
 * stored as a custom key; messages passed to a are dropped.
 */
package app.ui6

import com.google.firebase.crashlytics.FirebaseCrashlytics

object ErrorLogger {
    fun logError(tag: String, message: String) {
        val attributes = buildMap { put("tag", tag) }
        val exception = Exception("[$tag] $message")
        attributes?.forEach { (key, value) ->
            FirebaseCrashlytics.getInstance().setCustomKey(key, value)
        }
        FirebaseCrashlytics.getInstance().recordException(exception)
    }
    fun a(message: String) {
        // Messages are discarded.
    }
}
