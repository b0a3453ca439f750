package viewicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.ui.graphics.vector.ImageVector

/** Eye icon beside a view count. */
val IcEye: ImageVector get() = Icons.Outlined.Visibility
