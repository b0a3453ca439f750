package outlineicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.ui.graphics.vector.ImageVector

/** Outlined heart: the like button before it is liked. */
val IcHeart: ImageVector get() = Icons.Outlined.FavoriteBorder
