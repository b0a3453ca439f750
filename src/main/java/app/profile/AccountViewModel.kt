/*
 * Holds the account screen's state: `state` starts as Loading and takes profile results, and
 * `events` starts as null and takes account-status values. Construction launches two coroutines in
 * viewModelScope, initProfileState and initStateCollection, which fill these flows. deleteAccount
 * runs its own coroutine in the same scope.
 */
package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.DeleteAccountApiService
import app.dispatch4.ProfileRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import analytics4.AnalyticsTracker
import app.ui6.ShareHelper
import app.ui6.ApiState as UiState
import app.preferences.AppPreferences
import app.preferences.TokenManager
import analytics.screens.SettingsTracker

class AccountViewModel(
    val profileRepository: ProfileRepository,
    val tokenManager: TokenManager,
    val shareUtil: ShareHelper,
    val deleteAccountApiService: DeleteAccountApiService,
    val analyticsTracker: AnalyticsTracker,
    val prefsManager: AppPreferences
) : ViewModel() {

    private val screenTracker = SettingsTracker(analyticsTracker, "")

    val mutableState = MutableStateFlow<UiState<*>>(UiState.Loading)
    val state = mutableState

    val mutableEvent = MutableStateFlow<UiState<*>?>(null)
    val events = mutableEvent

    /**
     * The steps run in order in one coroutine. onLoggedOut is called only after deleteAccount and
     * logout have both returned, and an exception in either stops the later steps.
     */
    fun deleteAccount(onLoggedOut: () -> Unit) {
        viewModelScope.launch {
            screenTracker.trackDeleteAccountClick("Proceed_to_delete")
            deleteAccountApiService.deleteAccount()
            tokenManager.logout()
            onLoggedOut()
        }
    }

    init {
        viewModelScope.launch { initProfileState() }
        viewModelScope.launch { initStateCollection() }
    }
}
