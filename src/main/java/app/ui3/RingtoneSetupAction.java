/*
 * Runs when the ringtone picker's action fires. It clears any earlier error, logs a favourite
 * click with the vendor, an operation label and the time elapsed since $startTime, and then hands
 * a RingtonePlaybackCoroutine to x80.d0_2.B along with the picker's CoroutineScope. That task
 * receives the song, an event built from it, the RingtoneSetHandler, the RingtoneSaver and the
 * loading, visibility, dialog and result holders, so those updates happen in the task rather than
 * in invoke.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import app.flow4.FavouritesAnalytics;
import events.EventBuilder;
import app.music.model.MusicSong;
import alarm.RingtoneSaver;
import app.music.player.MusicPlaybackState;
import app.membership.RingtoneSetHandler;

public final class RingtoneSetupAction implements Function0 {
    public final MusicSong $song;
    /**
     * Subtracted from the current clock reading in invoke, so it must use the same time base.
     */
    public final long $startTime;
    public final FavouritesAnalytics $logger;
    public final CoroutineScope $this_RingtonePickerDialog;
    public final r2.z0_2 $errorMessage;
    public final r2.y0_2 $selectedIndex;
    public final r2.z0_2 $selectedVendor$delegate;
    public final r2.d3_2 $state$delegate;
    public final RingtoneSetHandler $ringtoneSetHandler;
    public final RingtoneSaver $ringtoneSetter;
    public final r2.z0_2 $loading;
    public final r2.d3_2 $visible;
    public final String $audioUrl;
    public final r2.z0_2 $dialogState;
    public final r2.z0_2 $resultState;

    public RingtoneSetupAction(MusicSong musicSong, long j, FavouritesAnalytics favouritesAnalytics, CoroutineScope coroutineScope, r2.z0_2 errorMessage, r2.y0_2 selectedIndex, r2.z0_2 selectedVendor, r2.z0_2 state, RingtoneSetHandler ringtoneSetHandler, RingtoneSaver ringtoneSaver, r2.z0_2 loading, r2.z0_2 visible, String str, r2.z0_2 dialogState, r2.z0_2 resultState) {
        this.$song = musicSong;
        this.$startTime = j;
        this.$logger = favouritesAnalytics;
        this.$this_RingtonePickerDialog = coroutineScope;
        this.$errorMessage = errorMessage;
        this.$selectedIndex = selectedIndex;
        this.$selectedVendor$delegate = selectedVendor;
        this.$state$delegate = state;
        this.$ringtoneSetHandler = ringtoneSetHandler;
        this.$ringtoneSetter = ringtoneSaver;
        this.$loading = loading;
        this.$visible = visible;
        this.$audioUrl = str;
        this.$dialogState = dialogState;
        this.$resultState = resultState;
    }

    @Override
    public final Object invoke() {
        // Cleared first, so an error from an earlier attempt is gone before this one starts.
        this.$errorMessage.setValue(null);
        // milliseconds elapsed since the dialog was opened
        long elapsed = new k90.p_2(r20.e_2.r("instant(...)")).a() - this.$startTime;
        MusicSong song = this.$song;
        String title = song.title;
        // The holder is cast to r2.f1_2 to read its int through h(). A holder of any other type
        // throws ClassCastException.
        int selectedIndex = ((r2.f1_2) this.$selectedIndex).h();
        String vendor = (String) this.$selectedVendor$delegate.getValue();
        // Position is divided by 1000 before it goes into the label, so for example 65000 becomes
        // 65.
        String operation = SavedSongsComposables.buildOperationLabel(selectedIndex, title, ((MusicPlaybackState) this.$state$delegate.getValue()).position / 1000, vendor);
        // The vendor is read again for logging, using the same value buildOperationLabel just
        // received.
        String vendor2 = (String) this.$selectedVendor$delegate.getValue();
        Long elapsedValue = elapsed;
        this.$logger.trackFavouriteClick("ringtone", vendor2, operation, elapsedValue);
        EventBuilder event = LanvomexContent.buildSongEvent(song);
        // The event passed in is the one built from the same song.
        RingtonePlaybackCoroutine ringtoneTask = new RingtonePlaybackCoroutine(this.$ringtoneSetHandler, song, event, this.$ringtoneSetter, this.$loading, this.$visible, this.$audioUrl, this.$dialogState, this.$resultState, null, 1);
        x80.d0_2.B(this.$this_RingtonePickerDialog, null, null, ringtoneTask, 3);
        return Unit.INSTANCE;
    }
}
