/*
 * Holds a captured Throwable until invoked. Kind 0 hands it to LifecycleManager.errorMessage and
 * returns that result. Any other kind wraps it in an exception describing a CookieManager failure,
 * tags the crash reporter with device manufacturer and model, records it, and returns Unit.
 */
package lifecycle.dispatch

import android.os.Build
import com.moengage.core.internal.lifecycle.LifecycleManager
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashLogger
class DeferredErrorReport(val kind: Int, val error: Throwable) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                LifecycleManager.errorMessage(error)
            }

            else -> {
                val javaException = Exception("WebViewer: CookieManager.getInstance() threw", error)
                val tags = mapOf(
                    "device_manufacturer" to Build.MANUFACTURER,
                    "device_model" to Build.MODEL,
                )
                // The keys are set before recordException so they are attached to this report.
                tags.forEach { (key, value) ->
                    CrashLogger.getInstance().setCustomKey(key, value)
                }
                CrashLogger.getInstance().recordException(javaException)
                Unit
            }
        }
    }
}
