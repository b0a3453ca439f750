/*
 * Compose disposable-effect cleanup that clears one window flag on the activity when the effect
 * leaves composition. Mode 0 clears keep-screen-on, so the display may sleep again. Any other mode
 * clears the secure flag, which allows screenshots and screen recording again.
 */
package app.ui6;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.compose.runtime.DisposableEffectResult;

public final class WindowFlagDisposable implements DisposableEffectResult {
    public final Activity activity;
    public final int mode;

    @Override
    public final void dispose() {
        switch (mode) {
            case 0: {
                Activity activity = this.activity;
                // A null activity or a null window skips the clear without throwing.
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                }
                break;
            }
            default: {
                Activity activity = this.activity;
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    }
                }
                break;
            }
        }
    }

    /**
     * mode 0 selects keep-screen-on, and every other value selects the secure flag.
     */
    public WindowFlagDisposable(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
