/*
 * Filters page numbers against an IntRef baseline that it reads but never writes. Both branches
 * apply the same test, so kind does not change which values pass.
 */
package app.batch

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/** Forwards only the values that differ from the page held in [previousValue]. */
class DistinctCollector(
    val kind: Int,
    val upstream: FlowCollector<Any?>,
    val previousValue: Ref.IntRef,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The value must be a Number. With baseline 3, emissions 3, 4, 3 forward only 4.
                val selected = (value as Number).toInt()
                if (selected != previousValue.element) {
                    upstream.emit(value)
                }
            }

            else -> {
                val page = (value as Number).toInt()
                if (page != previousValue.element) {
                    upstream.emit(value)
                }
            }
        }
    }
}
