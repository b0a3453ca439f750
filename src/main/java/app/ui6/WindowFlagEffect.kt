/*
 * A Compose disposable-effect body that adds a window flag when the effect starts and returns a
 * WindowFlagDisposable carrying the same activity and mode index.
 */
package app.ui6

import android.app.Activity
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

private class WindowFlagEffect(private val activity: Activity?, private val mode: Int) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(effect: DisposableEffectScope): DisposableEffectResult {
        // Mode 0 adds keep-screen-on, and any other mode adds FLAG_SECURE. A null activity or
        // window adds no flag, but the disposable is still returned.
        return when (mode) {
            0 -> {
                activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                WindowFlagDisposable(activity, 0)
            }

            else -> {
                activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                WindowFlagDisposable(activity, 1)
            }
        }
    }
}
