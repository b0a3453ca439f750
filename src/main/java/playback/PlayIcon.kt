package playback

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

// Stand-in art: the app's own play vector is not in the tree.

/** The play button of an item that isn't playing. */
@Composable
fun playIconVector(): ImageVector = Icons.Filled.PlayCircle
