/*
 * Compose content lambda that receives a Composer and an int, calls one of two composable
 * functions with the same two callbacks, and returns Unit. The constructor that ran fixes kind: 0
 * calls the location-permission request screen and 1 calls the help-center sheet.
 */
package app.ui6;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.profile2.ProfileScreensKt;

public final class ActionInvoker implements Function2 {
    public final Function0 onAction;
    public final Function2 onUpdate;
    public final int kind;

    /**
     * Taking the update callback first selects kind 0, the location-permission screen.
     */
    public ActionInvoker(Function2 onUpdate, Function0 onAction, int i) {
        this.kind = 0;
        this.onUpdate = onUpdate;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // Both branches pass onAction before onUpdate, whichever constructor stored them.
                AppScreens.RequestLocationPermission(r2.i_2.N(49), onAction, onUpdate, composer);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                ProfileScreensKt.HelpCenterSheet(r2.i_2.N(1), onAction, onUpdate, composer2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Taking the action callback first selects kind 1, the help-center sheet.
     */
    public ActionInvoker(Function0 onAction, Function2 onUpdate, int i) {
        this.kind = 1;
        this.onAction = onAction;
        this.onUpdate = onUpdate;
    }
}
