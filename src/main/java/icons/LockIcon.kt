package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.graphics.vector.ImageVector

// Stand-in art: the app's own lock vector is not in the tree.

/** The lock badge on a locked offering tool (app/mandir2/OfferingsComponents.kt). */
val IcLock: ImageVector
    get() = Icons.Filled.Lock
