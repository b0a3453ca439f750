package app.di6

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** The logcat tag of the deeplink and attribution trail. */
internal const val TAG_DEEPLINK = "Deeplink"

/** Logs a debug line under [tag]; the message is built only here. */
internal inline fun dLog(tag: String, message: () -> String) {
    Log.d(tag, message())
}

/**
 * Records this throwable as a non-fatal Crashlytics report, with [keys] set as custom keys first so
 * they attach to it. A Crashlytics failure (no Firebase app) is swallowed.
 */
internal fun Throwable.reportToCrashlytics(keys: Map<String, String> = emptyMap()) {
    runCatching {
        val crashlytics = FirebaseCrashlytics.getInstance()
        keys.forEach { (key, value) -> crashlytics.setCustomKey(key, value) }
        crashlytics.recordException(this)
    }
}
