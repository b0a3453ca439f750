/*
 * Collects a flow into one shared MutableState, with kind choosing how each emission is read. Some
 * kinds store text, a message or a flag, and others merge pairs into a map or store per-item
 * visible fractions. Load results become true or false, and some kinds call a function that is
 * already held in the state. For kinds 3, 9 and 10 the state must already hold a map, a () -> Unit
 * or an (Int) -> Unit, and the emitted value must match what each kind casts it to.
 */
package app.ui3

import app.compose3.Lazy2
import androidx.compose.runtime.MutableState as MutableState2
import app.lazy.PageItem
import app.lazy.PageLayout
import app.music.model.ToastMessage
import app.reels.ui.ReelScreenKt2
import app.state.LoadFailure
import app.state.LoadSuccess
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.max
import kotlin.math.min

class StateCollector(
    @JvmField val stateHolder: MutableState2<Any?>,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val data = value
        when (kind) {
            0 -> {
                // Kind 0 stores only the message text; kind 1 stores the whole message and clears
                // it again later.
                val msg = (data as ToastMessage).text
                stateHolder.value = msg
            }

            1 -> showTransientMessage(data as ToastMessage)
            2 -> stateHolder.value = true

            3 -> {
                val saved = data as Set<Pair<Any?, Any?>>
                if (saved.isNotEmpty()) {
                    // Pairs whose keys already exist replace the old values; an empty set leaves
                    // the current map instance untouched.
                    stateHolder.value = (stateHolder.value as Map<Any?, Any?>) + saved
                }
            }

            4 -> stateHolder.value = true
            5 -> stateHolder.value = true
            6 -> {
                // Visible fraction of each item inside the viewport, keyed by item index
                val metadata = data as PageLayout
                val progressMap = LinkedHashMap<Int, Float>()
                for (record in metadata.visibleItems) {
                    val item = record as PageItem
                    // Example: an item at offset 90 with size 20 in a viewport from 0 to 100
                    // overlaps by 10, so its fraction is 0.5.
                    val overlapStart = max(item.offset, metadata.viewportStart)
                    val overlapEnd = min(item.offset + item.size, metadata.viewportEnd)
                    val overlap = (overlapEnd - overlapStart).coerceAtLeast(0)
                    // Zero-size items get 0 instead of dividing by zero; items that lie wholly
                    // outside the viewport also get 0 through the clamp above.
                    val fraction = if (item.size > 0) overlap.toFloat() / item.size else 0.0f
                    progressMap[item.index] = fraction
                }
                stateHolder.value = progressMap
            }

            // Any other result type leaves the state unchanged.
            7 -> when (data) {
                is LoadSuccess -> stateHolder.value = true
                is LoadFailure -> stateHolder.value = false
            }

            8 -> when (data) {
                is LoadSuccess -> stateHolder.value = true
                is LoadFailure -> stateHolder.value = false
            }

            9 -> {
                val event = data as Lazy2
                // The event's third element must be a Boolean; the stored function runs only when
                // it is true.
                if (event.third as Boolean) {
                    (stateHolder.value as (() -> Unit)).invoke()
                }
            }

            10 -> {
                val raw = data as Int
                if (raw > 0) {
                    // Round up to the next multiple of 25, capped at 100
                    val expanded = raw + 24
                    // Example: raw 1 becomes 25, 26 becomes 50, 90 becomes 100, and 120 becomes
                    // 125, which is capped to 100; zero or negative values do nothing.
                    val rounded = (expanded / 25) * 25
                    val display = if (rounded > 100) 100 else rounded
                    (stateHolder.value as ((Int) -> Unit)).invoke(display)
                }
            }

            // Only a LoadSuccess has an effect; every other value is ignored.
            11 -> if (data is LoadSuccess) ReelScreenKt2.setShortsExpanded(stateHolder, true)
            else -> stateHolder.value = data as String?
        }
    }

    /**
     * Suspends emit for 3000 ms before clearing the state to null, so the collection does not take
     * the next value until the message has been cleared.
     */
    suspend fun showTransientMessage(message: ToastMessage) {
        stateHolder.value = message
        delay(3000L)
        stateHolder.value = null
    }
}
