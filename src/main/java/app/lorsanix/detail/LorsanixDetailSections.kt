/*
 * Renders a section header row from a SectionHeaderPayload: a weighted text column with eyebrow,
 * title line, subtitle and meta lines, plus an optional share button at the end of the row.
 * DetailContent builds the row and hands the title and its divider to HeaderSection, which draws
 * nothing when the title text is null or blank. Divider colours come from parseColors on the
 * payload, with gradientColors as the fallback when parsing yields no colours. The share callback
 * receives the CTA URL of the value the button passes back, or an empty string when any link in
 * that chain is null.
 */
package app.lorsanix.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Brush
import app.sharecard.parseColors
import app.sharecard.renderStyledText
import app.theme.LocalAppTheme
import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import app.lanvomex.model.SectionHeaderPayload

// Divider gradient used when the payload supplies no colours.
val gradientColors = listOf(Color(4294401570L), Color(867123992), Color(11485976))

@Composable
fun DetailContent(header: SectionHeaderPayload, onShare: (String) -> Unit, modifier: Modifier = Modifier) {
    val metaLines = header.metaLines
    // With eyebrow text only 16dp horizontal padding applies. A null or blank eyebrow adds 12dp on
    // top and 4dp at the bottom.
    val eyebrowMissing = header.eyebrow?.text.isNullOrBlank()
    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(
                if (!eyebrowMissing) Modifier.padding(horizontal = 16.dp)
                else Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 4.dp)
            )
            .testTag("lorsanix_detail_components_section_header"),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column the width left after the share button, so the button
        // keeps its own size at the row's end.
        Column(modifier = Modifier.weight(1f)) {
            renderStyledText(header.eyebrow, { it.labelMedium }, LocalAppTheme.current.colors.primary, Modifier.testTag("lorsanix_detail_section_header_eyebrow"))

            HeaderSection(header)

            renderStyledText(header.subtitle, { it.bodyMedium }, LocalAppTheme.current.colors.primary, Modifier.fillMaxWidth().testTag("lorsanix_detail_section_header_subtitle"))

            // The 4dp spacer is added only when meta lines exist, so a header without them has no
            // extra gap under the subtitle.
            if (metaLines.isNotEmpty()) {
                Spacer(Modifier.height(4.dp))
                // For three meta lines, indices 0 and 2 take the primary colour and index 1 the
                // secondary.
                metaLines.forEachIndexed { index, line ->
                    val callback: (Typography) -> TextStyle = { it.bodySmall }
                    // Meta lines alternate between the primary and secondary colour.
                    val color = if (index % 2 == 0) LocalAppTheme.current.colors.primary else LocalAppTheme.current.colors.secondary
                    renderStyledText(line, callback, color, Modifier.fillMaxWidth().testTag("lorsanix_detail_section_header_meta_line"))
                }
            }
        }

        // The share button appears only when the payload has one.
        header.shareButton?.let { shareButton ->
            WhatsAppShareButton(shareButton, { onShare(it.cta?.payload?.url.orEmpty()) }, style = ShareButtonSize.Small)
        }
    }
}

@Composable
fun HeaderSection(payload: SectionHeaderPayload) {
    // A null or blank title hides the whole title row, including the divider, even when
    // showDivider is true.
    if (payload.title?.text.isNullOrBlank()) {
        return
    }

    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        renderStyledText(payload.title, { it.titleMedium }, LocalAppTheme.current.colors.title, Modifier.testTag("lorsanix_detail_section_header_title"))
        if (payload.showDivider) {
            Spacer(Modifier.width(4.dp))
            val barColors = parseColors(payload.dividerColor)
            // Zero parsed colours use the fallback list, one colour becomes a three-stop fade, and
            // two or more are used as given.
            val colorList: List<Color> = when (barColors.size) {
                0 -> gradientColors
                1 -> {
                    // A single colour fades out towards the end of the divider.
                    val baseColor = barColors.first()
                    // For a base alpha of 1.0 the stops are 1.0, 0.2 and 0.0.
                    listOf(baseColor, baseColor.copy(alpha = baseColor.alpha * 0.2f), baseColor.copy(alpha = 0.0f))
                }
                else -> barColors
            }
            val dividerBrush = Brush.horizontalGradient(colorList)
            // The divider fills the width left after the title. The extra 0.5 alpha multiplies the
            // gradient's own alphas, so a 0.2 stop shows at 0.1.
            Box(Modifier.weight(1f).height(1.dp).alpha(0.5f).background(dividerBrush))
        }
    }
}
