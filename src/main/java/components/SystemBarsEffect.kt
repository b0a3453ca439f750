package components

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * The system bars of a full-screen page (the reels' transition page): while it shows, the status
 * bar's icons are light on [darkTheme] pages and dark otherwise, as the first commit's
 * app.components.SystemBarsEffect (mode 0) sets them; leaving the page gives back the earlier look.
 */
@Composable
fun SystemBarsEffect(darkTheme: Boolean) {
    val view = LocalView.current
    DisposableEffect(darkTheme, view) {
        val window = (view.context as? Activity)?.window
        val controller = window?.let { WindowCompat.getInsetsController(it, it.decorView) }
        val before = controller?.isAppearanceLightStatusBars
        controller?.isAppearanceLightStatusBars = !darkTheme
        onDispose { if (before != null) controller?.isAppearanceLightStatusBars = before }
    }
}
