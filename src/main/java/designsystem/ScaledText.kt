package designsystem

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PauseCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A text size in sp, which the device's font scale scales. */
val Int.scaledSp: TextUnit
    get() = this.sp

// Stand-in art: the app's own pause vector is not in the tree.

/** The pause button of a playing item. */
@Composable
fun pauseIconVector(): ImageVector = Icons.Filled.PauseCircle
