/*
 * Renders a share button as a rounded, bordered row holding the WhatsappIcon and a text label. The
 * style argument sets its size, and a tap hands the payload to onClick.
 */
package app.lorsanix.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.components.debouncedClickable
import app.components.resolveColor
import design.WhatsappIcon
import app.lanvomex.model.ShareButtonPayload
import app.lorsanix.detail.ShareButtonSize as PlayerStyle
import text.StyledText as BodyText
import app.theme.AppPalette
import app.theme.ThemeHolder

private val spacing = RoundedCornerShape(8.dp)

@Composable
fun WhatsAppShareButton(
    payload: ShareButtonPayload,
    onClick: (ShareButtonPayload) -> Unit,
    modifier: Modifier = Modifier,
    style: PlayerStyle
) {
    // Nothing is drawn when the title or its text is null or the text is blank, because the
    // function returns before the Row is emitted.
    val text = payload.title?.text?.takeUnless { it.isBlank() } ?: return

    Row(
        modifier = modifier
            .then(if (style.fillWidth) Modifier.fillMaxWidth() else Modifier)
            .height(style.height)
            .clip(spacing)
            .background(resolveColor(AppPalette.base, payload.bgColor))
            .border(1.dp, resolveColor(ThemeHolder.colors.border, payload.borderColor), spacing)
            .debouncedClickable { onClick(payload) }
            .padding(style.contentPadding)
            .testTag("lorsanix_detail_components_whatsapp_share_button"),
        horizontalArrangement = Arrangement.spacedBy(style.iconTextGap),
        verticalAlignment = Alignment.CenterVertically
    ) {
        WhatsappIcon(
            size = 20,
            contentDescription = null,
            modifier = Modifier
                .testTag("lorsanix_detail_whatsapp_share_button_ic_whatsapp"),
        )

        BodyText(
            text = text,
            transformStyle = { it },
            modifier = Modifier.testTag("lorsanix_detail_whatsapp_share_button_label"),
            color = resolveColor(ThemeHolder.colors.buttonText, payload.title?.fgColor)
        )
    }
}
