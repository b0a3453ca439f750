/*
 * Handles a tap on the live entry. If the player reports that it is playing, the handler records
 * true in the shared isPlayingBeforeLiveClick state and pauses playback. It then passes the tag
 * "live" to onLiveClick. Both arity branches run the same steps.
 */
package app.mandir;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;
import app.music.player.PlaybackController;

public final class LiveStateAction implements Function0 {
    public final int arity;
    public final PlaybackController $player;
    public final Function1 $onLiveClick;
    public final MutableState $isPlayingBeforeLiveClick;

    public LiveStateAction(final PlaybackController $player, final Function1 $onLiveClick, final MutableState $isPlayingBeforeLiveClick, final int arity) {
        this.arity = arity;
        this.$player = $player;
        this.$onLiveClick = $onLiveClick;
        this.$isPlayingBeforeLiveClick = $isPlayingBeforeLiveClick;
    }

    @Override
    public final Object invoke() {
        switch (this.arity) {
            default: {
                // The flag is written before pause(), so it records that playback was running
                // before the live action. When nothing is playing, the flag is left as it was
                // rather than set to false.
                if (this.$player.getState().getValue().isPlaying()) {
                    this.$isPlayingBeforeLiveClick.setValue((Object)Boolean.TRUE);
                    this.$player.pause();
                }
                // The callback runs whether or not playback was paused.
                this.$onLiveClick.invoke((Object)"live");
                return Unit.INSTANCE;
            }
            case 0: {
                if (this.$player.getState().getValue().isPlaying()) {
                    this.$isPlayingBeforeLiveClick.setValue((Object)Boolean.TRUE);
                    this.$player.pause();
                }
                this.$onLiveClick.invoke((Object)"live");
                return Unit.INSTANCE;
            }
        }
    }
}
