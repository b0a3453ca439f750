package app.experiment

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Collects the login state for as long as the caller runs and hands every value
 * to [LoginStateCollector].
 */
internal class LoginObserverLambda(private val manager: ExperimentCoordinator) {

    suspend fun invoke(scope: CoroutineScope): Nothing {
        val jobRef = Ref.ObjectRef<Job?>()
        // The token flow never completes, so this suspends until the caller's coroutine is
        // cancelled.
        manager.hasToken.collect(LoginStateCollector(jobRef, manager, scope))
    }
}
