/*
 * Runs one of two pointer-input routines chosen by kind, each wrapping block in a PointerLambda
 * and returning Unit unless suspended.
 */
package app.ui3;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.gestures.PointerLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final int kind;
    public final Function1 block;

    public PointerInputHandler(int i, Function1 function1) {
        this.kind = i;
        this.block = function1;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(a4.e0_2 pointerInputScope, Continuation continuation) {
        // Only kind 0 takes the first path; any other value, negatives included, uses
        // PointerLambda(2, …) below.
        switch (this.kind) {
            case 0:
                Object result = n1.i4_2.d(pointerInputScope, new PointerLambda(1, null, this.block), continuation);

                // Returns the suspension marker unchanged so the caller suspends; any other result
                // becomes Unit.
                return result == z70.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            default:
                PointerLambda lambda = new PointerLambda(2, null, this.block);
                // Throws ClassCastException when the scope is not an a4.x0_2.
                Object scopeResult = ((a4.x0_2) pointerInputScope).Z0(lambda, continuation);

                return scopeResult == z70.a_2.COROUTINE_SUSPENDED ? scopeResult : Unit.INSTANCE;
        }
    }
}
