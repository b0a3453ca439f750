/*
 * Installs one of five pointer-input behaviours chosen by kind, each wired to the same Function0
 * action. Kind 0 runs GestureScopes.awaitGestures with a GestureHandlerCoroutine around the
 * action. Kinds 1, 2, 3 and every other value call GestureDetectors.detectGestures with the action
 * wrapped in f0_2 under a different first argument.
 */
package app.calendar3;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.room.f0_2;

import gestures.GestureDetectors;
import gestures.GestureScopes;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.input.pointer.PointerInputScope;

public final class PointerHandler implements PointerInputEventHandler {
  public final int kind;
  public final Function0 action;

  public PointerHandler(int n, Function0 function0) {
    this.kind = n;
    this.action = function0;
  }

  @Override
  public final Object invoke(PointerInputScope pointerinputscope, Continuation continuation) {
    switch (this.kind) {
        case 0: {
            Object result = GestureScopes.awaitGestures(pointerinputscope, new GestureHandlerCoroutine(this.action, null), continuation);
            // If the gesture call suspended, its COROUTINE_SUSPENDED marker is returned as is so
            // the caller suspends too, and any other result is replaced with Unit.
            return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
        }
        case 1: {
            // The two nulls and the trailing 7 are the same in all four detectGestures branches;
            // only the f0_2 wrapper differs.
            Object result = GestureDetectors.detectGestures(pointerinputscope, null, null, new f0_2(5, this.action), continuation, 7);
            return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
        }
        case 2: {
            Object result = GestureDetectors.detectGestures(pointerinputscope, null, null, new f0_2(7, this.action), continuation, 7);
            return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
        }
        case 3: {
            Object result = GestureDetectors.detectGestures(pointerinputscope, null, null, new f0_2(15, this.action), continuation, 7);
            return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
        }
        default: {
            Object result = GestureDetectors.detectGestures(pointerinputscope, null, null, new f0_2(16, this.action), continuation, 7);
            return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
        }
    }
  }
}
