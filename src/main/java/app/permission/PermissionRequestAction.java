/*
 * Composable callback that renders the owner's permission dialog; both kind branches make the same
 * call. The call does not forward the incoming changed value. It instead passes flags that
 * updateChangedFlags derives from 1, together with the composer supplied by the caller.
 */
package app.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.navigation.router.AppHelpersKt;

public final class PermissionRequestAction implements Function2 {

    public final int kind;
    public final WebPermissionManager owner;

    public PermissionRequestAction(WebPermissionManager owner, int unused, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();

        switch (kind) {
            case 0: {
                int changed = ComposeUtils.updateChangedFlags(1);
                AppHelpersKt.PermissionDialog(owner, composer, changed);
                return Unit.INSTANCE;
            }

            default: {
                int changed = ComposeUtils.updateChangedFlags(1);
                AppHelpersKt.PermissionDialog(owner, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
