/*
 * Pointer-input block that builds a gesture pipeline and runs it with ExecutionFlowKt.execute
 * inside the given PointerInputScope. Each invoke creates a new ExecutionBlock from four parts: a
 * SwitchLambda over the list state, audio manager and holders; a DeferredAction wrapping
 * onDragStart; a GestureCallback; and a ComposeLambda wrapping onDragEnd. The same position, size
 * and rotation holder instances go to several of these parts, and the two drag callbacks are
 * reached only through those wrappers. A new pipeline is built on each call, so nothing from an
 * earlier invoke is reused.
 */
package app.mandir;

import app.dispatch.DeferredAction;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import audio.AudioManager2;
import detection.ExecutionBlock;
import detection.ExecutionFlowKt;
import detection.GestureDefaults;
import gestures.GestureCallback;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import lists.ListState;
import app.live.ComposeLambda;
import androidx.compose.ui.input.pointer.PointerInputScope;
import app.compose4.FloatProvider;
import app.compose4.IntStateHolder;
import app.ui.SwitchLambda;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final ListState bounds;
    public final AudioManager2 density;
    public final IntStateHolder position;
    public final IntStateHolder size;
    public final FloatProvider rotation;
    public final Function2 onDragStart;
    public final Function2 onDragEnd;

    public PointerInputHandler(ListState listState, AudioManager2 audioManager2, IntStateHolder intStateHolder, IntStateHolder intStateHolder2, FloatProvider floatProvider, Function2 function2, Function2 function22) {
        this.bounds = listState;
        this.density = audioManager2;
        this.position = intStateHolder;
        this.size = intStateHolder2;
        this.rotation = floatProvider;
        this.onDragStart = function2;
        this.onDragEnd = function22;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        ListState boundsProvider = this.bounds;
        IntStateHolder positionProvider = this.position;
        FloatProvider rotationProvider = this.rotation;
        IntStateHolder sizeProvider = this.size;
        AudioManager2 densityProvider = this.density;
        // The list state and audio manager reach only the SwitchLambda and the ComposeLambda. The
        // DeferredAction and the GestureCallback get just the three holders.
        SwitchLambda switchLambda = new SwitchLambda(boundsProvider, densityProvider, positionProvider, sizeProvider, rotationProvider, 10);
        float f = GestureDefaults.rotationSlop;
        ExecutionBlock executionBlock = new ExecutionBlock(switchLambda, new DeferredAction(17, this.onDragStart, sizeProvider, positionProvider, rotationProvider), new GestureCallback(positionProvider, sizeProvider, rotationProvider, 4), new ComposeLambda(boundsProvider, this.onDragEnd, densityProvider, rotationProvider, positionProvider), null);
        // execute may return COROUTINE_SUSPENDED, and that marker must be passed back unchanged so
        // the caller suspends. Any other result is replaced by Unit.
        Object execute = ExecutionFlowKt.execute(pointerInputScope, executionBlock, continuation);
        if (execute != CoroutineSingletons.COROUTINE_SUSPENDED) {
            execute = Unit.INSTANCE;
        }
        return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
    }
}
