/*
 * Shows a row with a previous button, a centred title and a next button, built from a
 * DateNavigatorPayload. Both buttons share colours resolved from the payload against theme
 * colours. Both report clicks through the same onCtaClick with their own CTA. A button whose CTA
 * is null is dimmed to 40% alpha and cannot be clicked. The title's colour also comes from the
 * payload, and clicking the title calls onTitleCta.
 */
package app.lorsanix.detail

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.strings.Res
import app.strings.navigatorNext
import app.strings.navigatorPrevious
import app.components.CtaComponent
import app.ui.modifier.appClickable as componentClickable
import app.components.resolveColor
import app.theme.ThemeHolder
import app.lanvomex.model.DateNavigatorPayload
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import text.AppText
import org.jetbrains.compose.resources.stringResource

/**
 * Used by NavigatorButton for both clip and border, so the ripple area and the outline share the
 * same corners.
 */
val navigatorShape = RoundedCornerShape(8.dp)

@Composable
fun LorsanixDateNavigator(
    payload: DateNavigatorPayload,
    onCtaClick: (CtaComponent) -> Unit,
    modifier: Modifier = Modifier,
    onTitleCta: (CtaComponent?) -> Unit = {},
    contentPadding: PaddingValues = PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 8.dp),
) {
    // Border and icon tint are resolved once here and passed to both buttons, so the pair always
    // looks alike.
    val borderColor = resolveColor(ThemeHolder.colors.primary, payload.borderColor)
    val tintColor = resolveColor(ThemeHolder.colors.secondary, payload.iconColor)
    Row(
        modifier = modifier.fillMaxWidth().padding(contentPadding)
            .testTag("lorsanix_detail_components_date_navigator"),
        verticalAlignment = Alignment.Companion.CenterVertically
    ) {
        NavigatorButton(
            icon = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
            contentDescription = stringResource(Res.string.navigatorPrevious),
            ctaComponent = payload.prevCta,
            borderColor = borderColor,
            tint = tintColor,
            onClick = onCtaClick,
            modifier = Modifier.testTag("lorsanix_detail_components_date_navigator_prev"),
        )
        // Shows an empty string when the title or its text is null.
        AppText(
            text = payload.title?.text.orEmpty(),
            onClick = { onTitleCta(null) },
            color = resolveColor(ThemeHolder.colors.secondary, payload.title?.fgColor),
            modifier = Modifier.weight(1f).padding(horizontal = 8.dp)
                .testTag("lorsanix_detail_date_navigator_title"),
            textAlign = TextAlign.Center,
        )
        NavigatorButton(
            icon = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = stringResource(Res.string.navigatorNext),
            ctaComponent = payload.nextCta,
            borderColor = borderColor,
            tint = tintColor,
            onClick = onCtaClick,
            modifier = Modifier.testTag("lorsanix_detail_components_date_navigator_next"),
        )
    }
}

/**
 * Draws a 32 dp bordered, clipped box with a centred 20 dp icon. Enabled state and alpha both come
 * from whether ctaComponent is null.
 */
@Composable
fun NavigatorButton(
    icon: ImageVector,
    contentDescription: String,
    ctaComponent: CtaComponent?,
    borderColor: androidx.compose.ui.graphics.Color,
    tint: androidx.compose.ui.graphics.Color,
    onClick: (CtaComponent) -> Unit,
    modifier: Modifier,
) {
    Box(
        modifier = modifier.size(32.dp)
            .clip(navigatorShape)
            .border(1.dp, borderColor.copy(alpha = if (ctaComponent != null) 1f else 0.4f), navigatorShape)
            .componentClickable(
                enabled = ctaComponent != null,
                onClick = { ctaComponent?.let(onClick) },
            ),
        contentAlignment = Alignment.Companion.Center,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = contentDescription,
            modifier = Modifier.size(20.dp),
            tint = tint.copy(alpha = if (ctaComponent != null) 1f else 0.4f),
        )
    }
}
