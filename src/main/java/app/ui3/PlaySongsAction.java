/*
 * Handles a play/pause tap in two song lists, chosen by kind: 0 for SavedSong rows tracked as
 * "your_saved_songs", any other kind for MusicSong suggestions tracked as "suggestions_to_save".
 * Both branches first send a click event through FavouritesAnalytics with the elapsed time, the
 * row index, the song title and the playback position. They then either pause or skipToPrevious
 * for the current song, or replace the shared MusicQueue and start the list at the row's index.
 */
package app.ui3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.flow4.FavouritesAnalytics;
import app.inapp.support.CommonHelpers;
import app.music.model.MusicSong;
import app.music.model.SavedSong;
import app.music.player.MusicPlaybackState;
import app.music.player.MusicQueue;
import app.music.player.PlaybackController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlaySongsAction implements Function0 {
    public final int kind;
    public final boolean playing;
    public final long startTime;
    public final FavouritesAnalytics logger;
    /**
     * Holds a SavedSong when kind is 0 and a MusicSong otherwise, and invoke casts it to match.
     */
    public final Object item;
    public final int index;
    public final PlaybackController player;
    public final r2.d3_2 settingsState;
    public final r2.d3_2 songsState;

    public PlaySongsAction(long j, boolean z, Object obj, int i2, FavouritesAnalytics favouritesAnalytics, PlaybackController playbackController, r2.d3_2 state, r2.d3_2 state2, int i) {
        this.kind = i;
        this.startTime = j;
        this.playing = z;
        this.item = obj;
        this.index = i2;
        this.logger = favouritesAnalytics;
        this.player = playbackController;
        this.settingsState = state;
        this.songsState = state2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Object obj = this.item;
                int i = this.index;
                PlaybackController playbackController = this.player;
                r2.d3_2 state = this.songsState;
                k90.p_2.Companion.getClass();
                // Elapsed time is a value built from the current UTC instant minus startTime, and
                // it is sent as the last tracking argument.
                long elapsed = new k90.p_2(CommonHelpers.nowUtc("instant(...)")).a() - this.startTime;
                boolean z = this.playing;
                // The event names the action the tap performs: "Pause" only when this row is
                // playing and the playback state reports isPlaying, and "Play" in every other
                // case.
                String str = z && ((MusicPlaybackState) this.settingsState.getValue()).isPlaying ? "Pause" : "Play";
                // currentPositionMs / 1000 is integer division, so a position of 65400 ms is
                // reported as 65 seconds.
                this.logger.trackFavouriteClick(str, "your_saved_songs", SavedSongsComposables.buildSongEventJson(i, ((SavedSong) obj).title, ((MusicPlaybackState) this.settingsState.getValue()).currentPositionMs / 1000, "your_saved_songs"), Long.valueOf(elapsed));
                if (z) {
                    if (((MusicPlaybackState) this.settingsState.getValue()).isPlaying) {
                        playbackController.pause();
                    } else {
                        playbackController.skipToPrevious();
                    }
                } else {
                    Iterable iterable = (List) ((r2.z0_2) state).getValue();
                    // Each saved song becomes a MusicSong in the same order as songsState, so
                    // index i refers to the same position in both lists.
                    ArrayList arrayList = new ArrayList(kotlin.collections.d0_2.s(iterable, 10));
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        SavedSong savedSong = (SavedSong) it.next();
                        // prefer the downloaded file over the remote audio
                        String str3 = savedSong.localFilePath;
                        if (str3 == null || (str3 = "file://".concat(str3)) == null) {
                            str3 = savedSong.audioUrl;
                        }
                        String str4 = savedSong.songId;
                        String str5 = savedSong.title;
                        String str6 = savedSong.singer;
                        String str7 = savedSong.thumbnailUrl;
                        String str8 = savedSong.lyricsUrl;
                        String str9 = savedSong.videoPreviewUrl;
                        arrayList.add(new MusicSong(str4, str7, str5, str6, str8, str3, (String) null, str9, (String) null, 4127920));
                    }
                    MusicQueue.replaceSongs(i, arrayList);
                    // The converted queue is loaded starting at song i, from position 0 ms.
                    playbackController.loadQueue(i, 0L, arrayList);
                }
                return Unit.INSTANCE;
            }
            default: {
                Object obj2 = this.item;
                int i2 = this.index;
                PlaybackController playbackController2 = this.player;
                r2.d3_2 state2 = this.songsState;
                k90.p_2.Companion.getClass();
                long elapsed2 = new k90.p_2(CommonHelpers.nowUtc("instant(...)")).a() - this.startTime;
                boolean z2 = this.playing;
                String str10 = z2 && ((MusicPlaybackState) this.settingsState.getValue()).isPlaying ? "Pause" : "Play";
                this.logger.trackFavouriteClick(str10, "suggestions_to_save", SavedSongsComposables.buildSongEventJson(i2, ((MusicSong) obj2).title, ((MusicPlaybackState) this.settingsState.getValue()).currentPositionMs / 1000, "suggestions_to_save"), Long.valueOf(elapsed2));
                if (z2) {
                    if (((MusicPlaybackState) this.settingsState.getValue()).isPlaying) {
                        playbackController2.pause();
                    } else {
                        playbackController2.skipToPrevious();
                    }
                } else {
                    // reads the shared queue holder before it is replaced
                    a90.e2_2 queueFlow = MusicQueue.queueFlow;
                    MusicQueue.replaceSongs(i2, (List) state2.getValue());
                    // Unlike the saved-songs branch, the suggestions list goes into the queue as
                    // is, with no conversion.
                    PlaybackController.startQueue(playbackController2, (List) state2.getValue(), i2);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
