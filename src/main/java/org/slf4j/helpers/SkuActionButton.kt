/*
 * Wraps AppButton with a remote icon URL, falling back to a text-only button whenever no icon is
 * given.
 */
package org.slf4j.helpers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.button.AppButton
import app.ui.button.ButtonContent
import app.ui.button.ButtonSizeDp
import app.ui.button.ButtonVariant

/** The design kit's button with a remote [icon] placed as [buttonContent] says. */
@Composable
fun SkuActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    variant: ButtonVariant = ButtonVariant.Primary,
    size: ButtonSizeDp = ButtonSizeDp.LG_48,
    buttonContent: ButtonContent = ButtonContent.TextOnly,
    icon: String? = null,
) {
    // With icon null the content is forced to TextOnly whatever buttonContent says. For example,
    // an icon-leading layout without a URL still renders as plain text rather than reserving an
    // empty icon slot.
    AppButton(text, onClick, modifier, variant, size, if (icon == null) ButtonContent.TextOnly else buttonContent, iconUrl = icon)
}
