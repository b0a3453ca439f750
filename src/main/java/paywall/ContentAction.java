/*
 * Captures the arguments of one of two composable calls so the call can be run again with a new
 * composer. Type 0 calls PaywallUi.drawLabel with a SkuSelectionIndicatorTheme. Any other type
 * calls RingtoneListScreenKt.SongThumbnail with a MusicSong. Both pass the stored flags ORed with
 * 1 through r2.i_2.N.
 */
package paywall;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.music.model.MusicSong;
import app.ringtone2.RingtoneListScreenKt;

import paywall.model.SkuSelectionIndicatorTheme;

public final class ContentAction implements Function2 {

    public final boolean second;
    public final Object content;
    public final boolean first;
    public final Object payload;
    public final int flags;

    public final int type;

    /**
     * content and payload are untyped. invoke casts payload to f3.r_2 for type 0 and to byte[]
     * otherwise, so callers must pass the matching types or invoke throws ClassCastException.
     */
    public ContentAction(Object obj, boolean z, boolean z2, Object obj2, int i, int i2) {
        this.type = i2;
        content = obj;
        first = z;
        second = z2;
        payload = obj2;
        flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags2;
        switch (type) {
            case 0:
                flags2 = ((Integer) obj2).intValue();
                PaywallUi.drawLabel((SkuSelectionIndicatorTheme) content, first, second, (f3.r_2) payload, (r2.o_2) obj, r2.i_2.N((flags | 1)));
                return Unit.INSTANCE;
            default:
                flags2 = ((Integer) obj2).intValue();
                RingtoneListScreenKt.SongThumbnail((MusicSong) content, first, second, (byte[]) payload, (r2.o_2) obj, r2.i_2.N((flags | 1)));
                return Unit.INSTANCE;
        }
    }
}
