/*
 * Renders a backend-described paywall footer as a full-width, horizontally centred column with an
 * optional CTA, an optional text block and an optional bottom gap, in that order. The CTA and the
 * text both go through Banner with the same onDeepLink callback, so either one reports to the same
 * handler. An 8 dp spacer separates them only when both are present.
 */
package paywall

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import slot.SlotLayout as Banner
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent
import paywall.model.FooterWidgetV0

private val footerSpacing = 8.dp

/**
 * Backend-driven reusable paywall footer with optional CTA and text block.
 *
 * CTA and text are rendered through [Banner].
 */
@Composable
fun showFooter(
    widget: FooterWidgetV0,
    modifier: Modifier,
    onDeepLink: ((CtaComponent?, BaseWidget) -> Unit)?,
) {
    val cta = widget.cta

    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("paywall_footer_container"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val footerBottomMargin = widget.bottomMargin
        val footerText = widget.footerText
        // Render CTA first.
        if (cta != null) {
            // Only the CTA is stretched to full width; the text Banner below gets no width
            // modifier and is placed by the column's horizontal centring.
            Banner(
                Modifier
                    .fillMaxWidth()
                    .testTag("paywall_footer_cta"),
                null,
                null,
                onDeepLink,
                cta,
            )
        }

        // Keep spacing between CTA and text only when both are present.
        if (cta != null && footerText != null) {
            Spacer(modifier = Modifier.height(footerSpacing))
        }

        // Footer text
        if (footerText != null) {
            Banner(
                Modifier.testTag("paywall_footer_text"),
                null,
                null,
                onDeepLink,
                footerText,
            )
        }

        // bottomMargin is taken as dp, and zero or a negative value adds no spacer; for example,
        // 16 leaves a 16 dp gap below the last item.
        if (footerBottomMargin > 0) {
            Spacer(modifier = Modifier.height(footerBottomMargin.dp))
        }
    }
}
