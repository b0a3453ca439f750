package icons.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack as ArrowBackIcon
import androidx.compose.ui.graphics.vector.ImageVector

/** The design kit's back arrow (toolbars' back buttons); mirrored in right-to-left layouts. */
val ArrowBack: ImageVector
    get() = Icons.AutoMirrored.Filled.ArrowBackIcon
