package app.theme

import androidx.compose.ui.graphics.Color

/** Colours of a tappable row on a surface (the Teltaza store info's CTA row) and the plain surface, from the app palette. */
object SurfaceColors {
    val ctaBackground: Color = AppColors.Default.surfaceMuted
    val ctaIconBackground: Color = AppColors.Default.surface
    val ctaIconTint: Color = CtaColors.start
    val ctaText: Color = Neutral.textTitle
    val background: Color = AppColors.Default.background
}
