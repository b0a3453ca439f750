/*
 * Decides once, at creation, which mandir screen state to expose. The state starts as
 * NetworkStates. It then asks the attribution repository for the experiment response and switches
 * stateFlow to ShowMandirTask with the response's flags, or to ElapsedTimeProvider.
 */
package mandir

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui6.ApiStateSuccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import app.task2.AttributionRepository
import mandir.network.response.MandirExperimentResponse

class MandirViewModel(
    private val mandirExperimentRepository: AttributionRepository
) : ViewModel() {

    private val _state = MutableStateFlow<Any>(NetworkStates)
    val stateFlow: StateFlow<Any> = _state.asStateFlow()

    var loaded: Boolean = false

    init {
        viewModelScope.launch {
            // 5 seconds ka timeout; timeout hone par null aayega.
            val response = withTimeoutOrNull(5000L) {
                mandirExperimentRepository.sendAttribution()
            }

            // A timeout, a non-success response or a null payload each leave exName null and lead
            // to ElapsedTimeProvider.
            val successState = response as? ApiStateSuccess<*>
            val exName = successState?.data as MandirExperimentResponse?

            // mandirExperiment true ho tabhi ShowMandirTask, warna ElapsedTimeProvider.
            val resultState = if (exName != null && exName.mandirExperiment) {
                // The seven flags are passed by position, so their order must match the
                // ShowMandirTask parameters.
                ShowMandirTask(
                    exName.showToolbar,
                    exName.showOnboarding,
                    exName.showTasks,
                    exName.showMqttPm,
                    exName.changeTeltazaDeeplink,
                    exName.showPromotionalAvatar,
                    exName.showBhaktiReels
                )
            } else {
                ElapsedTimeProvider
            }

            // This single write is the only change to the state, so observers see NetworkStates
            // until the response arrives or the 5 second timeout ends.
            _state.value = resultState
        }
    }
}
