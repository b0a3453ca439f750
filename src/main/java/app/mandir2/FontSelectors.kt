package app.mandir2

import androidx.compose.ui.text.TextStyle
import text.AppTextStyles

/** The text-scale selectors that [fontForName] picks by name, for AppText's `style` parameter. */
val font36Bold: (AppTextStyles) -> TextStyle = { it.font36Bold }
val font24Bold: (AppTextStyles) -> TextStyle = { it.font24Bold }
val font16SemiBold: (AppTextStyles) -> TextStyle = { it.font16SemiBold }
val font16Bold: (AppTextStyles) -> TextStyle = { it.font16Bold }
val font12SemiBold: (AppTextStyles) -> TextStyle = { it.font12SemiBold }
val font10SemiBold: (AppTextStyles) -> TextStyle = { it.font10SemiBold }
val font10Medium: (AppTextStyles) -> TextStyle = { it.font10Medium }
val font8SemiBold: (AppTextStyles) -> TextStyle = { it.font8SemiBold }
val font8Medium: (AppTextStyles) -> TextStyle = { it.font8Medium }

/** AppText's own default style. */
val defaultFont: (AppTextStyles) -> TextStyle = { it.bodyMedium }

/** The selector a text's font name picks ([fontForName]), for AppText's `style` parameter. */
@Suppress("UNCHECKED_CAST")
fun textStyleFor(font: String?): (AppTextStyles) -> TextStyle = fontForName(font) as (AppTextStyles) -> TextStyle
