/*
 * Measures download bandwidth by timing a streamed download capped at five seconds, maps the
 * bits-per-second result to one of five tier strings, and saves both in preferences. A background
 * collector keeps the public tier and speed fields in step with the stored preferences, so a saved
 * measurement also flows back through it. A mutex lets only one measurement run at a time.
 */
package speedtest

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import io.ktor.client.HttpClient
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpMethod
import io.ktor.utils.io.readAvailable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.datetime.Clock
import kotlin.coroutines.cancellation.CancellationException

class SpeedTestManager(private val dataStore: DataStore<Preferences>) {
    private val httpClient = lazy { HttpClient() }

    private val mutex = Mutex()

    companion object {
        val TIER_KEY = stringPreferencesKey("internet_speed_tier")
        val BPS_KEY = stringPreferencesKey("internet_speed_bps")
    }

    var currentTier = "tier_5"
        private set
    var currentSpeedBps = "0"
        private set

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        scope.launch {
            dataStore.data.collect { prefs ->
                currentSpeedBps = prefs[BPS_KEY] ?: "0"
                currentTier = prefs[TIER_KEY] ?: "tier_5"
            }
        }
    }

    // Downloads a test file for at most 5 seconds and classifies the measured bandwidth into a tier.
    suspend fun measureSpeed() {
        // tryLock instead of lock means an overlapping call returns at once without measuring and
        // leaves the fields unchanged.
        if (!mutex.tryLock()) return
        try {
            val startTime = Clock.System.now().toEpochMilliseconds()
            var bytesReceived = 0L
            try {
                // A timeout yields null rather than throwing, so a slow link is still measured
                // from the bytes that arrived within about five seconds.
                withTimeoutOrNull(5000L) {
                    httpClient.value.prepareRequest {
                        url("https://media-cdn.example/videos/android-tier/1.5mb.mp4")
                        method = HttpMethod.Get
                    }.execute { resp ->
                        val channel = resp.bodyAsChannel()
                        val buffer = ByteArray(16384)
                        while (!channel.isClosedForRead) {
                            val bytesRead = channel.readAvailable(buffer, 0, buffer.size)
                            if (bytesRead > 0) bytesReceived += bytesRead
                        }
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancellation of the caller is not swallowed by the generic
                // catch below.
                throw e
            } catch (e: Exception) {
                // A failed download still falls through to a measurement from the bytes received so far.
            }
            val elapsedMs = Clock.System.now().toEpochMilliseconds() - startTime
            // Example: 1,500,000 bytes in 4000 ms gives 1,500,000 × 8 × 1000 / 4000 = 3,000,000
            // bps, which is tier_1.
            val bps = if (bytesReceived > 0 && elapsedMs > 0) {
                ((bytesReceived * 8 * 1000) / elapsedMs)
            } else 0L
            // Only the top boundary is inclusive, so exactly 2,000,000 bps falls to tier_3, and a
            // zero result from no bytes or no elapsed time lands in tier_5.
            val tier = when {
                bps >= 3_000_000 -> "tier_1"
                bps > 2_000_000 -> "tier_2"
                bps > 1_000_000 -> "tier_3"
                bps > 500_000 -> "tier_4"
                else -> "tier_5"
            }
            currentTier = tier
            currentSpeedBps = bps.toString()
            dataStore.edit {
                it[BPS_KEY] = bps.toString()
                it[TIER_KEY] = tier
            }
        } finally {
            mutex.unlock()
        }
    }
}
