package filledicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.ui.graphics.vector.ImageVector

/** Filled heart: the like button once liked. */
val IcHeartFilled: ImageVector get() = Icons.Filled.Favorite
