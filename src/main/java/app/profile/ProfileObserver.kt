/*
 * Runs one of two routines picked by kind. Kind 1 launches a kind 0 observer and, once per view
 * model thanks to the two flags, sync tasks 2 and 3. Kind 0 reads the current auth state once:
 * signed out clears refreshRequested, while signed in calls refresh unless a refresh was already
 * requested, the menu loaded successfully and the membership still matches.
 */
package app.profile

import androidx.lifecycle.viewModelScope
import app.ui6.ApiStateSuccess
import kotlinx.coroutines.launch

internal class ProfileObserver(private val profileViewModel: ProfileViewModel, private val kind: Int) {
    suspend fun run() {
        when (kind) {
            // A null auth state does nothing.
            0 -> profileViewModel.tokenManager.authStateFlow.value?.let { isAuthenticated ->
                if (!isAuthenticated) {
                    profileViewModel.refreshRequested = false
                    return@let
                }
                val shouldRefresh = profileViewModel.refreshRequested == true &&
                    profileViewModel.uiState.value is ApiStateSuccess<*> &&
                    !profileViewModel.isMembershipChanged()
                if (shouldRefresh) return@let
                profileViewModel.refreshRequested = true
                profileViewModel.refresh()
            }
            else -> {
                profileViewModel.viewModelScope.launch { ProfileObserver(profileViewModel, 0).run() }
                // The flag is set before launching, so later kind 1 runs skip this task.
                if (!profileViewModel.membershipObserved) {
                    profileViewModel.membershipObserved = true
                    profileViewModel.viewModelScope.launch { ProfileSyncTask(profileViewModel, 2).run() }
                }
                if (!profileViewModel.menuObserved) {
                    profileViewModel.menuObserved = true
                    profileViewModel.viewModelScope.launch { ProfileSyncTask(profileViewModel, 3).run() }
                }
            }
        }
    }
}
