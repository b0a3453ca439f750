/*
 * Suspending coroutine body that collects source.r.a into a CountCollector that writes the shared
 * count reference.
 */
package app.status

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class CollectCountJob(
    val source: w1.d0_2,
    val count: Ref.ObjectRef<Int?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.r.a.collect(CountCollector(count, source))
    }
}
