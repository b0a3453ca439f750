package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/** The back arrow of the app's top bars (mirrored in right-to-left layouts). */
val BackArrowIcon: ImageVector
    get() = Icons.AutoMirrored.Filled.ArrowBack
