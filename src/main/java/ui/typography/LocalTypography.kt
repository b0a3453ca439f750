package ui.typography

import androidx.compose.runtime.staticCompositionLocalOf

/** CompositionLocal that carries the app typography; ProvideTheme sets it. */
val LocalTypography = staticCompositionLocalOf<Typography> {
    // Reading this outside ProvideTheme throws instead of silently using a default.
    error("Typography not set")
}
