package app.images

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MonetizationOn
import androidx.compose.ui.graphics.vector.ImageVector

/** The coin beside the coin count in the mandir header's profile row. */
val ProfileRowImage: ImageVector
    get() = Icons.Filled.MonetizationOn
