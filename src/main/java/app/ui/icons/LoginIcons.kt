package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.RocketLaunch
import androidx.compose.ui.graphics.vector.ImageVector

// Stand-in art: the app's own vectors for these two marks are not in the tree.

/** The small mark before the splash tagline on the sign-in screens. */
val TaglineIcon: ImageVector
    get() = Icons.Filled.Favorite

/** The #startupindia mark in the sign-in screens' "recognised by" badge row. */
val StartupIndiaIcon: ImageVector
    get() = Icons.Filled.RocketLaunch
