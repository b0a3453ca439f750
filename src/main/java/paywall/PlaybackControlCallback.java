/*
 * A no-argument action for playback controls, chosen by kind. Kind 0 seeks 10000 past the position
 * read from positionState, capped at the long held in mutableState, and reports "scrub". Any other
 * kind flips a boolean state, sets volume to 0 or 1 to match, and reports the action and the
 * current position through callback.
 */
package paywall;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.player2.ExoPlayerWrapper;

public final class PlaybackControlCallback implements Function0 {

    public final ExoPlayerWrapper player;
    public final r2.d3_2 positionState;
    public final r2.z0_2 mutableState;
    public final Function2 callback;

    public final int kind;

    /**
     * The two state arguments swap roles by kind. Kind 1 stores the first as mutableState and the
     * second as positionState, and every other kind does the reverse, so callers must order them
     * to match.
     */
    public PlaybackControlCallback(ExoPlayerWrapper exoPlayerWrapper, Function2 function2, r2.z0_2 mutableState2, r2.z0_2 mutableState22, int i) {
        this.kind = i;
        player = exoPlayerWrapper;
        callback = function2;
        switch (kind) {
            case 1:
                mutableState = mutableState2;
                this.positionState = mutableState22;
                break;
            default:
                this.positionState = mutableState2;
                this.mutableState = mutableState22;
                break;
        }
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Example: position 55000 with a cap of 60000 gives 65000, which is clamped to
                // 60000 before the seek and the report.
                long j = PaywallMediaKt.readPosition(this.positionState) + 10000;
                long j2 = ((Number) this.mutableState.getValue()).longValue();
                if (j > j2) {
                    j = j2;
                }
                player.seekTo(j);
                callback.invoke("scrub", j);
                return Unit.INSTANCE;
            default:
                r2.z0_2 isMuted = this.mutableState;
                // The state is flipped first, and both the volume and the label are read from the
                // new value: true gives volume 0 and "mute".
                isMuted.setValue(!(Boolean) isMuted.getValue());
                float volume = ((Boolean) isMuted.getValue()).booleanValue() ? 0.0f : 1.0f;
                player.setVolume(volume);
                String action = ((Boolean) isMuted.getValue()).booleanValue() ? "mute" : "unmute";
                callback.invoke(action, PaywallMediaKt.readPosition(this.positionState));
                return Unit.INSTANCE;
        }
    }
}
