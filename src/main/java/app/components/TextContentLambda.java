/*
 * Replays TaskPillKt.TaskPillText with a supplied Composer, using the captured model, text, hint
 * and Modifier. flags gets bit 0 and passes through ComposeUtils.updateChangedFlags, while flags2
 * goes through raw as the last argument. kind picks a switch branch, but both branches make the
 * same call, so kind does not change the result.
 */
package app.components;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.navigation2.TextComponent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class TextContentLambda implements Function2 {
    public final int kind;
    public final TextComponent model;
    public final String text;
    public final String hint;
    public final Modifier style;
    public final int flags;
    public final int flags2;

    /**
     * kind is the last parameter but is stored first, while model, text, hint and style keep their
     * order in the call.
     */
    public TextContentLambda(final TextComponent model, final String text, final String hint, final Modifier style, final int flags, final int flags2, final int kind) {
        this.kind = kind;
        this.model = model;
        this.text = text;
        this.hint = hint;
        this.style = style;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object composerObj, final Object o) {
        final int kind = this.kind;
        Composer composer;
        int n;
        switch (kind) {
            case 0: {
                composer = (Composer)composerObj;
                ((Integer)o).intValue();
                // For example, flags 8 becomes 9 before updateChangedFlags, and a flags value that
                // is already odd is left as it is.
                n = ComposeUtils.updateChangedFlags(this.flags | 0x1);
                TaskPillKt.TaskPillText(this.model, this.text, this.hint, this.style, composer, n, this.flags2);
                return Unit.INSTANCE;
            }
            default: {
                composer = (Composer)composerObj;
                ((Integer)o).intValue();
                n = ComposeUtils.updateChangedFlags(this.flags | 0x1);
                TaskPillKt.TaskPillText(this.model, this.text, this.hint, this.style, composer, n, this.flags2);
                return Unit.INSTANCE;
            }
        }
    }
}
