package net.norvilor

import app.theme.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.AppTheme
import app.theme.LocalAppColors
import app.theme.LocalAppTheme
import app.theme.SpacingValues
import app.theme.ThemeMarker

/** The theme locals under the names screens read them by (`ThemeLocals.localTheme.current`...). */
object ThemeLocals {
    /** CompositionLocal that carries the current typography marker. */
    @JvmField val typographyLocal = staticCompositionLocalOf<ThemeMarker> {
        // Reading this outside ProvideTheme throws instead of silently using a default.
        error("Typography not set")
    }

    /** CompositionLocal that carries the current spacing scale. */
    val spacingLocal = staticCompositionLocalOf<SpacingValues> {
        error("Spacing not set")
    }

    /** CompositionLocal that carries the current padding scale. */
    val shapesLocal = staticCompositionLocalOf<PaddingValues> {
        error("Shapes not set")
    }

    @get:JvmName("getLocalSpacingUpper")
    val LocalSpacing get() = spacingLocal
    val localSpacing get() = spacingLocal
    val LocalShapes get() = shapesLocal
    val shapes get() = shapesLocal

    val localTheme get() = LocalAppTheme
    @get:JvmName("getLocalThemeUpper")
    val LocalTheme get() = LocalAppTheme
    val theme get() = LocalAppTheme
    val themeLocal get() = LocalAppTheme
    val localAppTheme get() = LocalAppTheme
    val LOCAL_THEME get() = LocalAppTheme
    val LocalTokens get() = LocalAppTheme
    val colors get() = LocalAppTheme
    val colorsLocal get() = LocalAppTheme

    @get:JvmName("getLocalColorsUpper")
    val LocalColors get() = LocalAppColors
    val localColors get() = LocalAppColors
    val localThemeColors get() = LocalAppColors
    val colorSchemeLocal get() = LocalAppColors
    val palette get() = LocalAppColors

    /** The theme provided to the calling composable. */
    val current: AppTheme
        @Composable get() = LocalAppTheme.current
}
