package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch4.MenuServiceHolder
import app.dispatch4.ProfileRepository
import app.flow8.CoinsBalanceStore
import app.membership.CampaignManager
import app.preferences.TokenManager
import app.ui6.ApiStateSuccess
import app.ui6.DownloadState
import app.ui6.LoadingState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import profile.response.MenuData

class ProfileViewModel(
    val menuRepository: MenuServiceHolder,
    val profileRepository: ProfileRepository,
    val tokenManager: TokenManager,
    val coinsBalanceHolder: CoinsBalanceStore,
    val membershipRepository: CampaignManager
) : ViewModel() {
    val _uiState = MutableStateFlow<DownloadState>(LoadingState)
    val uiState: StateFlow<DownloadState> = _uiState

    val _nameState = MutableStateFlow<String?>(null)
    val nameState: StateFlow<String?> = _nameState

    val _emailState = MutableStateFlow<String?>(null)
    val emailState: StateFlow<String?> = _emailState

    /**
     * Null until the first authenticated check, then true, and reset to false on logout.
     */
    var refreshRequested: Boolean? = null
    var membershipObserved = false
    var menuObserved = false

    // True when the entitlement flag differs from whether the loaded menu carries a membership
    internal fun isMembershipChanged(): Boolean {
        // With no membership state yet, nothing counts as changed.
        val membership = membershipRepository.observableState.value ?: return false
        val currentMembership = (_uiState.value as? ApiStateSuccess<MenuData>)
            ?.data
            ?.membership
        // For example, entitled true with no membership on the loaded menu counts as changed, and
        // so does the reverse.
        return membership.entitled != (currentMembership != null)
    }

    fun refresh() {
        // Each call launches a new load. Earlier loads are not cancelled here, so two may update
        // the ui state concurrently.
        viewModelScope.launch { ProfileSyncTask(this@ProfileViewModel, kind = 0).run() }
    }
}
