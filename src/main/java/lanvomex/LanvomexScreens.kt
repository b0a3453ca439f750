package lanvomex

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** Pieces the Lanvomex story, video and reel routes share. */
object LanvomexScreens {

    /**
     * Finishes the hosting activity; routes call it on back when they have no previous back stack
     * entry to return to. Remembered per activity.
     */
    @Composable
    fun rememberFinishAction(): () -> Unit {
        val activity = LocalActivity.current
        return remember(activity) { { activity?.finish() } }
    }
}
