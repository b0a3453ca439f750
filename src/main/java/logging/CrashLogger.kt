package logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Logcat lines that also go to the Crashlytics log, and non-fatal reports with custom keys
 * (app.notification2.NotificationDisplayer's "SMNotif" trail). A Crashlytics failure (no Firebase
 * app) is swallowed.
 */
object CrashLogger {
    fun d(tag: String, message: String) {
        Log.d(tag, message)
        runCatching { FirebaseCrashlytics.getInstance().log("$tag: $message") }
    }

    fun e(tag: String, message: String) {
        Log.e(tag, message)
        runCatching { FirebaseCrashlytics.getInstance().log("$tag: $message") }
    }

    /** The keys are set as custom keys first, so they attach to this report; null values as "". */
    fun recordException(throwable: Throwable, keys: Map<String, Any?> = emptyMap()) {
        runCatching {
            val crashlytics = FirebaseCrashlytics.getInstance()
            keys.forEach { (key, value) -> crashlytics.setCustomKey(key, value?.toString() ?: "") }
            crashlytics.recordException(throwable)
        }
    }
}
