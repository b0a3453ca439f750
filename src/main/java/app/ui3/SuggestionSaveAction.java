/*
 * Handles the info tap on a suggested song. It logs an "Info" click for "suggestions_to_save" with
 * the song's position in the list. It then records that source, the index and the song in the
 * screen states.
 */
package app.ui3;

import java.util.List;

import app.flow4.FavouritesAnalytics;
import app.inapp.support.CommonHelpers;
import app.music.model.MusicSong;
import app.music.player.MusicPlaybackState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SuggestionSaveAction implements Function0 {
    public final MusicSong item;
    public final long startTime;
    public final FavouritesAnalytics logger;
    public final r2.d3_2 itemsState;
    public final r2.d3_2 settingsState;
    public final r2.z0_2 sourceState;
    public final r2.y0_2 indexSetter;
    public final r2.z0_2 selectedState;

    public SuggestionSaveAction(MusicSong musicSong, long j, FavouritesAnalytics favouritesAnalytics, r2.d3_2 state, r2.d3_2 state2, r2.z0_2 state3, r2.y0_2 intStateHolder, r2.z0_2 state4) {
        this.item = musicSong;
        this.startTime = j;
        this.logger = favouritesAnalytics;
        this.itemsState = state;
        this.settingsState = state2;
        this.sourceState = state3;
        this.indexSetter = intStateHolder;
        this.selectedState = state4;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List list = (List) this.itemsState.getValue();
        MusicSong musicSong = this.item;
        // A song missing from the list gives -1, which falls back to 0 for both the event and the
        // stored index.
        int indexOf = list.indexOf(musicSong);
        if (indexOf < 0) {
            indexOf = 0;
        }
        k90.p_2.Companion.getClass();
        // Elapsed time since startTime is computed the same way as in the play actions and sent
        // with the event.
        long elapsed = new k90.p_2(CommonHelpers.nowUtc("instant(...)")).a() - this.startTime;
        String buildSongEventJson = SavedSongsComposables.buildSongEventJson(indexOf, musicSong.title, ((MusicPlaybackState) this.settingsState.getValue()).currentPositionMs / 1000, "suggestions_to_save");
        Long elapsed2 = elapsed;
        this.logger.trackFavouriteClick("Info", "suggestions_to_save", buildSongEventJson, elapsed2);
        // The event is sent before any state changes, and selectedState is set last.
        this.sourceState.setValue("suggestions_to_save");
        ((r2.f1_2) this.indexSetter).i(indexOf);
        this.selectedState.setValue(musicSong);
        return Unit.INSTANCE;
    }
}
