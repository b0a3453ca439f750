/*
 * Sets the back-pressed state to false and cancels loading in the PlaylistViewModel. Both switch
 * branches do the same thing, so $source does not change the effect.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import alarm.ui.PlaylistViewModel;
import androidx.compose.runtime.MutableState;

public final class ResetFlagAction implements Function0 {
    public final int $source;
    public final PlaylistViewModel $viewModel;
    public final MutableState $backWasPressed;

    public ResetFlagAction(PlaylistViewModel playlistViewModel, MutableState mutableState2, int i) {
        this.$source = i;
        this.$viewModel = playlistViewModel;
        this.$backWasPressed = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.$source) {
            case 0:
                // The flag is cleared before cancelLoading, so it is already false even if
                // cancelLoading throws.
                this.$backWasPressed.setValue(Boolean.FALSE);
                this.$viewModel.cancelLoading();
                return Unit.INSTANCE;
            default:
                this.$backWasPressed.setValue(Boolean.FALSE);
                this.$viewModel.cancelLoading();
                return Unit.INSTANCE;
        }
    }
}
