/*
 * Stores a timing group, two colours, a selection callback and change flags, and passes them to
 * LorsanixDetailTimingsKt.TimingGroup each time it is invoked with a Composer.
 */
package app.lorsanix.detail;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.lanvomex.model.TimingGroup;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OverlayActionLambda implements Function2 {
    public final TimingGroup group;
    public final long primaryColor;
    public final long secondaryColor;
    public final Function1 onSelect;
    public final int changed;

    public OverlayActionLambda(TimingGroup group, long primaryColor, long secondaryColor, Function1 onSelect, int changed) {
        this.group = group;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The captured flags get their lowest bit set, so changed 8 becomes 9, and then go through
        // ComposeUtils.updateChangedFlags.
        int i = ComposeUtils.updateChangedFlags(changed | 1);
        LorsanixDetailTimingsKt.TimingGroup(group, primaryColor, secondaryColor, onSelect, composer, i);
        return Unit.INSTANCE;
    }
}
