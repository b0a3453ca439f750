/*
 * Sends MandirAnalytics.trackAartiInteraction from three Compose states read at click time:
 * primaryFlag, selectedItems and secondaryFlag. Both variants run the same code, so variant has no
 * effect on the event.
 */
package app.mandir;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import analytics.mandir.MandirAnalytics;

public final class SelectionSubmitAction implements Function0 {
    public final int variant;
    public final MandirAnalytics analytics;
    public final androidx.compose.runtime.MutableState primaryFlag;
    public final androidx.compose.runtime.MutableState selectedItems;
    public final androidx.compose.runtime.MutableState secondaryFlag;

    public SelectionSubmitAction(MandirAnalytics mandirAnalytics, androidx.compose.runtime.MutableState primaryFlag, androidx.compose.runtime.MutableState selectedItems, androidx.compose.runtime.MutableState secondaryFlag, int variant) {
        this.variant = variant;
        this.analytics = mandirAnalytics;
        this.primaryFlag = primaryFlag;
        this.selectedItems = selectedItems;
        this.secondaryFlag = secondaryFlag;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // Unboxing means primaryFlag and secondaryFlag must hold non-null Booleans; a null
                // throws NullPointerException before the event is sent.
                boolean first = (Boolean) this.primaryFlag.getValue();
                Set selected = (Set) this.selectedItems.getValue();
                boolean second = (Boolean) this.secondaryFlag.getValue();
                // The argument order differs from the read order: both flags come first and the
                // Set last, for example true, false, then the selection.
                this.analytics.trackAartiInteraction(first, second, selected);
                return Unit.INSTANCE;
            }
            default: {
                boolean first = (Boolean) this.primaryFlag.getValue();
                Set selected = (Set) this.selectedItems.getValue();
                boolean second = (Boolean) this.secondaryFlag.getValue();
                this.analytics.trackAartiInteraction(first, second, selected);
                return Unit.INSTANCE;
            }
        }
    }
}
