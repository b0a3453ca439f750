/*
 * Handles the "open settings" choice of a permission dialog. It logs the click with the trigger
 * kind and a permission label, opens the matching system settings screen through a context taken
 * from PermissionChecker, and then moves the pending permission into the current dialog permission
 * and clears the pending one. Sources 0, 1 and 2 cover notification, exact alarm and full-screen
 * intent, and any other value covers battery optimization. This numbering differs from
 * PermissionDismissAction, where 2 means battery optimization, so a caller pairing the two actions
 * must map each permission to each action's own number.
 */
package app.ui3;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.flow4.AlarmAnalytics;
import alarm.PermissionChecker;

public final class PermissionSettingsAction implements Function0 {
    public final r2.z0_2 $currentDialogPermission;
    public final PermissionChecker $helper;
    public final AlarmAnalytics $logger;
    public final r2.z0_2 $pendingPermission;
    public final r2.z0_2 $triggerKind;
    public final int $source;

    /**
     * The holders are taken as trigger kind, then pending permission, then current dialog
     * permission, in the same order PermissionDismissAction uses.
     */
    public PermissionSettingsAction(AlarmAnalytics alarmAnalytics, PermissionChecker alarmPermissionChecker, r2.z0_2 mutableState2, r2.z0_2 mutableState22, r2.z0_2 mutableState23, int i) {
        this.$source = i;
        this.$logger = alarmAnalytics;
        this.$helper = alarmPermissionChecker;
        this.$triggerKind = mutableState2;
        this.$pendingPermission = mutableState22;
        this.$currentDialogPermission = mutableState23;
    }

    @Override
    public final Object invoke() {
        Intent intent;
        switch (this.$source) {
            case 0:
                String kindName = AlarmHelpers.kindName(((Number) this.$triggerKind.getValue()).intValue());
                AlarmAnalytics.trackPermissionSettingsClick(this.$logger, kindName, "Notification_permission");
                // Each branch takes its context from a different helper inside PermissionChecker.
                Context context = this.$helper.notificationPermHelper.context;
                // From Android 8.0 the app's own notification settings page exists and is
                // addressed by the package extra. Older versions open the general app details
                // page, addressed by a package: URI instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                } else {
                    intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                }
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // If no activity handles the intent, startActivity throws here, and the state
                // updates below do not run.
                context.startActivity(intent);
                // The pending value is copied into the current dialog permission before pending is
                // cleared. Reversing these two lines would copy null.
                this.$currentDialogPermission.setValue(this.$pendingPermission.getValue());
                this.$pendingPermission.setValue(null);
                return Unit.INSTANCE;
            case 1:
                String kindName2 = AlarmHelpers.kindName(((Number) this.$triggerKind.getValue()).intValue());
                AlarmAnalytics.trackPermissionSettingsClick(this.$logger, kindName2, "Exact_alarm_permission");
                Context context2 = this.$helper.exactAlarmHelper.context;
                // The exact-alarm request screen exists only from Android 12. On older versions
                // nothing opens, but the state still moves from pending to current.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    Intent intent3 = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                    intent3.setData(Uri.parse("package:" + context2.getPackageName()));
                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context2.startActivity(intent3);
                }
                this.$currentDialogPermission.setValue(this.$pendingPermission.getValue());
                this.$pendingPermission.setValue(null);
                return Unit.INSTANCE;
            case 2:
                String kindName3 = AlarmHelpers.kindName(((Number) this.$triggerKind.getValue()).intValue());
                AlarmAnalytics.trackPermissionSettingsClick(this.$logger, kindName3, "Fullscreen_intent_permission");
                Context context3 = this.$helper.fullScreenIntentHelper.context;
                // Full-screen intent management exists only from Android 14. Below that, no screen
                // opens for this source.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // Any Exception from the first startActivity triggers the
                    // notification-settings fallback, not just ActivityNotFoundException. A
                    // failure inside the fallback itself propagates.
                    try {
                        Intent intent4 = new Intent("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT");
                        intent4.setData(Uri.parse("package:" + context3.getPackageName()));
                        intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context3.startActivity(intent4);
                    } catch (Exception ex) {
                        // fall back to the app's notification settings
                        Intent intent5 = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent5.putExtra("android.provider.extra.APP_PACKAGE", context3.getPackageName());
                        intent5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context3.startActivity(intent5);
                    }
                }
                this.$currentDialogPermission.setValue(this.$pendingPermission.getValue());
                this.$pendingPermission.setValue(null);
                return Unit.INSTANCE;
            // Reached by source 3 and by any value outside 0 to 2.
            default:
                String kindName4 = AlarmHelpers.kindName(((Number) this.$triggerKind.getValue()).intValue());
                AlarmAnalytics.trackPermissionSettingsClick(this.$logger, kindName4, "Battery_optimization_permission");
                Context context4 = this.$helper.batteryOptHelper.context;
                // Only ActivityNotFoundException is caught here. The fallback opens the general
                // optimization list, which takes no package URI.
                try {
                    Intent intent6 = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                    intent6.setData(Uri.parse("package:" + context4.getPackageName()));
                    intent6.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context4.startActivity(intent6);
                } catch (ActivityNotFoundException ex) {
                    // fall back to the general battery optimization list
                    Intent intent7 = new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
                    intent7.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context4.startActivity(intent7);
                }
                this.$currentDialogPermission.setValue(this.$pendingPermission.getValue());
                this.$pendingPermission.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
