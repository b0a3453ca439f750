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
     * True only while a clip of kind JAP_NAAM is actually playing; buffering or paused JAP_NAAM
     * clips count as false.
     */
    private val _state = MutableStateFlow(false)
    val state: StateFlow<Boolean> = _state.asStateFlow()

    init {
        // Main.immediate applies controller updates without an extra dispatch; SupervisorJob keeps
        // a failed child from cancelling the scope, which lives as long as this holder.
        val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
        scope.launch {
            dorreTroController.state.collect { state ->
                _state.value = state.isPlaying && state.currentClip?.kind == ClipKind.JAP_NAAM
            }
        }
    }

}
