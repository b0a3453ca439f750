/*
 * A no-argument callback over two MutableState holders, whose contents depend on kind; the field
 * names fit only some kinds. Kinds 0 to 2 set the first state false and the second true. Kind 3
 * runs and clears a pending Function0, and kinds 4 and 5 report whether both states hold a
 * VideoPlayer. Any other kind returns the ratio of the two numbers.
 */
package app.localities.di;

import androidx.compose.runtime.MutableState;
import app.analytics8.VideoPlayer;
import kotlin.Lazy;
import app.mandir.ConnectivityKeys;
import app.mandir.MandirHomeScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateToggleAction implements Function0 {
    public final int kind;
    public final MutableState $isRequestingPermission;
    public final MutableState $onPermissionGranted;

    public StateToggleAction(MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.$isRequestingPermission = mutableState;
        this.$onPermissionGranted = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean z = false;
        switch (this.kind) {
            case 0:
                this.$isRequestingPermission.setValue(Boolean.FALSE);
                this.$onPermissionGranted.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.$isRequestingPermission.setValue(Boolean.FALSE);
                this.$onPermissionGranted.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                this.$isRequestingPermission.setValue(Boolean.FALSE);
                this.$onPermissionGranted.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                // The callback is read before the state is set to null, so it runs once and is not
                // kept for a later call. A null value skips the call.
                this.$onPermissionGranted.setValue(Boolean.FALSE);
                Function0 function0 = (Function0) this.$isRequestingPermission.getValue();
                if (function0 != null) {
                    function0.invoke();
                }
                this.$isRequestingPermission.setValue(null);
                return Unit.INSTANCE;
            case 4:
                Lazy lazy = ConnectivityKeys.lazyValue;
                // True only when both states hold non-null values, each cast to VideoPlayer.
                if (((VideoPlayer) this.$isRequestingPermission.getValue()) != null && ((VideoPlayer) this.$onPermissionGranted.getValue()) != null) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 5:
                Lazy lazy2 = MandirHomeScreenKt.lazyValue;
                if (((VideoPlayer) this.$isRequestingPermission.getValue()) != null && ((VideoPlayer) this.$onPermissionGranted.getValue()) != null) {
                    z = true;
                }
                return Boolean.valueOf(z);
            default:
                // Returns second / first as a float when first is above zero, and 0 otherwise, so
                // a zero first never divides. For example, 50 over 200 gives 0.25.
                if (((Number) this.$isRequestingPermission.getValue()).longValue() > 0) {
                    return Float.valueOf(((float) ((Number) this.$onPermissionGranted.getValue()).longValue()) / ((float) ((Number) this.$isRequestingPermission.getValue()).longValue()));
                }
                return Float.valueOf(0.0f);
        }
    }
}
