/*
 * Runs a two-argument coroutine body whose effect is chosen by caseIndex. create copies state and
 * caseIndex into a fresh instance bound to the new completion. invoke casts its arguments, creates
 * that instance and runs invokeSuspend at once. The body has no suspension point and returns Unit
 * for every case. Cases 0 and 1 set EventBus.sourceFlow when their state reports isActive, and the
 * other cases write a fixed value into state.
 */
package app.ui2

import app.dispatch2.EventBus
import app.dispatch2.EventSource
import app.music.MusicStateAlias
import app.task.UiStateAlias
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class StateUpdateCoroutine(val state: r2.z0_2<Any?>, continuation: Continuation<*>?, val caseIndex: Int) : a80.h(2, continuation), (Any?, Any?) -> Any? {
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        return StateUpdateCoroutine(this.state, completion, this.caseIndex)
    }

    public override fun invoke(value: Any?, completion: Any?): Any? {
        // The CoroutineScope argument is only cast and passed to create, and that cast fails for
        // any other type.
        return (create(value as CoroutineScope, completion as Continuation<*>) as StateUpdateCoroutine).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                // If the state is not active, nothing is written, so sourceFlow keeps its previous
                // source.
                if ((this.state.value as UiStateAlias).isActive) {
                    EventBus.sourceFlow.value = EventSource.TASK
                }
            }
            1 -> {
                if ((this.state.value as MusicStateAlias).isActive) {
                    EventBus.sourceFlow.value = EventSource.MUSIC
                }
            }
            2 -> {
                this.state.value = true
            }
            3 -> {
                this.state.value = 0L
            }
            4 -> {
                this.state.value = 1.0f
            }
            5 -> {
                this.state.value = true
            }
            6 -> {
                this.state.value = true
            }
            else -> {
                // Any caseIndex above 6 clears the state to null.
                this.state.value = null
            }
        }
        return Unit
    }
}
