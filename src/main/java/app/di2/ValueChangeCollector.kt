/*
 * Logs each emitted value against the stored previous one, then stores it as the new previous.
 */
package app.di2

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class ValueChangeCollector(
    private val previous: Ref.IntRef,
    private val logger: (String, Int, Int, String, String) -> Unit,
    private val tag: String,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Equal values would log "left"; ValueChangeLoop filters those out.
        val dir = if (value > previous.element) "right" else "left"
        logger(tag, previous.element, value, dir, "")
        previous.element = value
    }
}
