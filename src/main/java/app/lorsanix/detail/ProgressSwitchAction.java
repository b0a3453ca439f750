/*
 * Holds a section header payload and change flags, and passes them to
 * LorsanixDetailSections.HeaderSection when invoked with a Composer; variant picks between two
 * branches that make the same call.
 */
package app.lorsanix.detail;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.lanvomex.model.SectionHeaderPayload;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressSwitchAction implements Function2 {
    public final int variant;
    public final SectionHeaderPayload payload;
    public final int changed;

    public ProgressSwitchAction(SectionHeaderPayload payload, int changed, int variant) {
        this.variant = variant;
        this.payload = payload;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        // A first argument that is not a Composer makes this cast throw ClassCastException.
        Composer composer = (Composer) obj;
        switch (variant) {
            case 0:
                {
                    // The lowest bit of the captured flags is set first, so 6 becomes 7, and the
                    // result goes through ComposeUtils.updateChangedFlags.
                    int i = ComposeUtils.updateChangedFlags(changed | 1);
                    LorsanixDetailSections.HeaderSection(payload, composer, i);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int i = ComposeUtils.updateChangedFlags(changed | 1);
                    LorsanixDetailSections.HeaderSection(payload, composer, i);
                    return Unit.INSTANCE;
                }
        }
    }
}
