package app.mandir.sync2

import android.content.Context
import com.fennevia.features.mandir.worker.MandirSyncWorker
import java.util.concurrent.TimeUnit
import kotlin.math.max
import app.ui6.RemoteConfigLoader as ButtonResult
import app.preferences.TokenManager
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import androidx.work.impl.WorkManagerImpl

internal const val MANDIR_SYNC_WORK_NAME   = "mandir_sync_worker"
internal const val MANDIR_SYNC_MIN_INTERVAL_MIN   = 30L

/**
 * Schedules and cancels [MandirSyncWorker] based on the remote feature flag
 * and the user's login state.
 */
class MandirSyncScheduler(
    private val context: Context,
    private val tokenManager: TokenManager
) {
    // The Koin definition launches the scheduler's own work here right after creating it.
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun scheduleSyncWorker() {
        val config = ButtonResult.config.value
        // Cancelling on every disabled or logged-out call keeps a previously enqueued worker from
        // running after the flag or login changes.
        // This version's remote config has one mandir cache flag: the sync feeds that cache.
        if (!config.mandirCachingEnabled) {
            cancelSyncWorker()
            return
        }

        val isLoggedIn = tokenManager.authStateFlow.value
        // Null auth state counts as logged out, so the worker is cancelled until the state is
        // known to be true.
        if (isLoggedIn != true) {
            cancelSyncWorker()
            return
        }

        // Configured intervals below 30 minutes are raised to 30, e.g. 10 becomes 30 and 45 stays
        // 45.
        val minIntervalMin = max(config.mandirSyncIntervalMinutes.toLong(), MANDIR_SYNC_MIN_INTERVAL_MIN)

        val scheduleMessage = "Scheduler: scheduling worker every ${minIntervalMin}min"

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresBatteryNotLow(true)
            .build()

        val request = PeriodicWorkRequest.Builder(MandirSyncWorker::class.java, minIntervalMin, TimeUnit.MINUTES)
            .setConstraints(constraints)
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                30L,
                TimeUnit.MINUTES
            )
            .build()

        // KEEP leaves an already enqueued worker untouched, so a changed interval or constraints
        // take effect only after a cancel.
        WorkManagerImpl.getInstance(context).enqueueUniquePeriodicWork(
            MANDIR_SYNC_WORK_NAME,
            ExistingPeriodicWorkPolicy.KEEP,
            request
        )
    }

    fun cancelSyncWorker() {
        WorkManagerImpl.getInstance(context).cancelUniqueWork(MANDIR_SYNC_WORK_NAME)
    }
}
