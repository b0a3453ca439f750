package app.experiment

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import app.ui6.ApiStateSuccess
import sdk.init.result.InitError
import sdk.init.result.Ready

/**
 * Coordinates when experiments are fetched and makes sure a successful fetch is
 * applied and cached only once until the user logs out.
 */
class ExperimentCoordinator internal constructor(
    private val repository: CacheEntryMarker,
    internal val hasToken: StateFlow<Boolean?>,
) {

    internal val mutex = Mutex()
    internal var fetchedOnce = false

    suspend fun fetchExperiments(): ExperimentConfig? {
        val repo = repository as ExperimentRepository
        // Holding the lock across the remote call serializes concurrent callers; the later ones
        // see fetchedOnce and return null.
        mutex.withLock {
            if (fetchedOnce) return null

            return when (val result = repo.fetchRemote()) {
                is ApiStateSuccess<*> -> {
                    val config = result.data as ExperimentConfig
                    // Applying in memory before the cache write means the live state updates even
                    // if the DataStore write throws.
                    repo.applyExperiments(config.experiments.mapValues { it.value.code })
                    repo.dataStore.edit { prefs ->
                        prefs[ExperimentRepository.CACHE_KEY] =
                            Json.encodeToString(ExperimentConfig.serializer(), config)
                    }
                    // Set only after both the apply and the persist succeed; a failed fetch leaves
                    // it false so a later call retries.
                    fetchedOnce = true
                    config
                }

                else -> null
            }
        }
    }

    suspend fun loadExperiments(
        scope: CoroutineScope,
        remoteTimeoutMs: Long,
    ): Any {
        val repo = repository as ExperimentRepository
        val tokenReady =
            withTimeoutOrNull(3_000) { hasToken.first { it != null } } ?: false

        if (!tokenReady) {
            // Without a token only the cache is used; the login observer fetches later.
            val cached = repo.loadFromCache()
                ?: return InitError("Not logged in and no cached experiments")
            return Ready(cached.experiments, fromCache = true)
        }

        // A timeout cancels the fetch while it is inside the lock, so the flag stays false and a
        // later fetch can still run.
        val config = withTimeoutOrNull(remoteTimeoutMs) { fetchExperiments() }
        if (config != null) {
            return Ready(config.experiments, fromCache = false)
        }
        repo.loadFromCache()?.let { cached ->
            // Serve the cached copy and refresh in the background.
            scope.launch { fetchExperiments() }
            return Ready(cached.experiments, fromCache = true)
        }
        return InitError("Remote fetch timed out and no cached experiments exist (first launch without network?)")
    }

    /**
     * Follows the login state for as long as the caller runs (AppInitTask 3 launches it at start):
     * logout cancels a running fetch and clears the once-flag, login fetches (LoginObserverLambda is
     * this body).
     */
    suspend fun initialize(): Nothing = coroutineScope { LoginObserverLambda(this@ExperimentCoordinator).invoke(this) }
}
