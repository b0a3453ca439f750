/*
 * Logs a back click from the popular songs step of alarm setup and then calls
 * LanvomexContent.navigateBack with the same tracker, navigator, player and song holders. The log
 * text records the song count, the selected song's title (empty when none is selected) and a
 * summary string built from the song list. $source picks the click kind, app_back_click for 0 and
 * widget_back_click for any other value, and also the PropertySelector argument used for the
 * summary.
 */
package app.ui3;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import app.flow4.AlarmAnalytics;
import app.music.model.MusicSong;
import app.music.player.PlaybackController;
import app.ralmeto.ui.PropertySelector;
import text.StringFormatter;

public final class PopularSongsBackClick implements Function0 {
    public final int $source;
    public final AlarmAnalytics $tracker;
    public final r2.z0_2 $_songs$delegate;
    public final r2.z0_2 $_selectedSong$delegate;
    /**
     * Holds the ga.p_2 passed in as navigator, and forwards it to navigateBack.
     */
    public final ga.p_2 $viewModel;
    public final PlaybackController $player;

    public PopularSongsBackClick(AlarmAnalytics alarmAnalytics, r2.z0_2 songs, r2.z0_2 selectedSong, ga.p_2 navigator, PlaybackController playbackController, int i) {
        this.$source = i;
        this.$tracker = alarmAnalytics;
        this.$_songs$delegate = songs;
        this.$_selectedSong$delegate = selectedSong;
        this.$viewModel = navigator;
        this.$player = playbackController;
    }

    @Override
    public final Object invoke() {
        switch (this.$source) {
            case 0: {
                // The summary comes from CollectionsKt helpers applied to the current song list,
                // with 5, the separator "; " and a PropertySelector built with 11.
                String visibleSongs = CollectionsKt.c0(CollectionsKt.u0((List) this.$_songs$delegate.getValue(), 5), "; ", null, null, new PropertySelector(11), 30);
                // Read from the holder's current value, so an empty list gives song_count: 0.
                int songCount = ((List) this.$_songs$delegate.getValue()).size();
                MusicSong selected = (MusicSong) this.$_selectedSong$delegate.getValue();
                // A missing selection gives a null title, which is turned into an empty string on
                // the next line.
                String selectedTitle = selected != null ? selected.title : null;
                String string = StringFormatter.builderOf("song_count: ", songCount, ", selected_song: ", selectedTitle == null ? "" : selectedTitle, ", visible_songs: ").append(visibleSongs).toString();
                // Logging runs before navigateBack, so the text records the songs and selection as
                // they were before navigation received the holders.
                this.$tracker.trackBackClick("set_alarm", "Popular_songs", "app_back_click", string);
                LanvomexContent.navigateBack(this.$tracker, this.$viewModel, this.$player, this.$_selectedSong$delegate, this.$_songs$delegate);
                return Unit.INSTANCE;
            }
            // Same as case 0 except for the selector argument 21 and the widget_back_click kind.
            default: {
                String visibleSongs2 = CollectionsKt.c0(CollectionsKt.u0((List) this.$_songs$delegate.getValue(), 5), "; ", null, null, new PropertySelector(21), 30);
                int songCount2 = ((List) this.$_songs$delegate.getValue()).size();
                MusicSong selected2 = (MusicSong) this.$_selectedSong$delegate.getValue();
                String selectedTitle2 = selected2 != null ? selected2.title : null;
                String string2 = StringFormatter.builderOf("song_count: ", songCount2, ", selected_song: ", selectedTitle2 == null ? "" : selectedTitle2, ", visible_songs: ").append(visibleSongs2).toString();
                this.$tracker.trackBackClick("set_alarm", "Popular_songs", "widget_back_click", string2);
                LanvomexContent.navigateBack(this.$tracker, this.$viewModel, this.$player, this.$_selectedSong$delegate, this.$_songs$delegate);
                return Unit.INSTANCE;
            }
        }
    }
}
