/*
 * Handles each upstream value by launching owner.transform in the given scope, first cancelling
 * and joining the previous launch, so at most one transform per collection runs at a time.
 */
package app.worker

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ScopedCollector<T>(

    @JvmField val job: Ref.ObjectRef<Job?>,
    @JvmField val scope: CoroutineScope,
    @JvmField val owner: AddressViewModel,
    @JvmField val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The previous child is cancelled and awaited before the new value is handled
        job.element?.let {
            it.cancel(ChildCancelledException("Child of the scoped flow was cancelled"))
            it.join()
        }
        // UNDISPATCHED runs transform at once on the emitting thread until its first suspension.
        job.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            owner.transform(collector, value)
        }
    }
}
