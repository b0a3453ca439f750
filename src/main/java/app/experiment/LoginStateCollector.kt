/*
 * Turns each login-state value into action on the coordinator. Null is ignored. A logout cancels
 * the tracked fetch job and resets the once-flag. A login launches a fetch unless the tracked job
 * is still active.
 */
package app.experiment

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Watches the login state. Cancels in-flight work and clears the once-flag on logout;
 * triggers [ExperimentCoordinator.fetchExperiments] on login.
 */
internal class LoginStateCollector(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val manager: ExperimentCoordinator,
    private val scope: CoroutineScope,
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        onLoginChanged(value)
    }

    private suspend fun onLoginChanged(loggedIn: Boolean?) = when (loggedIn) {
        null -> Unit
        false -> {
            jobRef.element?.cancel()
            jobRef.element = null
            // Taking the mutex makes the reset wait for a fetch still holding it, so that fetch
            // cannot set the flag afterwards.
            manager.mutex.lock()
            try {
                manager.fetchedOnce = false
            } finally {
                manager.mutex.unlock()
            }
        }
        // A repeated login while a fetch runs starts no second fetch.
        true -> if (jobRef.element?.isActive != true) {
            jobRef.element = scope.launch {
                manager.fetchExperiments()
            }
        } else Unit
    }
}
