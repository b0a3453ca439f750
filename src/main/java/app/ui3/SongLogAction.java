/*
 * Handles a tap on a popular song. It logs the tap with a description of the list, the previous
 * selection, the song, its singer and the position, and then marks the song as selected. When
 * repeat is true it toggles play or pause based on the current playback state. Otherwise it gives
 * PlaybackController.loadQueueAt a one-song list with start index 0 and then plays.
 */
package app.ui3;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import app.flow4.AlarmAnalytics;
import app.music.model.MusicSong;
import app.music.player.MusicPlaybackState;
import app.music.player.PlaybackController;

public final class SongLogAction implements Function0 {
    public final AlarmAnalytics logger;
    public final MusicSong song;
    public final int position;
    public final boolean repeat;
    public final PlaybackController player;
    public final MutableState songs;
    public final MutableState selected;
    public final MutableState playing;

    public SongLogAction(AlarmAnalytics logger, MusicSong song, int position, boolean repeat, PlaybackController player, MutableState songs, MutableState selected, MutableState playing) {
        this.logger = logger;
        this.song = song;
        this.position = position;
        this.repeat = repeat;
        this.player = player;
        this.songs = songs;
        this.selected = selected;
        this.playing = playing;
    }

    @Override
    public final Object invoke() {
        MusicSong song = this.song;
        String title = song.getTitle();
        StringBuilder sb = new StringBuilder();
        // For example, with 12 songs, no previous selection and a null singer, the text reads
        // "song_count: 12, prev_selected: , song: T, artist: , position: 3" for title T at
        // position 3.
        sb.append("song_count: " + ((List) this.songs.getValue()).size());
        // The previous selection is read before selected is overwritten below, so the log names
        // the song chosen before this tap.
        MusicSong previous = (MusicSong) this.selected.getValue();
        String previousTitle = previous != null ? previous.getTitle() : null;
        sb.append(", prev_selected: ".concat(previousTitle == null ? "" : previousTitle));
        sb.append(", song: " + title);
        String singer = song.getSinger();
        sb.append(", artist: ".concat(singer != null ? singer : ""));
        int position = this.position;
        String string = sb.append(", position: " + position).toString();
        Integer songCount = ((List) this.songs.getValue()).size();
        this.logger.trackPopularSongClick(position, songCount, title, string);
        // The selection is set before either playback branch runs, so both branches see the tapped
        // song as selected.
        this.selected.setValue(song);
        if (this.repeat) {
            // the tapped song is already selected: toggle playback
            if (((MusicPlaybackState) this.playing.getValue()).isPlaying()) {
                this.player.pause();
            } else {
                this.player.play();
            }
        } else {
            // The queue is handed only this song, and play is called after it is loaded.
            PlaybackController.loadQueueAt(this.player, kotlin.collections.CollectionsKt.listOf(song), 0);
            this.player.play();
        }
        return Unit.INSTANCE;
    }
}
