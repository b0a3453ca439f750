package app.profile

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.dispatch4.MenuServiceHolder
import app.dispatch4.ProfileRepository
import app.flow8.CoinsBalanceStore
import app.membership.CampaignManager
import app.preferences.TokenManager
import com.fennevia.common.navigation.Screen
import app.ui6.ApiState
import app.ui6.ApiStateSuccess
import app.ui6.DownloadState
import app.ui6.LoadingState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import profile.response.MenuData
import profile.response.UserStatsResponse

class ProfileViewModel(
    val menuRepository: MenuServiceHolder,
    val profileRepository: ProfileRepository,
    val tokenManager: TokenManager,
    val coinsBalanceHolder: CoinsBalanceStore,
    val membershipRepository: CampaignManager
) : ViewModel(), KoinComponent {
    val _uiState = MutableStateFlow<DownloadState>(LoadingState)
    val uiState: StateFlow<DownloadState> = _uiState

    val _nameState = MutableStateFlow<String?>(null)
    val nameState: StateFlow<String?> = _nameState

    val _emailState = MutableStateFlow<String?>(null)
    val emailState: StateFlow<String?> = _emailState

    // The signed-in user's profile (the drawer's header falls back to its name, avatar and number)
    val _profileState = MutableStateFlow<ApiState<UserStatsResponse>>(LoadingState)
    val profileState: StateFlow<ApiState<UserStatsResponse>> = _profileState

    // The phone number the user signed in with (the stored session's)
    val _loginPhoneNumber = MutableStateFlow<String?>(null)
    val loginPhoneNumber: StateFlow<String?> = _loginPhoneNumber

    // The application context (Koin's androidContext), for the share sheet
    private val context: Context by inject()

    private var profileJob: Job? = null

    private var refreshJob: Job? = null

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
        // Each call launches a new load and cancels the earlier one, so only the latest updates
        // the ui state.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch { ProfileSyncTask(this@ProfileViewModel, kind = 0).run() }
    }

    /**
     * The drawer tells the login state on first composition and on every login or logout: the
     * auth observers start (once), and a signed-in user's profile and login number are loaded.
     */
    fun onLoginStateChanged(isLoggedIn: Boolean) {
        viewModelScope.launch { ProfileObserver(this@ProfileViewModel, 1).run() }
        // One profile collection at a time: a login change stops the previous user's.
        profileJob?.cancel()
        if (!isLoggedIn) {
            _profileState.value = LoadingState
            _loginPhoneNumber.value = null
            return
        }
        viewModelScope.launch {
            _loginPhoneNumber.value = runCatching { tokenManager.loadSession() }.getOrNull()?.phoneNumber?.takeIf { it.isNotBlank() }
        }
        profileJob = viewModelScope.launch { profileRepository.loadProfileStats().collect { _profileState.value = it } }
    }

    /** The share sheet with [message], as ShareHelper.shareText starts it from the application context. */
    fun shareApp(message: String) {
        val intent = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, message).setType("text/plain")
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Signs out, then the drawer closes as a navigation and the phone login opens. */
    fun logout(navController: NavController, onNavigate: (String?) -> Unit) {
        viewModelScope.launch {
            tokenManager.logout()
            onNavigate(null)
            navController.navigate(Screen.Login)
        }
    }
}
