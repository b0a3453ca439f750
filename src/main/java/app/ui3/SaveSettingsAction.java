package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import analytics4.PermissionAnalytics;

/**
 * Logs a write_settings permission event; variant 0 tags it Saved_Songs, any other variant
 * Music_Player.
 */
public final class SaveSettingsAction implements Function0 {
    public final int variant;
    public final PermissionAnalytics analytics;

    public SaveSettingsAction(PermissionAnalytics permissionAnalytics, int i) {
        this.variant = i;
        this.analytics = permissionAnalytics;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // 956 is passed unchanged to trackPermission along with the four null arguments.
                PermissionAnalytics.trackPermission(this.analytics, "write_settings", "Saved_Songs", null, null, null, null, 956);
                return Unit.INSTANCE;
            default:
                PermissionAnalytics.trackPermission(this.analytics, "write_settings", "Music_Player", null, null, null, null, 956);
                return Unit.INSTANCE;
        }
    }
}
