package app.dorretro

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DorreTroStateHolder(
    dorreTroController: DorreTroController,
) {

    /**
     * True once a manually started clip plays, false again when it pauses (this version's clips carry
     * no kind; the decompiled collector app/flow9/MultiFlowCollector 1 follows the controller's events).
     */
    private val _state = MutableStateFlow(false)
    val state: StateFlow<Boolean> = _state.asStateFlow()

    init {
        // Main.immediate applies controller updates without an extra dispatch; SupervisorJob keeps
        // a failed child from cancelling the scope, which lives as long as this holder.
        val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
        scope.launch {
            dorreTroController.events.collect { event ->
                if (event.mode != StartMode.MANUAL) return@collect
                when (event) {
                    is ClipStartedEvent -> _state.value = true
                    is ClipPausedEvent -> _state.value = false
                }
            }
        }
    }

}
