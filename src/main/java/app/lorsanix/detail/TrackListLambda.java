/*
 * Holds a TrackListKt.TrackList call for a devotional item, two colours, a track list and a
 * dismiss callback until it is invoked with a Composer.
 */
package app.lorsanix.detail;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.lanvomex.model.DevotionalItem;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TrackListLambda implements Function2 {
    public final DevotionalItem item;
    public final long primaryColor;
    public final long secondaryColor;
    public final List tracks;
    public final Function0 onDismiss;

    public TrackListLambda(DevotionalItem item, long primaryColor, long secondaryColor, List tracks, Function0 onDismiss, int changed) {
        this.item = item;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.tracks = tracks;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags are built from the constant 9, not from the constructor argument, so every
        // call passes the same value.
        int i = ComposeUtils.updateChangedFlags(9);
        TrackListKt.TrackList(item, primaryColor, secondaryColor, tracks, onDismiss, composer, i);
        return Unit.INSTANCE;
    }
}
