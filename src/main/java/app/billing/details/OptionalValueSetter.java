/*
 * Writes into a MutableState either null or a fixed int, chosen once by clearValue.
 */
package app.billing.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class OptionalValueSetter implements Function0 {
    public final boolean clearValue;
    public final int value;
    public final MutableState state;

    public OptionalValueSetter(boolean clearValue, int value, MutableState state) {
        this.clearValue = clearValue;
        this.value = value;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // With clearValue false and value 3 the state becomes 3; with clearValue true it becomes
        // null whatever value holds.
        Integer integer = clearValue ? null : Integer.valueOf(value);
        state.setValue(integer);
        return Unit.INSTANCE;
    }
}
