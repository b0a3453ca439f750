/*
 * Callback behind a save or unsave control for one song. It clears pendingState and measures the
 * time since startTime. It then builds an event payload from the song title, the current index,
 * the playback position and the click source, and logs it. Finally it asks the view model to
 * change the saved state. Variant 0 logs "Save" and calls requestDownload with the song; any other
 * variant logs "Unsave" and calls removeSong with the song id. Tracking happens before the view
 * model call in both cases.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import alarm.ui.FavouritesViewModel;
import app.compose4.ActionState;
import app.compose4.IntStateHolder;
import app.compose4.MutableState2;
import androidx.compose.runtime.State;
import app.flow4.FavouritesAnalytics;
import app.music.model.MusicSong;
import app.music.player.MusicPlaybackState;
import datetime.Instant2;
import app.inapp.support.CommonHelpers;

public final class SaveToggleAction implements Function0 {
    public final int variant;
    public final State playbackState;
    public final MutableState2 sourceState;
    public final IntStateHolder indexState;
    public final FavouritesViewModel viewModel;
    public final long startTime;
    public final MusicSong song;
    public final FavouritesAnalytics analytics;
    public final MutableState2 pendingState;

    /**
     * Parameter order differs from field order: the first state goes to pendingState, the
     * IntStateHolder to indexState, the next state to sourceState and the last to playbackState.
     */
    public SaveToggleAction(long j, MusicSong musicSong, FavouritesAnalytics favouritesAnalytics, FavouritesViewModel favouritesViewModel, MutableState2 mutableState2, IntStateHolder intStateHolder, MutableState2 mutableState22, MutableState2 mutableState23, int i) {
        this.variant = i;
        this.startTime = j;
        this.song = musicSong;
        this.analytics = favouritesAnalytics;
        this.viewModel = favouritesViewModel;
        this.pendingState = mutableState2;
        this.indexState = intStateHolder;
        this.sourceState = mutableState22;
        this.playbackState = mutableState23;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                this.pendingState.setValue(null);
                Instant2.Companion.getClass();
                // milliseconds elapsed since startTime
                long jA = new Instant2(CommonHelpers.currentInstant("instant(...)")).toEpochMilliseconds() - this.startTime;
                MusicSong musicSong = this.song;
                String str = musicSong.title;
                // indexState is cast to ActionState to read its int value, so it must be that type
                // at runtime.
                int iH = ((ActionState) this.indexState).getIntValue();
                State state = this.sourceState;
                String value = (String) state.getValue();
                // The position is converted from milliseconds to seconds before going into the
                // payload, so 65000 ms becomes 65.
                String eventJson = SavedSongsComposables.buildSongEventJson(iH, str, ((MusicPlaybackState) this.playbackState.getValue()).currentPositionMs / 1000, value);
                // Elapsed time is sent as a boxed Long. With startTime 1000 and a current time of
                // 4500, the value is 3500.
                this.analytics.trackFavouriteClick("Save", (String) state.getValue(), eventJson, Long.valueOf(jA));
                this.viewModel.requestDownload(musicSong);
                return Unit.INSTANCE;
            }
            default: {
                this.pendingState.setValue(null);
                Instant2.Companion.getClass();
                long jA = new Instant2(CommonHelpers.currentInstant("instant(...)")).toEpochMilliseconds() - this.startTime;
                MusicSong musicSong = this.song;
                String str = musicSong.title;
                int iH = ((ActionState) this.indexState).getIntValue();
                State state = this.sourceState;
                String value = (String) state.getValue();
                String eventJson = SavedSongsComposables.buildSongEventJson(iH, str, ((MusicPlaybackState) this.playbackState.getValue()).currentPositionMs / 1000, value);
                this.analytics.trackFavouriteClick("Unsave", (String) state.getValue(), eventJson, Long.valueOf(jA));
                this.viewModel.removeSong(musicSong.id);
                return Unit.INSTANCE;
            }
        }
    }
}
