/*
 * Handles dismissal of a permission dialog. It logs the dismissal with the current alarm trigger
 * kind and a permission label chosen by $source, then clears both the pending permission and the
 * current dialog permission. Sources 0, 1 and 2 log the notification, exact alarm and battery
 * optimization labels, and any other value logs the autostart label. Every branch clears the same
 * two holders.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.flow4.AlarmAnalytics;

public final class PermissionDismissAction implements Function0 {
    public final r2.z0_2 $currentDialogPermission;
    public final AlarmAnalytics $logger;
    public final r2.z0_2 $pendingPermission;
    public final r2.z0_2 $triggerKind;
    public final int $source;

    /**
     * The holders are taken as trigger kind, then pending permission, then current dialog
     * permission. Swapping them at a call site would read the kind from the wrong state and clear
     * the wrong ones.
     */
    public PermissionDismissAction(AlarmAnalytics alarmAnalytics, r2.z0_2 mutableState2, r2.z0_2 mutableState22, r2.z0_2 mutableState23, int i) {
        this.$source = i;
        this.$logger = alarmAnalytics;
        this.$triggerKind = mutableState2;
        this.$pendingPermission = mutableState22;
        this.$currentDialogPermission = mutableState23;
    }

    @Override
    public final Object invoke() {
        switch (this.$source) {
            case 0:
                // triggerKind must hold a Number, or the cast throws. Its int value is turned into
                // a name by AlarmHelpers.kindName before logging.
                String kindName = AlarmHelpers.kindName(((Number) this.$triggerKind.getValue()).intValue());
                AlarmAnalytics.trackPermissionDismiss(this.$logger, kindName, "Notification_permission");
                // Both holders are set to null, so neither a pending nor a shown permission dialog
                // remains. Logging runs first because it reads triggerKind, which is left
                // unchanged.
                this.$pendingPermission.setValue(null);
                this.$currentDialogPermission.setValue(null);
                return Unit.INSTANCE;
            case 1:
                String kindName2 = AlarmHelpers.kindName(((Number) this.$triggerKind.getValue()).intValue());
                AlarmAnalytics.trackPermissionDismiss(this.$logger, kindName2, "Exact_alarm_permission");
                this.$pendingPermission.setValue(null);
                this.$currentDialogPermission.setValue(null);
                return Unit.INSTANCE;
            case 2:
                String kindName3 = AlarmHelpers.kindName(((Number) this.$triggerKind.getValue()).intValue());
                AlarmAnalytics.trackPermissionDismiss(this.$logger, kindName3, "Battery_optimization_permission");
                this.$pendingPermission.setValue(null);
                this.$currentDialogPermission.setValue(null);
                return Unit.INSTANCE;
            // Catches source 3 as well as any negative value or any value above 3, and logs all of
            // them as Autostart_permission.
            default:
                String kindName4 = AlarmHelpers.kindName(((Number) this.$triggerKind.getValue()).intValue());
                AlarmAnalytics.trackPermissionDismiss(this.$logger, kindName4, "Autostart_permission");
                this.$pendingPermission.setValue(null);
                this.$currentDialogPermission.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
