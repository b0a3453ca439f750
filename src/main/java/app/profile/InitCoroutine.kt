/*
 * Suspend extensions on AccountViewModel that feed its two flows. On each auth-state emission,
 * initProfileState cancels the running profile collection and starts initSettingsFlow again.
 * initStateCollection sets events to Loading and then mirrors every account-status emission.
 */
package app.profile

import kotlinx.coroutines.flow.collectLatest
import app.ui6.ApiState as UiState

internal suspend inline fun AccountViewModel.initProfileState() {
    // Restart profile observation whenever the auth state changes
    tokenManager.authStateFlow.collectLatest {
        initSettingsFlow()
    }
}

internal suspend inline fun AccountViewModel.initStateCollection() {
    mutableEvent.value = UiState.Loading
    deleteAccountApiService.accountStatus().collect { status ->
        mutableEvent.value = status
    }
}

internal suspend inline fun AccountViewModel.initSettingsFlow() {
    profileRepository.loadProfileStats().collectLatest { profile ->
        mutableState.value = profile
    }
}
