/*
 * Cleanup that runs when a Compose disposable effect is disposed. It clears handledState to false
 * and sets the view model's uiState to OtpFlowIdle. Type 0 also reads handledState first and, if
 * it was false, calls reset on MethodTracker.primary; every other type skips that step.
 */
package app.auth.otp;

import analytics4.MethodTracker;

import androidx.compose.runtime.DisposableEffectResult;
import app.compose4.MutableState2;

import app.coroutine.LoginViewModel;
import app.coroutine.OtpFlowIdle;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ResetOnDispose implements DisposableEffectResult {
    public final int type;
    public final LoginViewModel viewModel;
    public final MutableState2 handledState;

    public ResetOnDispose(final LoginViewModel viewModel, final MutableState2 handledState, final int type) {
        this.type = type;
        this.viewModel = viewModel;
        this.handledState = handledState;
    }

    @Override
    public final void dispose() {
        switch (this.type) {
            case 0: {
                final MutableState2 state = this.handledState;
                // Must be read before the setValue below; reading it afterwards would always give
                // false, and the tracker would be reset on every dispose.
                final boolean handled = (Boolean) state.getValue();
                state.setValue(Boolean.FALSE);
                final MutableStateFlow mUiState = this.viewModel.uiState;
                mUiState.updateState(null, OtpFlowIdle.INSTANCE);
                // Only a flag that was false before clearing leads to the tracker reset.
                if (!handled) {
                    MethodTracker.primary.reset();
                }
                return;
            }
            default: {
                this.handledState.setValue(Boolean.FALSE);
                final MutableStateFlow mUiState2 = this.viewModel.uiState;
                mUiState2.updateState(null, OtpFlowIdle.INSTANCE);
                return;
            }
        }
    }
}
