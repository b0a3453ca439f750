/*
 * Click callback that logs a write-settings permission prompt shown as a bottom sheet. Variant 0
 * reports it from the saved-songs screen, and any other variant from the music player.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import analytics4.PermissionAnalytics;
import analytics4.PromptStyle;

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
                // The arguments left to their defaults (the 956 mask) are passed as those defaults.
                this.analytics.trackPermissionClick("write_settings", "Saved_Songs", PromptStyle.BOTTOMSHEET.getValue(), "", "", "", "", "", "");
                return Unit.INSTANCE;
            default:
                // Apart from the screen string, this call is the same as variant 0, including the
                // six empty trailing strings.
                this.analytics.trackPermissionClick("write_settings", "Music_Player", PromptStyle.BOTTOMSHEET.getValue(), "", "", "", "", "", "");
                return Unit.INSTANCE;
        }
    }
}
