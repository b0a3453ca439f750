package app.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The app theme: its colours and text styles. Screens read the provided theme through
 * [LocalAppTheme] (or `AppTheme.current`), or the palette directly as `AppTheme.colors`.
 */
open class AppTheme(
    val colors: AppColors = AppColors.Default,
    val typography: Typography = Typography(),
) : ThemeMarker {
    /** The colour groups screens read; all of them are the one palette. */
    val palette: AppColors get() = colors
    val schema: AppColors get() = colors
    val textColors: AppColors get() = colors
    val inputColors: AppColors get() = colors
    val fieldColors: AppColors get() = colors
    val borderColors: AppColors get() = colors
    val interactionButtonColors: AppColors get() = colors

    companion object {
        /** The theme provided to the calling composable. */
        val current: AppTheme
            @Composable @ReadOnlyComposable get() = LocalAppTheme.current

        val colors: AppColors get() = DefaultAppTheme.colors
        val defaults: AppColors get() = colors
        val palette: AppColors get() = colors
        val schema: AppColors get() = colors
        val textColors: AppColors get() = colors
        val inputColors: AppColors get() = colors
        val spacing: SpacingValues get() = SpacingScale.Default

        val accent: Color get() = colors.accent
        val chipText: Color get() = colors.chipText
        val dayText: Color get() = colors.dayText
        val divider: Color get() = colors.divider
        val hint: Color get() = colors.hint
        val iconTint: Color get() = colors.iconTint
        val searchFieldBackground: Color get() = colors.searchFieldBackground
        val textSecondary: Color get() = colors.textSecondary
    }
}

/** Screens that hold the theme name it ThemeHolder. */
typealias ThemeHolder = AppTheme

/** The app's one theme. */
object DefaultAppTheme : AppTheme()

/** The theme provided to a composable; [DefaultAppTheme] unless a parent provides another. */
val LocalAppTheme = staticCompositionLocalOf<AppTheme> { DefaultAppTheme }

val LocalThemeHolder = LocalAppTheme

/** The theme provided to the calling composable. */
@Composable
@ReadOnlyComposable
fun appTheme(): AppTheme = LocalAppTheme.current

/** The palette provided to a composable; the app palette unless a parent provides another. */
val LocalAppColors = staticCompositionLocalOf { AppColors.Default }
