package app.actions;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.ringtone2.RingtoneListScreenKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda with two targets chosen by mode: 0 draws the Lanvomex dismissible bottom
 * sheet, any other value draws the ringtone button. The first constructor int is never stored.
 */
public final class ToggleAction implements Function2 {
    public final int mode;
    public final Function0 onDone;
    public final boolean enabled;
    public final Modifier target;

    public ToggleAction(int i, int i2, Modifier modifier2, Function0 function0, boolean z) {
        this.mode = i2;
        this.enabled = z;
        this.onDone = function0;
        this.target = modifier2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Both branches pass the same target, callback and enabled flag, differing only in the
        // composable and the changed-flags seed.
        switch (mode) {
            case 0:
                LanvomexComponents.DismissibleBottomSheet(ComposeUtils.changedFlags(49), this.target, this.onDone, composer, this.enabled);
                return Unit.INSTANCE;
            default:
                RingtoneListScreenKt.SetRingtoneButton(ComposeUtils.changedFlags(1), this.target, this.onDone, composer, this.enabled);
                return Unit.INSTANCE;
        }
    }
}
