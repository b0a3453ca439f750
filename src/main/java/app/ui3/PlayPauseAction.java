/*
 * Handles a tap on a song row's play/pause control. When playing is true the row is the current
 * song, and the live playback state chooses between pause and skipToPrevious. Otherwise the list
 * from queueState becomes the new music queue, and playback starts at the tapped song's position
 * in it.
 */
package app.ui3;

import java.util.List;

import app.music.model.MusicSong;
import app.music.player.MusicPlaybackState;
import app.music.player.MusicQueue;
import app.music.player.PlaybackController;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.functions.Function0;

public final class PlayPauseAction implements Function0 {
    public final boolean playing;
    public final PlaybackController player;
    public final MusicSong item;
    public final State playbackState;
    public final State queueState;

    public PlayPauseAction(boolean z, PlaybackController playbackController, MusicSong musicSong, State state, State state2) {
        this.playing = z;
        this.player = playbackController;
        this.item = musicSong;
        this.playbackState = state;
        this.queueState = state2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean z = this.playing;
        PlaybackController playbackController = this.player;
        // When this row is the current song, a paused player resumes (skipToPrevious).
        if (z) {
            State state = this.playbackState;
            if (((MusicPlaybackState) state.getValue()).isPlaying()) {
                playbackController.pause();
            } else {
                playbackController.skipToPrevious();
            }
        } else {
            State state2 = this.queueState;
            // indexOf returns -1 when the song is not in the current queue list, and that case
            // falls back to index 0, so playback starts at the first song instead of failing.
            int indexOf = ((List) state2.getValue()).indexOf(this.item);
            if (indexOf < 0) {
                indexOf = 0;
            }
            // reads the shared queue holder before it is replaced
            StateFlow queueFlow = MusicQueue.INSTANCE.getSongsFlow();
            // MusicQueue is replaced first, then the controller loads the same list and index, and
            // play is called only after loading.
            MusicQueue.INSTANCE.replaceSongs(indexOf, (List) state2.getValue());
            PlaybackController.loadQueueAt(playbackController, (List) state2.getValue(), indexOf);
            playbackController.play();
        }
        return Unit.INSTANCE;
    }
}
