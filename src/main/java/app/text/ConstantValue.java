/*
 * Compose State holding a fixed boolean, which getValue returns boxed on every call.
 */
package app.text;

import androidx.compose.runtime.State;

public final class ConstantValue implements State {

    public final boolean value;

    public ConstantValue(boolean value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }
}
