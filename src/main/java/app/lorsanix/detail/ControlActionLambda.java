/*
 * Captures an icon, a title and an int value, and when invoked with a Composer passes them to one
 * row function. Variants 0 and 1 call LorsanixDetailScreen.InfoLine; variant 2 and any other value
 * call LanvomexMonthTodayPanel.TimeRow.
 */
package app.lorsanix.detail;

import app.components.TitleComponent;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import painter.IconPainter;

public final class ControlActionLambda implements Function2 {
    public final int variant;
    public final IconPainter icon;
    public final TitleComponent title;
    /**
     * Passed as the third argument of whichever row function the variant selects.
     */
    public final int value;

    public ControlActionLambda(IconPainter icon, TitleComponent title, int value, int changed, int variant) {
        this.variant = variant;
        this.icon = icon;
        this.title = title;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        // The first argument must be a Composer; any other type makes this cast throw
        // ClassCastException.
        Composer composer = (Composer) obj;
        switch (variant) {
            case 0:
                {
                    // The flags come from a fixed constant run through
                    // ComposeUtils.updateChangedFlags, so every branch and every call sends the
                    // same value, whatever the constructor received.
                    int i = ComposeUtils.updateChangedFlags(385);
                    LorsanixDetailScreen.InfoLine(icon, title, value, composer, i);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int i = ComposeUtils.updateChangedFlags(385);
                    LorsanixDetailScreen.InfoLine(icon, title, value, composer, i);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int i = ComposeUtils.updateChangedFlags(385);
                    LanvomexMonthTodayPanel.TimeRow(icon, title, value, composer, i);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int i = ComposeUtils.updateChangedFlags(385);
                    LanvomexMonthTodayPanel.TimeRow(icon, title, value, composer, i);
                    return Unit.INSTANCE;
                }
        }
    }
}
