/*
 * Initializes three SDKs concurrently in the caller's coroutine scope and waits for all of them.
 * It then combines their outcomes into one result: Success with every SDK name, or PartialFailure
 * with a tagged message for each SDK that failed. The elapsed time and the result class go to the
 * logging helper.
 */
package app.coroutines5

import android.content.Context
import kotlin.time.TimeSource
import kotlin.time.TimedValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import sdk.init.result.SdkInitResult as PackageRibbon
import sdk.init.result.PartialFailure
import sdk.init.result.Success

class SdkInitializer(
    private val billingInfo: Context,
) {
    suspend fun CoroutineScope.initialize(): PackageRibbon {
        logStartup("AppStartup", "SDK init started")
        // A monotonic mark is not affected by wall-clock changes, so the measured duration stays
        // consistent.
        val t = TimeSource.Monotonic.markNow()

        // The SDKs start concurrently; their results are collected in a fixed order.
        val tFirebase = async { initializeFirebaseAsync(billingInfo) }
        val tAnalytics = async { initializeAnalyticsAsync(billingInfo) }
        val tCrashlytics = async { initializeCrashlyticsAsync(billingInfo) }

        // mapOf keeps insertion order, so logging and the Success name list follow Firebase,
        // Analytics, Crashlytics whichever task finishes first.
        val results = mapOf(
            "Firebase" to tFirebase.await(),
            "Analytics" to tAnalytics.await(),
            "Crashlytics" to tCrashlytics.await(),
        )

        results.forEach { (tag, result) ->
            if (result.isFailure) {
                logStartup("AppStartup", "  ✗ $tag — ${result.exceptionOrNull()?.message}")
            } else {
                logStartup("AppStartup", "  ✓ $tag")
            }
        }

        val failures = results.filter { it.value.isFailure }
        val pkg = if (failures.isEmpty()) {
            Success(results.keys.toList())
        } else {
            // Example: if only Analytics fails with message "timeout", the list is ["Analytics:
            // timeout"]; a null message becomes "unknown error".
            PartialFailure(ArrayList(failures.map { (tag, result) ->
                "$tag: ${result.exceptionOrNull()?.message ?: "unknown error"}"
            }))
        }

        val meta = TimedValue(pkg, t.elapsedNow())
        val ribbon = meta.value
        logStartup("AppStartup", "SDK init complete in ${meta.duration.inWholeMilliseconds}ms — ${ribbon::class.simpleName}")
        return ribbon
    }
}

@Suppress("UNUSED_PARAMETER", "NOTHING_TO_INLINE")
private inline fun logStartup(tag: String, message: String) {
    // Messages are built but not emitted.
}
