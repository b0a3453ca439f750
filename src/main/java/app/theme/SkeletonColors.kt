package app.theme

import androidx.compose.ui.graphics.Color

/** Colours of the loading placeholders (skeletons), from the app's neutral palette. */
object SkeletonColors {
    /** Fill of a placeholder card. */
    val surface: Color = ChipColors.chipDisabled

    /** A primary placeholder bar (titles, values). */
    val primary: Color = Neutral.cardBorder

    /** A secondary placeholder bar (captions, badges), lighter than [primary]. */
    val secondary: Color = Neutral.divider
}
