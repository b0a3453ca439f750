/*
 * Holds a share button payload, share callback, modifier, ShareButtonStyle and two flag ints, and
 * passes them to the share button function when invoked with a Composer; both variant branches
 * make the same call.
 */
package app.lorsanix.detail;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.lanvomex.model.ShareButtonPayload;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ToolbarActionLambda implements Function2 {
    public final int variant;
    public final ShareButtonPayload payload;
    public final Function1 onShare;
    public final Modifier modifier;
    public final ShareButtonStyle style;
    public final int changed;
    /**
     * Passed on unchanged as the last argument, separate from changed.
     */
    public final int defaults;

    public ToolbarActionLambda(ShareButtonPayload payload, Function1 onShare, Modifier modifier, ShareButtonStyle style, int changed, int defaults, int variant) {
        this.variant = variant;
        this.payload = payload;
        this.onShare = onShare;
        this.modifier = modifier;
        this.style = style;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                {
                    // A first argument that is not a Composer makes this cast throw
                    // ClassCastException.
                    Composer composer = (Composer) obj;
                    // The captured flags get their lowest bit set, so 4 becomes 5, before going
                    // through ComposeUtils.updateChangedFlags.
                    int i = ComposeUtils.updateChangedFlags(changed | 1);
                    WhatsAppShareKt.WhatsAppShareButton(payload, onShare, modifier, style, composer, i, defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int i = ComposeUtils.updateChangedFlags(changed | 1);
                    WhatsAppShareKt.WhatsAppShareButton(payload, onShare, modifier, style, composer, i, defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
