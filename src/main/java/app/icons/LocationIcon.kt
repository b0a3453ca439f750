package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.ui.graphics.vector.ImageVector

/** The location pin of the Lanvomex header and its location tooltip. */
val LocationIcon: ImageVector
    get() = Icons.Filled.LocationOn
