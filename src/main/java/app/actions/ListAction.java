package app.actions;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that renders the shared item list: mode 0 draws the full Lanvomex card, any
 * other value draws the sun and moon row. Only the last constructor int is kept.
 */
public final class ListAction implements Function2 {
    public final int mode;
    public final List items;
    public final Modifier target;

    public ListAction(List list, Modifier modifier2, int i, int i2) {
        this.mode = i2;
        this.items = list;
        this.target = modifier2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (mode) {
            case 0:
                // Flags are derived from the constant 1, not from the incoming Integer.
                int flags = ComposeUtils.changedFlags(1);
                LanvomexComponents.CompleteLanvomexCard(this.items, this.target, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = ComposeUtils.changedFlags(1);
                LanvomexComponents.SunMoonRow(this.items, this.target, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
