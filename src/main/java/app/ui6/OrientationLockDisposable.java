/*
 * Compose disposable-effect cleanup that runs when the effect leaves composition. It returns the
 * activity's requested orientation to unspecified and shows the status and navigation bars again
 * on the given window.
 */
package app.ui6;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.compose.runtime.DisposableEffectResult;

public final class OrientationLockDisposable implements DisposableEffectResult {
    public final Activity activity;
    public final Window window;

    @Override
    public final void dispose() {
        // Unspecified lets the system choose the orientation again, ending any orientation that
        // was fixed.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // API 30 added WindowInsetsController; older versions reset the legacy visibility flags
        // instead.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController w = this.window.getInsetsController();
            // A null controller leaves the bars as they are, with no fallback to the legacy flags.
            if (w != null) {
                w.show(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
            }
        }
        else {
            // SYSTEM_UI_FLAG_VISIBLE is 0, and setSystemUiVisibility replaces the whole flag set,
            // so every legacy hide and fullscreen flag is cleared at once.
            this.window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    public OrientationLockDisposable(Activity activity, Window window) {
        this.activity = activity;
        this.window = window;
    }
}
