/*
 * A no-argument callback whose action is picked by variant, always returning Unit. Variant 0 logs
 * an auto-pause event to the AudioGuideTracker held in state. Any other variant runs the Function0
 * held in state if the player is playing, then pauses the player.
 */
package app.lorsanix.detail;

import app.compose4.MutableState2;
import app.navigation.AudioGuideTracker;
import app.player2.ExoPlayerWrapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AutoPauseAction implements Function0 {
    public final int variant;
    public final ExoPlayerWrapper player;
    public final MutableState2 state;

    public AutoPauseAction(ExoPlayerWrapper player, MutableState2 state, int variant) {
        this.variant = variant;
        this.player = player;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    // For variant 0 the state must hold a tracker; for the other variants it must
                    // hold a Function0, or the cast throws ClassCastException.
                    AudioGuideTracker tracker = (AudioGuideTracker) state.getValue();
                    PlaybackEvent event = PlaybackEvent.AUTO_PAUSE;
                    ExoPlayerWrapper player = this.player;
                    // Position and duration are the current values of the player's state holders,
                    // read as Numbers and turned into longs at call time.
                    tracker.logEvent(event, ((Number) player.position.state.getValue()).longValue(), ((Number) player.duration.state.getValue()).longValue());
                    return Unit.INSTANCE;
                }
            default:
                {
                    ExoPlayerWrapper player = this.player;
                    if ((Boolean) player.isPlaying.state.getValue()) {
                        ((Function0) state.getValue()).invoke();
                    }
                    // Pause is called whether or not the player was playing; when the held
                    // callback runs, it runs before the pause.
                    player.pause();
                    return Unit.INSTANCE;
                }
        }
    }
}
