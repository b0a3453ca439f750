/*
 * A two-argument composable callback that draws one of two pieces of UI, depending on which
 * constructor built it: a song row through LanvomexContent.SongRow, or a paused overlay through
 * ThumbnailViews.showPausedOverlay. $state holds the MusicSong in the first case and an f3.r_2 in
 * the second, and invoke casts it back to match. The three booleans and the callback are forwarded
 * in each target's own parameter order.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.music.model.MusicSong;
import app.reels.ui.ThumbnailViews;

public final class PermissionDialogAction implements Function2 {
    public final int $source;
    public final Object $state;
    public final boolean $visible;
    public final boolean $canSeek;
    public final boolean $isPlaying;
    public final Function0 $onPrevious;

    /**
     * Sets $source to 0, which selects the song row.
     */
    public PermissionDialogAction(MusicSong musicSong, boolean z, boolean z2, boolean z3, Function0 function0, int i) {
        this.$source = 0;
        this.$state = musicSong;
        this.$visible = z;
        this.$canSeek = z2;
        this.$isPlaying = z3;
        this.$onPrevious = function0;
    }

    /**
     * Sets $source to 1. The parameter order differs from the first constructor: the callback
     * comes third and $isPlaying fourth, matching the order showPausedOverlay takes them.
     */
    public PermissionDialogAction(boolean z, boolean z2, Function0 function0, boolean z3, f3.r_2 modifier, int i) {
        this.$source = 1;
        this.$visible = z;
        this.$canSeek = z2;
        this.$onPrevious = function0;
        this.$isPlaying = z3;
        this.$state = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$source) {
            case 0: {
                r2.o_2 composer = (r2.o_2) obj;
                // Only the first invoke argument is read, as the composer. The change value comes
                // from r2.i_2.N with a fixed constant for each branch.
                int changed = r2.i_2.N(9);
                LanvomexContent.SongRow((MusicSong) this.$state, this.$visible, this.$canSeek, this.$isPlaying, this.$onPrevious, composer, changed);
                return Unit.INSTANCE;
            }
            // Reached by any $source other than 0. Of the two constructors, only the second one
            // sets a value that leads here.
            default: {
                r2.o_2 composer2 = (r2.o_2) obj;
                int changed2 = r2.i_2.N(7);
                ThumbnailViews.showPausedOverlay(this.$visible, this.$canSeek, this.$onPrevious, this.$isPlaying, (f3.r_2) this.$state, composer2, changed2);
                return Unit.INSTANCE;
            }
        }
    }
}
