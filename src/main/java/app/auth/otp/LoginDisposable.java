/*
 * Runs cleanup when a Compose disposable effect leaves composition. The variant set at
 * construction decides whether the shared boolean state is reset to false and whether the primary
 * method tracker is reset.
 */
package app.auth.otp;

import analytics4.MethodTracker;
import androidx.compose.runtime.MutableState;

public final class LoginDisposable implements androidx.compose.runtime.DisposableEffectResult {
    public final int variant;
    public final MutableState state;

    public LoginDisposable(MutableState state, int i) {
        this.variant = i;
        this.state = state;
    }

    @Override
    public final void dispose() {
        switch (this.variant) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                MethodTracker.Companion.getPrimary().reset();
                return;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return;
            case 2:
                // Variant 2 never writes the state. It resets the tracker only when the state
                // still reads false at disposal, so a true state keeps the tracker as it is.
                if (!((Boolean) this.state.getValue()).booleanValue()) {
                    MethodTracker.Companion.getPrimary().reset();
                    return;
                }
                return;
            default:
                this.state.setValue(Boolean.FALSE);
                return;
        }
    }
}
