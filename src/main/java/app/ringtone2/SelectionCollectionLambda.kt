/*
 * Watches a snapshot flow built from the list state and hands each value to a SelectionCollector,
 * which shares the lastPair and isFirstEvent refs across emissions; the call suspends while
 * collection runs.
 */
package app.ringtone2

import app.compose4.ComposeUtils
import app.compose4.MutableState2
import app.list.ListState
import kotlin.jvm.internal.Ref
import app.content.SheetStateProvider

suspend fun selectionCollectionLambda(
    state: ListState,
    enabledState: MutableState2,
    onSelected: MutableState2
) {
    val isFirstEvent = Ref.BooleanRef()
    val lastPair: Ref.ObjectRef<Pair<Int, Int>> = Ref.ObjectRef<Pair<Int, Int>>()
    // The position starts at index 0, offset 0, and the flag starts false.
    lastPair.element = Pair(0, 0)
    val flow = ComposeUtils.snapshotFlow(SheetStateProvider(state, 4))
        flow.collect(SelectionCollector(
            state,
            lastPair,
            isFirstEvent,
            enabledState,
            onSelected
        )
    )
}
