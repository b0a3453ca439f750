package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.RocketLaunch
import androidx.compose.ui.graphics.vector.ImageVector

// Stand-in art: the app's own vectors for these two marks are not in the tree.

/** The small mark before the splash tagline on the sign-in screens. */
val TaglineIcon: ImageVector
    get() = Icons.Filled.Favorite

/** The #startupindia mark in the sign-in screens' "recognised by" badge row. */
val StartupIndiaIcon: ImageVector
    get() = Icons.Filled.RocketLaunch

/** The chevron at the end of a login choice card. */
val ArrowRightIcon: ImageVector
    get() = Icons.AutoMirrored.Filled.KeyboardArrowRight

// Stand-in art as well: the brand marks of the login choice cards.

val GoogleIcon: ImageVector
    get() = Icons.Filled.AccountCircle

val FacebookIcon: ImageVector
    get() = Icons.Filled.Groups

val GmailIcon: ImageVector
    get() = Icons.Filled.Email
