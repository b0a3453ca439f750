/*
 * Passes a captured paragraph block to ParagraphKt.ParagraphBlock, with Modifier.Companion as the
 * modifier, each time it is invoked with a Composer; both variant branches make the same call.
 */
package app.lorsanix.detail;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.lanvomex.model.ParagraphBlockPayload;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ScreenActionLambda implements Function2 {
    public final int variant;
    public final ParagraphBlockPayload block;

    public ScreenActionLambda(ParagraphBlockPayload block, int changed, int variant) {
        this.variant = variant;
        this.block = block;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        // A first argument that is not a Composer makes this cast throw ClassCastException.
        Composer composer = (Composer) obj;
        switch (variant) {
            case 0:
                {
                    // The flags come from the constant 1 rather than the constructor argument, so
                    // every call passes the same value.
                    int i = ComposeUtils.updateChangedFlags(1);
                    ParagraphKt.ParagraphBlock(block, Modifier.Companion, composer, i);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int i = ComposeUtils.updateChangedFlags(1);
                    ParagraphKt.ParagraphBlock(block, Modifier.Companion, composer, i);
                    return Unit.INSTANCE;
                }
        }
    }
}
