/*
 * Holds one of two screen calls until a Composer is supplied, and the constructor used fixes
 * variant. The ExoPlayerWrapper constructor sets 0, which leads to
 * LanvomexScreens.CompositeAction. The AudioGuidePayload constructor sets 1, which leads to
 * LanvomexScreens.AudioPlayerCard. Four fields are typed Object because each holds a different
 * type per variant, and invoke casts them back according to variant.
 */
package app.lorsanix.detail;

import actions.ActionCallback;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.navigation.AudioGuideTracker;
import app.lanvomex.model.AudioGuidePayload;
import app.player2.ExoPlayerWrapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class SessionActionLambda implements Function2 {
    public final int variant;
    /**
     * Subject, detail, extra and handler hold the player, title, content Function2 and close
     * Function0 for variant 0. For variant 1 they hold the payload, ActionCallback, Modifier and
     * AudioGuideTracker.
     */
    public final Object subject;
    public final long time;
    public final Object detail;
    public final Function1 onChange;
    public final Function0 onDismiss;
    public final int index;
    public final Object extra;
    public final Object handler;
    public final int changed;

    public SessionActionLambda(AudioGuidePayload subject, long time, ActionCallback detail, Function1 onChange, Function0 onDismiss, int index, Modifier extra, AudioGuideTracker handler, int changed) {
        // Setting variant here keeps the Object fields matched with the casts done in invoke.
        variant = 1;
        this.subject = subject;
        this.time = time;
        this.detail = detail;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.index = index;
        this.extra = extra;
        this.handler = handler;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                {
                    ExoPlayerWrapper player = (ExoPlayerWrapper) this.subject;
                    String title = (String) this.detail;
                    Function2 content = (Function2) this.extra;
                    Function0 onClose = (Function0) handler;
                    Composer composer = (Composer) obj;
                    int i = ComposeUtils.updateChangedFlags(changed | 1);
                    // The argument order differs from the constructor: onDismiss comes before the
                    // close callback held in handler, and onChange and index come just before the
                    // Composer.
                    LanvomexScreens.CompositeAction(player, title, time, content, onDismiss, onClose, this.onChange, index, composer, i);
                    return Unit.INSTANCE;
                }
            default:
                {
                    AudioGuidePayload payload = (AudioGuidePayload) this.subject;
                    ActionCallback callback = (ActionCallback) this.detail;
                    Modifier modifier = (Modifier) this.extra;
                    AudioGuideTracker tracker = (AudioGuideTracker) handler;
                    Composer composer = (Composer) obj;
                    // The captured flags get their lowest bit set, so 2 becomes 3, and then go
                    // through ComposeUtils.updateChangedFlags.
                    int i = ComposeUtils.updateChangedFlags(changed | 1);
                    LanvomexScreens.AudioPlayerCard(payload, time, callback, this.onChange, onDismiss, index, modifier, tracker, composer, i);
                    return Unit.INSTANCE;
                }
        }
    }

    public SessionActionLambda(ExoPlayerWrapper subject, String detail, long time, Function2 extra, Function0 onDismiss, Function0 handler, Function1 onChange, int index, int changed) {
        // Variant 0 is what sends invoke into the CompositeAction branch.
        variant = 0;
        this.subject = subject;
        this.detail = detail;
        this.time = time;
        this.extra = extra;
        this.onDismiss = onDismiss;
        this.handler = handler;
        this.onChange = onChange;
        this.index = index;
        this.changed = changed;
    }
}
