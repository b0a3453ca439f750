/*
 * Composable callback that redraws one song row with the values it captured. invoke casts the
 * composer, checks that changedArg is an Integer, and passes the song, the four flags, the icon
 * bytes, both click handlers and the modifier to RingtoneListScreenKt.SongItem.
 */
package app.ringtone2;

import app.music.model.MusicSong;
import f3.r_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.compose4.i_2;
import androidx.compose.runtime.Composer;

public final class ScreenContentLambda implements Function2 {
    public final boolean showDivider;
    public final boolean hasIcon;
    public final byte[] iconData;
    public final Function0 onLongClick;
    public final Function0 onClick;
    public final r_2 modifier;
    public final boolean hasSubtitle;
    public final MusicSong host;
    public final boolean expanded;
    public final int flags;

    /**
     * The parameter order here differs from the field order, while the SongItem call follows the
     * parameter order, so a new argument must go into the same position in both places.
     */
    public ScreenContentLambda(MusicSong host, boolean hasIcon, boolean hasSubtitle, boolean showDivider, boolean expanded, byte[] iconData, Function0 onClick, Function0 onLongClick, r_2 modifier, int flags) {
        this.host = host;
        this.hasIcon = hasIcon;
        this.hasSubtitle = hasSubtitle;
        this.showDivider = showDivider;
        this.expanded = expanded;
        this.iconData = iconData;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // OR-ing with 1 always sets the lowest bit before i_2.N sees the value: flags 6 becomes 7,
        // and 7 stays 7.
        int changedBits = i_2.N(flags | 1);
        RingtoneListScreenKt.SongItem(host, hasIcon, hasSubtitle, showDivider, expanded, iconData, onClick, onLongClick, modifier, composer, changedBits);
        return Unit.INSTANCE;
    }
}
