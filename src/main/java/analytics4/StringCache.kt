package analytics4

import app.preferences.AppPreferences
import app.preferences.TokenManager

/**
 * Thread-safe cell for a string loaded by [loadValue]: the access token, or else a
 * non-empty guest user id. A failed load leaves the cache null.
 */
internal class StringCache {
    @Volatile var cache: String? = null

    suspend fun loadValue(tokenManager: TokenManager, prefs: AppPreferences) {
        // The guest id is only consulted when no access token exists; an empty guest id caches
        // null, not "".
        cache = runCatching { tokenManager.getAccessToken() ?: prefs.getGuestUserId()?.let { it.takeIf { it.length>0}} }.getOrNull()
    }

    companion object {
        /**
         * A single shared cell per process, created on first access.
         */
        val instance: StringCache by lazy { StringCache() }
    }
}
