/*
 * Holds the arguments for one of two composable calls and replays them when invoked with a
 * Composer. kind is fixed by the constructor used: 1 renders NavBar from a HomeNavBarPayload and a
 * Modifier, and 0 renders LocationPickerComponents.LocationPickerSheet from a Function2 and a
 * PermissionCtaTracker. content and target are typed Object and are cast back according to kind,
 * so each constructor must store the types its branch casts to.
 */
package app.localities.di;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.ralmeto.model.HomeNavBarPayload;
import app.ralmeto.ui.NavBarKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableDialogFunction implements Function2 {
    public final int kind;
    public final Object content;
    public final boolean visible;
    public final Function0 onDismiss;
    public final Function0 onAction;
    public final boolean isLoading;
    public final Object target;
    public final int changed;
    public final int defaults;

    public ComposableDialogFunction(HomeNavBarPayload content, boolean visible, Function0 onDismiss, Function0 onAction, boolean isLoading, Modifier target, int changed, int defaults) {
        this.kind = 1;
        this.content = content;
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.isLoading = isLoading;
        this.target = target;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Function2 function2 = (Function2) this.content;
                PermissionCtaTracker permissionCtaTracker = (PermissionCtaTracker) this.target;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The lowest bit is forced on before ComposeUtils.updateChangedFlags, so a stored
                // changed of 6 is passed as 7; the second invoke argument is unboxed but does not
                // affect the flags.
                int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
                // The argument order differs from the NavBar branch: visible comes first, and
                // isLoading follows the tracker.
                LocationPickerComponents.LocationPickerSheet(this.visible, function2, this.onDismiss, this.onAction, permissionCtaTracker, this.isLoading, composer, flags, this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                HomeNavBarPayload homeNavBarPayload = (HomeNavBarPayload) this.content;
                Modifier modifier = (Modifier) this.target;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Uses the same flag derivation as the kind 0 branch, with defaults passed through
                // unchanged.
                int flags2 = ComposeUtils.updateChangedFlags(this.changed | 1);
                NavBarKt.NavBar(homeNavBarPayload, this.visible, this.onDismiss, this.onAction, this.isLoading, modifier, composer2, flags2, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }

    public ComposableDialogFunction(boolean visible, Function2 content, Function0 onDismiss, Function0 onAction, PermissionCtaTracker target, boolean isLoading, int changed, int defaults) {
        this.kind = 0;
        this.visible = visible;
        this.content = content;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.target = target;
        this.isLoading = isLoading;
        this.changed = changed;
        this.defaults = defaults;
    }
}
