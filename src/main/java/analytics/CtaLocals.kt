package analytics

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * What a screen does when a CTA inside its content is shown or tapped, keyed by the CTA's name;
 * the Home feed provides its analytics here and each feed row reports through them. Outside such a
 * screen nothing is reported.
 */
val LocalCtaImpression = staticCompositionLocalOf<(String) -> Unit> { {} }

val LocalCtaClick = staticCompositionLocalOf<(String) -> Unit> { {} }
