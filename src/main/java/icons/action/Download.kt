package icons.action

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download as DownloadIcon
import androidx.compose.ui.graphics.vector.ImageVector

/** The design kit's download icon (the PDF viewer's download button). */
val Download: ImageVector
    get() = Icons.Filled.DownloadIcon
