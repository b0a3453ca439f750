/*
 * Maps every Typography to its size16Weight1 style, ignoring all others.
 */
package app.lorsanix.detail

import androidx.compose.ui.text.TextStyle
import ui.typography.Typography

object TypographyMapper : (Typography) -> TextStyle {
    override fun invoke(it: Typography) = it.size16Weight1
}
