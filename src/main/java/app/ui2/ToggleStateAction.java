/*
 * Pairs a boolean state holder with a callback. On invoke it updates the state and may run the
 * callback, in an order chosen by kind. The kinds follow a few patterns: set then run, run then
 * clear, run only on a false-to-true change, or flip and run only when the old value was true.
 * Whether the callback sees the old or the new state depends on that order.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui3.MusicHomeComposablesKt;

public final class ToggleStateAction implements Function0 {
    public final int kind;
    public final r2.z0_2 state;
    public final Function0 action;

    public ToggleStateAction(final Function0 action, final r2.z0_2 state, final int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        switch (kind) {
            default: {
                // Kind 16 and above, 15 and 9 set true before the action runs, so the action sees
                // true.
                this.state.setValue(Boolean.TRUE);
                this.action.invoke();
                return unit;
            }
            case 15: {
                this.state.setValue(Boolean.TRUE);
                this.action.invoke();
                return unit;
            }
            case 14: {
                final r2.z0_2 state2 = this.state;
                // Kind 14: a true state is only cleared and the action is skipped. The action runs
                // only when the state was already false, and the state stays false.
                if (((Boolean)state2.getValue()).booleanValue()) {
                    state2.setValue(Boolean.FALSE);
                }
                else {
                    this.action.invoke();
                }
                return unit;
            }
            case 13: {
                final r2.z0_2 state3 = this.state;
                // Kinds 13, 5 and 4 act once: the first call sees false, sets true and runs the
                // action. Later calls do nothing until something else clears the state.
                if (!((Boolean)state3.getValue())) {
                    state3.setValue(Boolean.TRUE);
                    this.action.invoke();
                }
                return unit;
            }
            case 12: {
                final r2.z0_2 state4 = this.state;
                // Kinds 12, 10 and 6 capture the value before flipping it, so the action runs only
                // on a true-to-false flip. Starting from false, the first call sets true and runs
                // nothing; the second sets false and runs the action.
                final boolean b = (boolean)state4.getValue();
                state4.setValue(Boolean.valueOf(!((Boolean)state4.getValue())));
                if (b) {
                    this.action.invoke();
                }
                return unit;
            }
            case 11: {
                // Kinds 11 and 8 run the action before clearing, so the action still sees the
                // previous value.
                this.action.invoke();
                this.state.setValue(Boolean.FALSE);
                return unit;
            }
            case 10: {
                final r2.z0_2 state5 = this.state;
                final boolean b2 = (boolean)state5.getValue();
                state5.setValue(Boolean.valueOf(!((Boolean)state5.getValue())));
                if (b2) {
                    this.action.invoke();
                }
                return unit;
            }
            case 9: {
                this.state.setValue(Boolean.TRUE);
                this.action.invoke();
                return unit;
            }
            case 8: {
                this.action.invoke();
                this.state.setValue(Boolean.FALSE);
                return unit;
            }
            case 7: {
                // Kind 7 replaces the state with the value from kotlin.collections.w0.d() before
                // the action runs.
                this.state.setValue(kotlin.collections.w0.d());
                this.action.invoke();
                return unit;
            }
            case 6: {
                final r2.z0_2 state6 = this.state;
                final boolean b3 = (boolean)state6.getValue();
                state6.setValue(Boolean.valueOf(!((Boolean)state6.getValue())));
                if (b3) {
                    this.action.invoke();
                }
                return unit;
            }
            case 5: {
                final r2.z0_2 state7 = this.state;
                if (!((Boolean)state7.getValue())) {
                    state7.setValue(Boolean.TRUE);
                    this.action.invoke();
                }
                return unit;
            }
            case 4: {
                final r2.z0_2 state8 = this.state;
                if (!((Boolean)state8.getValue())) {
                    state8.setValue(Boolean.TRUE);
                    this.action.invoke();
                }
                return unit;
            }
            case 3: {
                // Kinds 3, 2 and 0 clear the state before the action. Kind 1 passes false through
                // MusicHomeComposablesKt.setStateFlag instead.
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return unit;
            }
            case 2: {
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return unit;
            }
            case 1: {
                MusicHomeComposablesKt.setStateFlag(this.state, false);
                this.action.invoke();
                return unit;
            }
            case 0: {
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return unit;
            }
        }
    }
}
