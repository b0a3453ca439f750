/*
 * Compose disposable-effect body for the system bars. Mode 0 builds h6.c0_2 from the activity
 * window and its decor view, calls C with !darkTheme and returns a DisposeAction over that
 * controller. Any other mode hands the activity, theme flag and scope to WindowEffects.barsEffect.
 */
package app.components

import android.app.Activity
import androidx.compose.runtime.DisposableEffectScope
import disposal.DisposeAction
import tabs.WindowEffects

/** Disposable effect body for the system bars; [mode] selects which variant runs. */
class SystemBarsEffect(
    @JvmField val activity: Activity,
    @JvmField val darkTheme: Boolean,
    @JvmField val mode: Int
) : (DisposableEffectScope) -> Any? {

    override fun invoke(scope: DisposableEffectScope): Any? = when (mode) {
        0 -> {
            val window = activity.window
            val insetsController = h6.c0_2(window, window.decorView)

            insetsController.C(!darkTheme)

            DisposeAction(insetsController, 13)
        }

        else -> WindowEffects.barsEffect(activity, darkTheme, scope)
    }
}
