/*
 * Supplies one shared pointer input handler that returns Unit at once, without reading pointer
 * events or suspending.
 */
package app.compose5;

import androidx.compose.ui.input.pointer.PointerInputScope;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PointerNoOpHandler implements PointerInputEventHandler {
    public static final PointerNoOpHandler instance = new PointerNoOpHandler();

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
