/*
 * Handles a tap on a song's info action in the saved-songs lists. It logs an "Info" click with
 * timing and playback details. It then records where the info was opened from, which position was
 * tapped and which song to show. Variant 0 serves a saved song and builds a MusicSong from it; any
 * other variant serves a suggested MusicSong and shows it as is.
 */
package app.ui3;

import app.music.model.MusicSong;
import app.music.model.SavedSong;
import app.music.player.MusicPlaybackState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import runtime.SnapshotMutableIntState;
import androidx.compose.runtime.State;
import time.Timestamp;
import app.flow4.FavouritesAnalytics;
import util.Helpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaveStateUpdateAction implements Function0 {
    public final int variant;
    public final long itemEnteredAt;
    /**
     * Must be a SavedSong for variant 0 and a MusicSong for any other variant, since the casts in
     * invoke fail on a mismatch.
     */
    public final Object item;
    public final int position;
    public final FavouritesAnalytics favouritesAnalytics;
    public final State playbackState;
    public final MutableState infoSource;
    public final MutableIntState selectedIndex;
    public final MutableState selectedSong;

    public SaveStateUpdateAction(long itemEnteredAt, Object item, int position, FavouritesAnalytics favouritesAnalytics,
            State playbackState, MutableState infoSource, MutableIntState selectedIndex, MutableState selectedSong,
            int variant) {
        this.variant = variant;
        this.itemEnteredAt = itemEnteredAt;
        this.item = item;
        this.position = position;
        this.favouritesAnalytics = favouritesAnalytics;
        this.playbackState = playbackState;
        this.infoSource = infoSource;
        this.selectedIndex = selectedIndex;
        this.selectedSong = selectedSong;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    Timestamp.Companion.getClass();
                    // Elapsed time is the current epoch milliseconds minus itemEnteredAt, so
                    // itemEnteredAt must be in the same unit.
                    long elapsed = new Timestamp(Helpers.now("instant(...)")).toEpochMillis() - itemEnteredAt;
                    SavedSong song = (SavedSong) this.item;
                    String title = song.title;
                    // The playback position is truncated to whole seconds by integer division, so
                    // 125900 ms gives 125.
                    long positionSeconds = ((MusicPlaybackState) this.playbackState.getValue()).currentPositionMs / 1000;
                    int position = this.position;
                    String label = SavedSongsComposables.analyticsLabel(position, title, positionSeconds,
                            "your_saved_songs");
                    Long elapsedValue = elapsed;
                    // The analytics event is sent before any state changes. Its section name is
                    // the same string that is then stored as infoSource.
                    this.favouritesAnalytics.trackFavouriteClick("Info", "your_saved_songs", label, elapsedValue);
                    // selectedIndex is cast to SnapshotMutableIntState to set the position, so it
                    // must be that implementation.
                    infoSource.setValue("your_saved_songs");
                    ((SnapshotMutableIntState) selectedIndex).setIntValue(position);
                    String songId = song.songId;
                    String songTitle = song.title;
                    String singer = song.singer;
                    String thumbnailUrl = song.thumbnailUrl;
                    String audioUrl = song.audioUrl;
                    String lyricsUrl = song.lyricsUrl;
                    String videoPreviewUrl = song.videoPreviewUrl;
                    // Copies the saved song's id, title, singer, thumbnail, audio, lyrics and
                    // video preview URLs into a MusicSong, so selectedSong receives the same type
                    // in both variants.
                    MusicSong infoSong = new MusicSong(songId, thumbnailUrl, songTitle, singer, lyricsUrl, audioUrl, null,
                            videoPreviewUrl, null, 4127920);
                    this.selectedSong.setValue(infoSong);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Timestamp.Companion.getClass();
                    long elapsed = new Timestamp(Helpers.now("instant(...)")).toEpochMillis() - itemEnteredAt;
                    MusicSong song = (MusicSong) this.item;
                    String title = song.title;
                    long positionSeconds = ((MusicPlaybackState) this.playbackState.getValue()).currentPositionMs / 1000;
                    int position = this.position;
                    String label = SavedSongsComposables.analyticsLabel(position, title, positionSeconds,
                            "suggestions_to_save");
                    Long elapsedValue = elapsed;
                    this.favouritesAnalytics.trackFavouriteClick("Info", "suggestions_to_save", label, elapsedValue);
                    infoSource.setValue("suggestions_to_save");
                    ((SnapshotMutableIntState) selectedIndex).setIntValue(position);
                    // The suggested song is stored as the same instance, without a copy.
                    this.selectedSong.setValue(song);
                    return Unit.INSTANCE;
                }
        }
    }
}
