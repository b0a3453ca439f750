/*
 * Loads the bundled panchangam_stories.riv once and reuses it; the mutex makes concurrent first
 * callers wait, so the bytes are read and parsed at most once while a load succeeds.
 */
package app.components

import app.rive.runtime.kotlin.core.File
import app.strings.Res
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.jetbrains.compose.resources.ExperimentalResourceApi

/** Loads panchangam_stories.riv from Compose Resources, cached after first load. */
object PanchangamStoriesLoader {
    private val loadMutex = Mutex()
    private var storyFile: File? = null

    @OptIn(ExperimentalResourceApi::class)
    suspend fun loadStoryFile(): File? = loadMutex.withLock {
        // Cache hit returns without touching resources.
        storyFile?.let { return@withLock it }
        // Any failure yields null and leaves the cache empty, so a later call retries.
        val file = runCatching {
            val bytes = Res.readBytes("files/panchangam_stories.riv")
            // Parsing runs on the Default dispatcher, off the caller's thread.
            withContext(Dispatchers.Default) { File(bytes) }
        }.getOrNull()
        if (file != null) {
            storyFile = file
        }
        file
    }
}
