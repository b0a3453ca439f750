package app.story.chrome;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import gestures.ExecutionFlowKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.compose.ui.input.pointer.PointerInputScope;

import app.compose4.MutableState2;

/**
 * Pointer handler that runs StoriesLoadCoroutine in the pointer scope. That coroutine shares the
 * swipe, press, elapsed, pause and index states with the composition.
 */
public final class StoryGestureHandler implements PointerInputEventHandler {
    public final MutableState2 currentIndex;
    public final MutableState2 elapsed;
    public final MutableState2 paused;
    public final MutableState2 pressed;
    public final MutableState2 swipeX;
    public final MutableState2 swipeY;

    public StoryGestureHandler(MutableState2 mutableState2, MutableState2 mutableState22, MutableState2 mutableState23, MutableState2 mutableState24, MutableState2 mutableState25, MutableState2 mutableState26) {
        this.swipeX = mutableState2;
        this.swipeY = mutableState22;
        this.pressed = mutableState23;
        this.elapsed = mutableState24;
        this.paused = mutableState25;
        this.currentIndex = mutableState26;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        Object runInScope = ExecutionFlowKt.runInScope(pointerInputScope, new StoriesLoadCoroutine(this.swipeX, this.swipeY, this.pressed, this.elapsed, this.paused, this.currentIndex, null), continuation);
        // Gives back the suspended marker while the gesture loop is still running, and Unit when
        // it has ended.
        return runInScope == CoroutineSingletons.COROUTINE_SUSPENDED ? runInScope : Unit.INSTANCE;
    }
}
