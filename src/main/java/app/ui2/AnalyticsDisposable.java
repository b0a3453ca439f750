/*
 * Cleans up when a Compose DisposableEffect is disposed, and does nothing unless enabled was true
 * at construction. The kind fixed at construction picks the action: kinds 0 to 3 remove a fixed
 * token string from an OrderStatusTrackerViewModel target, and any other kind pauses, stops and
 * releases a VideoPlayer target.
 */
package app.ui2;

import app.analytics8.VideoPlayer;
import app.ordertracker.OrderStatusTrackerViewModel;

public final class AnalyticsDisposable implements androidx.compose.runtime.DisposableEffectResult {

    public final int kind;
    public final boolean enabled;
    /**
     * Its runtime type must match kind: OrderStatusTrackerViewModel for 0 to 3 and VideoPlayer for
     * anything else. A mismatch makes dispose() throw ClassCastException.
     */
    public final Object target;

    public AnalyticsDisposable(boolean enabled, Object target, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                if (this.enabled) {
                    ((OrderStatusTrackerViewModel) this.target).removeToken(
                            "global_order_status_tracker_nudge_overlay");
                    break;
                }
                break;
            case 1:
                if (this.enabled) {
                    ((OrderStatusTrackerViewModel) this.target).removeToken("mandir_screen");
                    break;
                }
                break;
            case 2:
                if (this.enabled) {
                    ((OrderStatusTrackerViewModel) this.target).removeToken("mandir_screen");
                    break;
                }
                break;
            case 3:
                if (this.enabled) {
                    ((OrderStatusTrackerViewModel) this.target).removeToken(
                            "bookings_history_webview");
                    break;
                }
                break;
            default:
                // The cast runs before enabled is checked, so a mismatched target fails here even
                // when enabled is false.
                VideoPlayer videoPlayer = (VideoPlayer) this.target;
                if (this.enabled) {
                    videoPlayer.pause();
                    videoPlayer.stop();
                    videoPlayer.release();
                    break;
                }
                break;
        }
    }
}
