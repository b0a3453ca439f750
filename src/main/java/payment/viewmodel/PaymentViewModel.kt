/*
 * Holds payment screen state as StateFlows: a private UI state that starts at LoadingState, a
 * private event flow exposed read-only, and a public event flow any holder can set. The profile
 * store and attribution reader are constructor parameters only and are not kept as fields.
 */
package payment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics4.UtmAttributionReader
import com.fennevia.features.payment.PaymentManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import payment.emit.UserProfileStore
import app.api3.ApiHolder
import app.ui6.LoadingState

class PaymentViewModel(
    private val repository: ApiHolder,
    private val paymentManager: PaymentManager,
    profileLocalDataSource: UserProfileStore,
    utmAttributionProvider: UtmAttributionReader,
) : ViewModel() {
    private val _uiState = MutableStateFlow(LoadingState)
    private val _uiEvent: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * Read-only view of _uiEvent, so only this class can change it; it starts as null.
     */
    val uiEvent: StateFlow<String?> = _uiEvent.asStateFlow()

    /**
     * Unlike uiEvent, this flow is mutable from outside the view model.
     */
    val event: MutableStateFlow<String?> = MutableStateFlow(null)

    init {
        viewModelScope.launch {
        }
    }
}
