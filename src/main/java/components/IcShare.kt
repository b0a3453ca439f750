package components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Share
import androidx.compose.ui.graphics.vector.ImageVector

/** Share icon of the interaction bar. */
val IcShare: ImageVector get() = Icons.Outlined.Share
