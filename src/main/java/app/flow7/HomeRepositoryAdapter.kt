package app.flow7

import app.flow11.M3u8Resolver
import app.reels.Reel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

class HomeRepositoryAdapter(private val m3u8Repository: M3u8Resolver) {
    
    /**
     * SupervisorJob keeps one failed resolution from cancelling the others that share this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val timeout = 2.seconds
    
    private val mutex = Mutex()
    private val cache = LinkedHashMap<String, Deferred<String>>()
    // At most 4 resolutions run at the same time
    private val semaphore = Semaphore(4)
    
    suspend fun resolveUrl(originalUrl: String): String? {
        // The lock covers only the map lookup and insert, so no caller holds it while a resolution
        // runs or while waiting on one.
        mutex.lock()
        val cached = try {
            // Callers asking for the same url share one running resolution
            cache.getOrPut(originalUrl) {
                scope.async { resolve(originalUrl) }
            }
        } finally {
            mutex.unlock()
        }
        
        // The caller waits at most [timeout]; the shared resolution keeps running in [scope]
        val resolved = withTimeoutOrNull(timeout) { cached.await() }
        // Null means there is no better url, either because the wait timed out or because the
        // resolver returned the input unchanged.
        return if (resolved != null && resolved != originalUrl) {
            resolved
        } else null
    }

    /**
     * Resolves the media urls of [reels] together (blank and repeated urls once each): original url
     * to the url to play, the original itself when there is no better one.
     */
    suspend fun resolve(reels: List<Reel>): Map<String, String> = coroutineScope {
        loadAll(reels.mapNotNull { it.media?.url }, this@HomeRepositoryAdapter)
    }

    private suspend fun resolve(url: String): String {
        try {
            return semaphore.withPermit { m3u8Repository.resolvePlaylistUrl(url) }
        } finally {
            // Drop the finished entry even when the resolution was cancelled
            withContext(NonCancellable) {
                mutex.withLock { cache.remove(url) }
            }
        }
    }
}
