/*
 * Holds a LorsanixDetailComponentsKt.MediaSection call for a captured media carousel payload and
 * modifier until a Composer is supplied; both variant branches make the same call.
 */
package app.lorsanix.detail;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.lanvomex.model.MediaCarouselPayload;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ProgressActionLambda implements Function2 {
    public final int variant;
    public final MediaCarouselPayload payload;
    public final Modifier modifier;

    public ProgressActionLambda(MediaCarouselPayload payload, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.payload = payload;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        // A first argument that is not a Composer makes this cast throw ClassCastException.
        Composer composer = (Composer) obj;
        switch (variant) {
            case 0:
                {
                    // The flags are built from the constant 49 rather than from constructor input,
                    // so every call passes the same value.
                    int i = ComposeUtils.updateChangedFlags(49);
                    LorsanixDetailComponentsKt.MediaSection(payload, modifier, composer, i);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int i = ComposeUtils.updateChangedFlags(49);
                    LorsanixDetailComponentsKt.MediaSection(payload, modifier, composer, i);
                    return Unit.INSTANCE;
                }
        }
    }
}
