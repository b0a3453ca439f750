/*
 * Collects the owner's flow with a ScopedCollector, giving each invocation its own empty job
 * holder so cancelling earlier values stays within that one collection.
 */
package app.worker

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

class ScopedCollectLambda<T>(
    @JvmField val owner: AddressViewModel,
    @JvmField val collector: FlowCollector<T>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val job = Ref.ObjectRef<Job?>()
        owner.flow.collect(
            ScopedCollector(job, scope, owner, collector)
        )
    }
}
