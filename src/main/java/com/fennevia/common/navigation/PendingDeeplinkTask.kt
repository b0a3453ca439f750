package com.fennevia.common.navigation

import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Persists the deeplink that the login redirect holds back, so it survives a restart until
 * [DeeplinkHandler.handleStoredPending] opens it. A null url (a campaign-only launch) clears it.
 */
class PendingDeeplinkTask(
    private val url: String?,
    private val handler: DeeplinkHandler,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val preferences = handler.userPreferences
        withContext(preferences.dispatcher) { preferences.setPendingDeeplink(url) }
        Log.d("Deeplink", "PENDING_PERSISTED | login redirect | url=${url ?: "(campaign-only)"}")
    }
}
