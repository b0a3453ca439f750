package app.billing.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.compose4.z0_2;

/**
 * Writes either null or the fixed value into the state when invoked.
 */
public final class OptionalValueSetter implements Function0 {
    public final boolean clearValue;
    public final int value;
    public final z0_2 state;

    public OptionalValueSetter(boolean clearValue, int value, z0_2 state) {
        this.clearValue = clearValue;
        this.value = value;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // clearValue wins: when it is true, value is never stored.
        Integer integer = clearValue ? null : Integer.valueOf(value);
        state.setValue(integer);
        return Unit.a;
    }
}
