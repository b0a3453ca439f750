/*
 * Hooks the story player's pointer input into Compose gesture handling. invoke builds a
 * per-gesture block with StoriesLoadCoroutineKt.StoriesLoadCoroutine from the six captured states
 * and hands it to awaitEachGesture, which runs it for each gesture in turn.
 */
package app.story.chrome;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import androidx.compose.foundation.gestures.ForEachGestureKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.compose.ui.input.pointer.PointerInputScope;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class StoryGestureHandler implements PointerInputEventHandler {
    public final State currentIndex;
    public final State elapsed;
    public final State paused;
    public final State pressed;
    public final MutableState swipeX;
    public final State swipeY;

    /**
     * Parameters arrive in the order swipeX, swipeY, pressed, elapsed, paused, currentIndex, which
     * differs from the field order. Only swipeX is typed as MutableState; the rest are read-only
     * State.
     */
    public StoryGestureHandler(MutableState mutableState2, State mutableState22, State mutableState23, State mutableState24, State mutableState25, State mutableState26) {
        this.swipeX = mutableState2;
        this.swipeY = mutableState22;
        this.pressed = mutableState23;
        this.elapsed = mutableState24;
        this.paused = mutableState25;
        this.currentIndex = mutableState26;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        Object runInScope = ForEachGestureKt.awaitEachGesture(pointerInputScope, StoriesLoadCoroutineKt.StoriesLoadCoroutine(this.swipeX, this.swipeY, this.pressed, this.elapsed, this.paused, this.currentIndex), continuation);
        // When awaitEachGesture suspends, COROUTINE_SUSPENDED is passed back so the coroutine can
        // be resumed later; otherwise completion is reported as Unit.
        return runInScope == CoroutineSingletons.COROUTINE_SUSPENDED ? runInScope : Unit.INSTANCE;
    }
}
