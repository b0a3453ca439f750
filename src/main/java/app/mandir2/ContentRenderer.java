/*
 * Holds the arguments of renderInteractionButton so the composable can be re-run on recomposition.
 * invoke receives the Composer and an Integer, then repeats the call with the stored fields.
 */
package app.mandir2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.navigation2.Interaction;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ContentRenderer implements Function2 {
    public final Interaction onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final boolean expanded;
    public final String label;
    public final byte[] data;
    public final Function0 action;
    /**
     * This is the caller's changed mask, saved so it can be reused when the call is replayed.
     */
    public final int changed;

    public ContentRenderer(Interaction interaction, Modifier modifier, boolean z, boolean z2, boolean z3, String str, byte[] bArr, Function0 function0, int i) {
        this.onClick = interaction;
        this.modifier = modifier;
        this.enabled = z;
        this.selected = z2;
        this.expanded = z3;
        this.label = str;
        this.data = bArr;
        this.action = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is ORed into the saved mask before updateChangedFlags. For example, a changed
        // value of 6 becomes 7.
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        MandirInteractionButtonsKt.renderInteractionButton(this.onClick, this.modifier, this.enabled, this.selected, this.expanded, this.label, this.data, this.action, composer, flags);
        return Unit.INSTANCE;
    }
}
