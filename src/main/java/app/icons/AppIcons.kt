package app.icons

import androidx.compose.ui.graphics.vector.ImageVector
import app.navigation.router.icHandToggle

/** The app's vector icons, by name. */
object AppIcons {
    val HandToggle: ImageVector get() = icHandToggle()
}
