package overlay

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether a full-screen overlay is up over the Home screen ([isShowing]); the Home screen holds its
 * nudge back meanwhile. One instance for the app (Koin single).
 */
class OverlayState {
    private val showing = MutableStateFlow(false)
    val isShowing: StateFlow<Boolean> = showing.asStateFlow()

    fun setShowing(value: Boolean) {
        showing.value = value
    }
}
