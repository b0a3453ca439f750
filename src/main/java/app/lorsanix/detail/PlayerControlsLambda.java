/*
 * Calls LanvomexScreens.AudioControls with an audio guide's payload, playing flag, position,
 * duration, label, tracker, start mode and action callback, all fixed at construction, once a
 * Composer is supplied.
 */
package app.lorsanix.detail;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.navigation.AudioGuideTracker;
import app.lanvomex.model.AudioGuidePayload;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerControlsLambda implements Function2 {
    public final AudioGuidePayload payload;
    /**
     * Playing, position and duration are final, so passing new playback values needs a new
     * instance.
     */
    public final boolean playing;
    public final long position;
    public final long duration;
    public final String label;
    public final AudioGuideTracker tracker;
    public final StartMode startMode;
    public final Function1 onAction;
    public final int changed;

    public PlayerControlsLambda(AudioGuidePayload payload, boolean playing, long position, long duration, String label, AudioGuideTracker tracker, StartMode startMode, Function1 onAction, int changed) {
        this.payload = payload;
        this.playing = playing;
        this.position = position;
        this.duration = duration;
        this.label = label;
        this.tracker = tracker;
        this.startMode = startMode;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The captured flags get their lowest bit set before ComposeUtils.updateChangedFlags; for
        // example, 16 becomes 17.
        int i = ComposeUtils.updateChangedFlags(this.changed | 1);
        LanvomexScreens.AudioControls(payload, playing, position, duration, label, tracker, startMode, onAction, composer, i);
        return Unit.INSTANCE;
    }
}
