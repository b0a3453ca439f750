/*
 * No-argument callback that reads the current Function1 out of a mutable state and calls it with
 * the stored Interaction. Both classId branches do the same thing.
 */
package app.mandir2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.navigation2.Interaction;
import app.compose4.MutableState2;

public final class StateInvokeAction implements Function0 {
    public final int classId;
    public final Interaction action;
    public final MutableState2 dismissAction;

    public StateInvokeAction(Interaction action, MutableState2 mutableState2, int i) {
        this.classId = i;
        this.action = action;
        this.dismissAction = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                ((Function1) this.dismissAction.getValue()).invoke(this.action);
                return Unit.INSTANCE;
            default:
                ((Function1) this.dismissAction.getValue()).invoke(this.action);
                return Unit.INSTANCE;
        }
    }
}
