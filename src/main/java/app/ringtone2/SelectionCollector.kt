/*
 * Turns the end of a list interaction into a reported swipe. A true value records the current
 * index and offset together with enabledState. A later false value at a different position calls
 * the onSelected callback with a direction and a 1-based item number, unless enabledState was true
 * when the position was recorded.
 */
package app.ringtone2

import app.compose4.MutableState2
import kotlinx.coroutines.flow.FlowCollector
import app.list.ListState
import app.list.PageItem
import app.list.PageRecord
import kotlin.jvm.internal.Ref

// Remembers the list position while held; once released at another position it reports
// the swipe direction and the number of the first visible item.
class SelectionCollector(
    val state: ListState,
    val lastPair: Ref.ObjectRef<Pair<Int, Int>>,
    val initialized: Ref.BooleanRef,
    val enabledState: MutableState2,
    val onSelected: MutableState2
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
                        val enabled: Boolean = value as Boolean
                        val pair = Pair(state.scrollPosition.index.intValue, state.scrollPosition.offset.intValue)
                        if (enabled) {
                            lastPair.element = pair
                            initialized.element = enabledState.value as Boolean
                        } else {
                            if (pair != lastPair.element) {
                                if (!initialized.element) {
                                    val prev = lastPair.element
                                    // Compares by index, then offset: from (3, 40), moving to (4,
                                    // 0) gives left and moving to (3, 10) gives right; an equal
                                    // position was already filtered out above.
                                    val cmp = compareValuesBy(pair, prev, { it.first }, { it.second })
                                    val movedForward = cmp > 0
                                    val page = state.layoutInfo
                                    val first: PageItem? = page.visibleItems.firstOrNull()
                                    // Reports the first visible item's index plus one, so index 5
                                    // gives 6; with nothing visible it reports 1.
                                    val startIndex = if (first != null) (first as PageRecord).index else 0
                                    val label = if (movedForward) "left" else "right"
                                    (onSelected.value as (String, Int) -> Unit).invoke(label, startIndex + 1)
                                }
                            }
                        }
    }
}
