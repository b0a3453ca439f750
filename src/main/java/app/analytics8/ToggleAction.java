/*
 * No-argument Kotlin function acting on a VideoPlayer and a shared MutableState. Kind 0 sets the
 * state to true and stops the player, and any other kind chooses pause or play from the state.
 */
package app.analytics8;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {

    public final androidx.compose.runtime.MutableState state;

    public final int kind;

    public final VideoPlayer controller;

    public ToggleAction(VideoPlayer controller, androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object ret;
        switch (kind) {
            default:
                // The state value must be a non-null Boolean; true leads to pause and false to
                // play.
                boolean playing = ((Boolean) state.getValue()).booleanValue();
                if (playing) {
                    controller.pause();
                } else {
                    controller.play();
                }
                ret = Unit.INSTANCE;
                break;

            case 0:
                // Setting true before stopping means a later non-zero-kind call on the same state
                // pauses.
                state.setValue(true);
                controller.stop();
                ret = Unit.INSTANCE;
                break;
        }
        return ret;
    }
}
