package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.ui.graphics.vector.ImageVector

/** Leading icon of the outlined LabelButton (tinted with the button's content colour). */
val LabelButtonIcon: ImageVector get() = Icons.Outlined.Add
