package onboarding

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Whether the user has seen the mandir home's welcome (for the app's run). */
class WelcomeRepository {
    private val seenState = MutableStateFlow(false)
    val seen: StateFlow<Boolean> = seenState.asStateFlow()

    suspend fun markSeen() {
        seenState.value = true
    }
}
