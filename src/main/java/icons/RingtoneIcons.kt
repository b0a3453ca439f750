package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.ui.graphics.vector.ImageVector

// Stand-in art: the app's own ringtone vectors are not in the tree.

/** The "previously set" badge on the current ringtone's row (app/ringtone2/RingtoneListScreenKt.kt). */
val PreviousSetIcon: ImageVector
    get() = Icons.Filled.History

/** Beside a ringtone's set count (app/ringtone2/RingtoneListScreenKt.kt). */
val SetCountIcon: ImageVector
    get() = Icons.Filled.NotificationsActive
