package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MonetizationOn
import androidx.compose.ui.graphics.vector.ImageVector

// Stand-in art: the app's own coin vector is not in the tree.

/** The coin beside the amount in the coin-reward banner (app/teltaza/NotificationBanners.kt). */
val coinImage: ImageVector
    get() = Icons.Filled.MonetizationOn
