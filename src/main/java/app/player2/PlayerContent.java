/*
 * Captures the full argument list of VideoPlayerKt.playerControls and replays it when invoked as a
 * two-argument function with a Composer and an Integer. The playback state, the position and
 * duration values with their labels, and the toggle, seek and click callbacks are passed through
 * in constructor order. Only the flags are derived, from the stored changed value, and the call
 * returns Unit.INSTANCE.
 */
package app.player2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class PlayerContent implements Function2 {
    public final boolean playing;
    public final boolean expanded;
    public final long position;
    public final long duration;
    public final String positionLabel;
    public final String durationLabel;
    public final Function0 onToggle;
    public final Function1 onSeek;
    public final boolean visible;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * Source of the flags passed on each invocation; invoke sets bit 0 before merging.
     */
    public final int changed;

    public PlayerContent(boolean playing, boolean expanded, long position, long duration, String positionLabel, String durationLabel, Function0 onToggle, Function1 onSeek, boolean visible, Function0 onClick, Modifier modifier, int changed) {
        this.playing = playing;
        this.expanded = expanded;
        this.position = position;
        this.duration = duration;
        this.positionLabel = positionLabel;
        this.durationLabel = durationLabel;
        this.onToggle = onToggle;
        this.onSeek = onSeek;
        this.visible = visible;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For example, changed 4 becomes 5 here before merging, while an odd value is left as it
        // is.
        int flags = ComposeUtils.mergeChangedFlags(changed | 1);
        VideoPlayerKt.playerControls(playing, expanded, position, duration, positionLabel, durationLabel, onToggle, onSeek, visible, onClick, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
