/*
 * Caches sheet data per language pair behind one mutex, so loadCached and prefetch never fetch at
 * the same time. Only successes are stored, so a failure is fetched again on the next call.
 */
package network.pitru

import app.language.LanguageManager
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.ui6.ApiState

class SheetRepository(
    private val api: SheetApi,
    private val languageManager: LanguageManager
) {
    private val mutex = Mutex()
    val cache = mutableMapOf<String, PitruPakshaSheetData>()
    /**
     * Joins two language values with a bar; for example, en and hi give en|hi, so changing either
     * language misses the cache.
     */
    fun cacheKey(): String = "${languageManager.resolveLanguage()}|${languageManager.getContentLanguage()}"
    suspend fun loadCached(): ApiState<PitruPakshaSheetData> = mutex.withLock {
        val key = cacheKey()
        // A cache hit always reports isLastPage true, whatever the original response said.
        cache[key]?.let { return ApiState.Success(it, isLastPage = true) }
        val fresh = api.fetchSheet()
        if (fresh is ApiState.Success) cache[key] = fresh.data
        fresh
    }
    suspend fun prefetch(): Unit = mutex.withLock {
        val key = cacheKey()
        if (key in cache) return
        val fresh = api.fetchSheet()
        if (fresh is ApiState.Success) cache[key] = fresh.data
    }
}
