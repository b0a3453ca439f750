/*
 * Handles the save or unsave button for songs in the saved-songs lists, logging a click with
 * timing and playback details before changing favourites. Each constructor fixes both the variant
 * and the item's type. The SavedSong constructor gives variant 0, which always unsaves. The
 * MusicSong constructor gives variant 1, which toggles the song's favourite state.
 */
package app.ui3;

import alarm.ui.FavouritesViewModel;
import app.music.model.MusicSong;
import app.music.model.SavedSong;
import app.music.player.MusicPlaybackState;
import androidx.compose.runtime.State;
import time.Timestamp;
import app.flow4.FavouritesAnalytics;
import util.Helpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SongSaveAction implements Function0 {
    public final int variant;
    public final long itemEnteredAt;
    public final Object item;
    public final int position;
    public final FavouritesAnalytics favouritesAnalytics;
    public final FavouritesViewModel favourites;
    public final State playbackState;

    public SongSaveAction(long itemEnteredAt, SavedSong item, int position, FavouritesAnalytics favouritesAnalytics,
            FavouritesViewModel favourites, State playbackState) {
        variant = 0;
        this.itemEnteredAt = itemEnteredAt;
        this.item = item;
        this.position = position;
        this.favouritesAnalytics = favouritesAnalytics;
        this.favourites = favourites;
        this.playbackState = playbackState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    Timestamp.Companion.getClass();
                    long elapsed = new Timestamp(Helpers.now("instant(...)")).toEpochMillis() - itemEnteredAt;
                    SavedSong song = (SavedSong) this.item;
                    String title = song.title;
                    // The position is truncated to whole seconds, while elapsed stays in
                    // milliseconds since itemEnteredAt.
                    long positionSeconds = ((MusicPlaybackState) playbackState.getValue()).currentPositionMs / 1000;
                    String label = SavedSongsComposables.analyticsLabel(position, title, positionSeconds,
                            "your_saved_songs");
                    Long elapsedValue = elapsed;
                    favouritesAnalytics.trackFavouriteClick("Unsave", "your_saved_songs", label, elapsedValue);
                    // Removal is by the saved song's songId, and this variant never saves.
                    this.favourites.removeSong(song.songId);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Timestamp.Companion.getClass();
                    long elapsed = new Timestamp(Helpers.now("instant(...)")).toEpochMillis() - itemEnteredAt;
                    MusicSong song = (MusicSong) this.item;
                    String id = song.id;
                    FavouritesViewModel favourites = this.favourites;
                    // The action name reflects the state before the toggle. A song that is already
                    // a favourite logs "Unsave" and is removed; any other song logs "Save" and is
                    // saved.
                    String action = favourites.isFavourite(id) ? "Unsave" : "Save";
                    String title = song.title;
                    long positionSeconds = ((MusicPlaybackState) playbackState.getValue()).currentPositionMs / 1000;
                    String label = SavedSongsComposables.analyticsLabel(position, title, positionSeconds,
                            "suggestions_to_save");
                    favouritesAnalytics.trackFavouriteClick(action, "suggestions_to_save", label, elapsed);
                    if (favourites.isFavourite(id)) {
                        favourites.removeSong(id);
                    } else {
                        favourites.saveSong(song);
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    public SongSaveAction(long itemEnteredAt, FavouritesViewModel favourites, MusicSong item, int position,
            FavouritesAnalytics favouritesAnalytics, State playbackState) {
        variant = 1;
        this.itemEnteredAt = itemEnteredAt;
        this.favourites = favourites;
        this.item = item;
        this.position = position;
        this.favouritesAnalytics = favouritesAnalytics;
        this.playbackState = playbackState;
    }
}
