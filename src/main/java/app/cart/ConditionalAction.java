/*
 * An action that depends on a captured flag and a shared Boolean state. In mode 0, a set flag
 * raises the state to true, and a clear flag runs the wrapped action directly. Any other mode runs
 * the wrapped action only when the state is already true and the flag is clear.
 */
package app.cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ConditionalAction implements Function0 {
    public final int mode;
    public final boolean flag;
    public final Function0 action;
    public final MutableState stateValue;

    public ConditionalAction(boolean z, Function0 function0, MutableState mutableState2, int i) {
        this.mode = i;
        this.flag = z;
        this.action = function0;
        this.stateValue = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                if (this.flag) {
                    this.stateValue.setValue(Boolean.TRUE);
                } else {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            default:
                // The state must hold a non-null Boolean because it is unboxed here. For example,
                // state true with flag false runs the action, while state true with flag true does
                // nothing.
                if ((((Boolean) this.stateValue.getValue()).booleanValue()) && !this.flag) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
