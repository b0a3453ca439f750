package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.LocalAppTheme

/** The background of the puja booking screens: the app theme's screen background. */
val ScreenBackground: Color
    @Composable
    @ReadOnlyComposable
    get() = LocalAppTheme.current.colors.screenBackground
