package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.ui.graphics.vector.ImageVector

/** The filled profile icon of the mandir header's profile button. */
val ProfileFilledIcon: ImageVector
    get() = Icons.Filled.AccountCircle
