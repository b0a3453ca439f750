package buttons

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag

/** The back button of the reels' transition page (app/reels/ui/TransitionScreens.kt): [icon] on a button that runs [onBack]. */
@Composable
fun ReelBackButton(onBack: () -> Unit, icon: ImageVector) {
    IconButton(onClick = onBack, modifier = Modifier.testTag("reel_transition_back")) {
        Icon(icon, contentDescription = null)
    }
}
