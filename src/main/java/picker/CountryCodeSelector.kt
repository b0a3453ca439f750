/*
 * Draws a fixed-height row showing a country's flag and dialling code inside a rounded, bordered
 * box. The border, background and opacity follow the error, focus and enabled flags; the row has
 * no click handling of its own.
 */
package picker

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import countrycode.CountryCode
import countrycode.CountryCodeSize
import shapes.SmoothCornerShape
import text.AppText

/**
 * The country-code box in front of a phone-number field: flag and dialling code in a bordered box
 * as tall as the field, styled like the field (error border, focused background, dimmed when disabled).
 */
@Composable
fun CountryCodeSelector(
    countryCode: CountryCode,
    size: CountryCodeSize,
    isError: Boolean,
    isFocused: Boolean,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.colors
    // Error outranks focus, so a focused field with an error still gets the error border; focus
    // alone gives the active colour.
    val borderColor = when {
        isError -> colors.interactive.error
        isFocused -> colors.interactive.active
        else -> colors.interactive.border
    }
    // The background follows focus only, so an error changes just the border.
    val background = if (isFocused) colors.interactive.activeBackground else colors.interactive.background
    val shape = SmoothCornerShape(12.dp, 2)
    // The modifier order matters. Clip comes before background, so the fill keeps the rounded
    // corners. The border reuses the same shape to trace that edge. When disabled, alpha 0.5 dims
    // the fill, border and text together.
    Row(
        modifier = modifier
            .testTag("common_country_code_selector")
            .height(size.heightDp.dp)
            .clip(shape)
            .background(background)
            .border(1.dp, borderColor, shape)
            .alpha(if (enabled) 1f else 0.5f)
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppText(text = countryCode.flag, style = { it.font16Regular })
        AppText(text = countryCode.dialCode, style = { it.font16Regular }, color = colors.palette.primary)
    }
}
