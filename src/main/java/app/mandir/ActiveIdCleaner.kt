/*
 * Function object taking an id: when the set in idSetState contains it, the id goes with the set
 * state and the three other states to removeToolItem for case indices 0 to 3, or to
 * removeActiveToolItem for any other index.
 */
package app.mandir

import androidx.compose.runtime.MutableState

// Removes a tool item when its id is still in the active id set
class ActiveIdCleaner(
    private val idSetState: MutableState<Any?>,
    private val stateFlowA: MutableState<Any?>,
    private val stateFlowB: MutableState<Any?>,
    private val stateFlowC: MutableState<Any?>,
    private val caseIndex: Int,
) : (String) -> Unit {

    override fun invoke(id: String) {
        when (caseIndex) {
            0, 1, 2, 3 -> {
                // The cast requires idSetState to hold a Set; an id not in it leaves everything
                // unchanged.
                if ((idSetState.value as Set<*>).contains(id)) {
                    removeToolItem(stateFlowA, idSetState, stateFlowB, stateFlowC, id)
                }
            }
            else -> {
                if ((idSetState.value as Set<*>).contains(id)) {
                    removeActiveToolItem(stateFlowA, idSetState, stateFlowB, stateFlowC, id)
                }
            }
        }
    }

}
