package app.util2

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/** Leaves the screen when there is nothing left to go back to: finishes the hosting activity. */
@Composable
fun rememberExitScreenAction(): () -> Unit {
    val activity = LocalContext.current as? Activity
    return remember(activity) { { activity?.finish() } }
}
