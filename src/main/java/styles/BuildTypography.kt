package styles

import androidx.compose.ui.text.font.FontFamily
import ui.typography.Typography

/**
 * The app typography for a locale language: English text uses the base scale, the Indic scripts
 * (hi, kn, te...) the larger one, whose sizes are 2sp up.
 */
fun buildTypography(lang: String, fontFamily: FontFamily): Typography =
    Typography(fontFamily, if (lang == "en") 0 else 1)
