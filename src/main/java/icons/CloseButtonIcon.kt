package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

// Stand-in art: the app's own close vector is not in the tree.

/** The cross of the story chrome's close button (app/story/chrome/StoryChromeKt.kt). */
val closeButtonIcon: ImageVector
    get() = Icons.Filled.Close
