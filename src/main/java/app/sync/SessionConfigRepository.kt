/*
 * Serves a session config from an atomic in-memory cache that a background collector fills from
 * DataStore. When the cache is still empty, it falls back to a blocking one-time read. Writes go
 * through the store and reach the cache by way of that collector.
 */
package app.sync

import androidx.datastore.core.DataStore
import clock.TimeProvider
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

public class SessionConfigRepository(
    public val backgroundDispatcher: CoroutineContext,
    public val timeProvider: TimeProvider,
    public val sessionConfigsStore: DataStore<SessionConfig>,
) {

    public val cachedSessionConfig = AtomicReference<Any?>()

    init {
        CoroutineScope(backgroundDispatcher).launch {
            SessionConfigCollector(0, this@SessionConfigRepository).invoke(this)
        }
    }

    public fun getSessionConfig(): SessionConfig {
        val cached = cachedSessionConfig
        if (cached.get() == null) {
            val created = SessionConfigCollector(1, this)
            // Blocks the calling thread until the store yields its first value.
            val value = runBlocking(EmptyCoroutineContext, created)
            // A value stored meanwhile by another caller is kept.
            while (!cached.compareAndSet(null, value) && cached.get() == null) {
            }
        }
        return cached.get() as SessionConfig
    }

    public fun isExpired(): Boolean {
        val expiresAt = getSessionConfig().expiresAt
        val maxAge = getSessionConfig().maxAge

        // Missing fields count as expired. For example, now 10000, expiresAt 4000 and maxAge 6000
        // give 6000 >= 6000, so the config is expired.
        return expiresAt == null || maxAge == null ||
            timeProvider.now().millis - expiresAt >= maxAge
    }

    public suspend fun saveSessionConfig(sessionConfig: SessionConfig): Any? {
        try {
            // The whole stored value is replaced, not merged.
            sessionConfigsStore.updateData { sessionConfig }
        } catch (ex: IOException) {
            // A failed write leaves the stored configs unchanged.
        }
        return Unit
    }
}
