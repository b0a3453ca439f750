/*
 * Keeps at most one profile sync per access token and copies the fetched avatar URL into
 * DownloadStateHolder.productsState. refreshIfChanged reads the token, then under syncMutex clears
 * state, returns early, or reuses or launches a sync on a scope separate from its callers.
 * syncProfile applies the result under the same mutex, and the three sync fields are only written
 * while it is held.
 */
package app.status

import app.preferences.TokenManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.ui6.ApiStateLoading
import app.ui6.ApiStateSuccess
import app.ui6.DownloadStateHolder
import app.dispatch4.ProfileRepository

/**
 * Helper class to manage the profile sync state of the signed-in user.
 * Reuses a running sync instead of starting duplicate profile requests.
 */
internal class ProfileSyncManager(
    private val profileRepository: ProfileRepository,
    private val tokenManager: TokenManager
) {
    /**
     * syncKey is the token the current syncJob was launched for. currentKey is the token whose
     * result was last applied.
     */
    private var syncJob: Job? = null
    private var syncKey: String? = null
    private var currentKey: String? = null
    private val syncMutex = Mutex()
    // scope for launching profile sync coroutines that should not depend on screen lifecycle
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    suspend fun syncProfile(targetKey: String) {
        // This waits outside the mutex, so other callers can take the lock while the request is
        // pending.
        val apiState = profileRepository.observeProfile().first { it !is ApiStateLoading }
        syncMutex.withLock {
            if (syncKey == targetKey) {
                syncJob = null
            }
            // Verify the token hasn't changed during the API call
            if (getValidToken() != targetKey) {
                // Leaves currentKey and productsState untouched, so a later refresh with the new
                // token starts its own sync.
                return
            }
            currentKey = targetKey
            if (apiState is ApiStateSuccess) {
                DownloadStateHolder.productsState.value = apiState.data.user?.avatar?.url
            }
        }
    }

    suspend fun refreshIfChanged() {
        val token = getValidToken()
        val job = syncMutex.withLock {
            if (token == null) {
                // Clear sync state when not authenticated
                syncJob = null
                currentKey = null
                DownloadStateHolder.productsState.value = null
                return
            }
            // Example: currentKey is A and the token is now B. The A result is cleared, so a sync
            // for B is started below.
            if (currentKey != null && currentKey != token) {
                syncJob = null
                currentKey = null
                DownloadStateHolder.productsState.value = null
            }

            if (currentKey == token) {
                return
            }

            // A non-blank bio in userState skips the sync and leaves currentKey unset.
            val hasBio = DownloadStateHolder.userState.value?.bio?.isNotBlank() == true
            if (hasBio) {
                return
            }
            var runningJob = syncJob
            // A running job for the same token is joined rather than duplicated. The join at the
            // end happens after the lock is released, because syncProfile needs that same mutex to
            // finish.
            if (runningJob == null || syncKey != token) {
                runningJob = scope.launch {
                    syncProfile(token)
                }
                syncJob = runningJob
                syncKey = token
            }
            runningJob
        }
        job.join()
    }
    suspend fun getValidToken(): String? {
        val currentToken = tokenManager.getAccessToken()
        return if (currentToken != null && currentToken.token.isNotBlank() && !currentToken.expired) {
            currentToken.token
        } else {
            null
        }
    }

}
