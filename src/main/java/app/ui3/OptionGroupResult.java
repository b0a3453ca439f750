/*
 * Stores seven song-row arguments and, on each invoke, forwards them with the composer and
 * r2.i_2.N(9) to ScreenContent.SuggestionSongRow, returning Unit.
 */
package app.ui3;

import alarm.ui.AddressViewModel;

import app.music.model.MusicSong;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OptionGroupResult implements Function2 {
    public final MusicSong colors;
    public final boolean enabled;
    public final boolean checked;
    public final AddressViewModel navigator;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDismiss;

    public OptionGroupResult(MusicSong musicSong, boolean z, boolean z2, AddressViewModel addressViewModel, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.colors = musicSong;
        this.enabled = z;
        this.checked = z2;
        this.navigator = addressViewModel;
        this.onClick = function0;
        this.onLongClick = function02;
        this.onDismiss = function03;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException unless the first argument is an r2.o_2.
        r2.o_2 composer = (r2.o_2) obj;
        ((Integer) obj2).getClass();
        // The second argument is read only through getClass(), which throws NullPointerException
        // when it is null; the flags passed on come from r2.i_2.N(9).
        int changed = r2.i_2.N(9);
        ScreenContent.SuggestionSongRow(this.colors, this.enabled, this.checked, this.navigator, this.onClick, this.onLongClick, this.onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
