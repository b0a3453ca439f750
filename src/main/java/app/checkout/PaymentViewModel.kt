/*
 * Keeps the checkout paywall state in a StateFlow exposed read-only, plus two non-replaying
 * SharedFlows for string events and refresh signals. setMessage puts the state into the
 * placing-order phase, and submitUserName checks that flag before launching in viewModelScope.
 */
package app.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.OrderApi
import app.preferences.AppPreferences
import app.preferences.TokenManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import paywall3.PaywallCheckoutState

class PaymentViewModel(
    private val paymentApi: OrderApi,
    private val userPreferencesManager: AppPreferences,
    private val tokenManager: TokenManager
) : ViewModel() {

    private val _uiState = MutableStateFlow(PaywallCheckoutState())
    val uiState: StateFlow<PaywallCheckoutState> = _uiState.asStateFlow()

    /**
     * No replay and one slot that drops the oldest value, so tryEmit never suspends, late
     * subscribers miss past events and a slow collector sees only the newest.
     */
    private val _events = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val events: SharedFlow<String> = _events.asSharedFlow()

    var currentJob: Job? = null

    private val _pendingUserName = MutableStateFlow<String?>(null)
    val pendingUserName: StateFlow<String?> = _pendingUserName.asStateFlow()

    /**
     * Same buffering as _events, so at most one unconsumed refresh signal is held.
     */
    private val _refreshFlow = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val refreshEvents: SharedFlow<Unit> = _refreshFlow.asSharedFlow()

    fun setMessage(message: String?) {
        // Also hides the name sheet and sets isPlacingOrder, so submitUserName returns early until
        // that flag is cleared.
        _uiState.update { currentState ->
            currentState.copy(
                isNameSheetVisible = false,
                isPlacingOrder = true,
                errorMessage = message
            )
        }
    }

    fun submitUserName(userName: String) {
        if (uiState.value.isPlacingOrder) return

        viewModelScope.launch {

        }
    }
}
