/*
 * Draws a rounded, shadowed details card from a LanvomexDetailsPayload. drawLorsanixSection lays
 * out each payload row through drawLorsanixItem, puts dividers between rows and ends with a
 * centered footnote. Colors come from the current ThemeLocals theme, and the divider and surface
 * colors are passed through applyAlpha with the payload's dividerColor and bgColor values.
 */
package app.lorsanix.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.lanvomex.model.LanvomexDetailRow
import app.lanvomex.model.LanvomexDetailsPayload
import app.components.applyAlpha
import app.sharecard.renderStyledText
import app.theme.AppColors.Companion.Default as BaseColors
import net.norvilor.ThemeLocals

/**
 * Shape of the lanvomex details card.
 */
val lanvomexDetailsShape = RoundedCornerShape(16.dp)

/**
 * Draws one row: the label on the left and a value with a sub-value stacked on the right, all
 * vertically centered.
 */
@Composable
fun drawLorsanixItem(
    item: LanvomexDetailRow
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).testTag("lorsanix_detail_components_lanvomex_details_row"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val colors = ThemeLocals.localTheme.current.colors
        // weight(1f) gives the label whatever width the fixed value column leaves over, so long
        // labels wrap rather than push the values aside.
        renderStyledText(
            title = item.label,
            style = { it.bodyMedium },
            color = colors.primary,
            modifier = Modifier.weight(1f).testTag("lorsanix_detail_lanvomex_details_label")
        )
        // The fixed 146.dp width keeps the value columns lined up at the same x position in every
        // row of the card.
        Column(
            modifier = Modifier.width(146.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            renderStyledText(
                title = item.value,
                style = { it.bodyMedium },
                color = colors.secondary,
                modifier = Modifier.testTag("lorsanix_detail_lanvomex_details_value")
            )
            renderStyledText(
                title = item.subValue,
                style = { it.bodyMedium },
                color = colors.primary,
                modifier = Modifier.testTag("lorsanix_detail_lanvomex_details_sub_value")
            )
        }
    }
}

/**
 * Lanvomex details card: the rows separated by dividers, followed by a centered footnote.
 */
@Composable
fun drawLorsanixSection(
    data: LanvomexDetailsPayload,
    modifier: Modifier = Modifier
) {
    val colors = ThemeLocals.localTheme.current.colors
    val rows = data.rows

    // The divider color is computed once, before the loop, and reused for every divider.
    val bgColor = colors.divider.applyAlpha(data.dividerColor)

    // Modifier order matters here: shadow comes before clip so the shadow is not cut off,
    // background comes after clip so the fill follows the rounded corners, and padding comes last
    // so it insets the content inside the background.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .shadow(2.dp, lanvomexDetailsShape)
            .clip(lanvomexDetailsShape)
            .background(BaseColors.surface.applyAlpha(data.bgColor))
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .testTag("lorsanix_detail_components_lanvomex_details"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        rows.forEachIndexed { index, row ->
            drawLorsanixItem(
                item = row as LanvomexDetailRow,
            )
            // Dividers go only between rows, so three rows give two dividers (after indices 0 and
            // 1). With no rows the loop draws nothing and only the footnote shows.
            if (index < rows.size - 1) {
                HorizontalDivider(color = bgColor)
            }
        }

        val colors1  = ThemeLocals.localTheme.current.colors
        // Color.copy's first argument is alpha, so this is the muted theme color at 60% opacity.
        val footNote = colors1.muted.copy(0.6f)
        // The footnote fills the card's width so that TextAlign.Center centers it across the whole
        // card rather than within its own text width.
        renderStyledText(
            title = data.footnote,
            style = { it.bodyMedium },
            color = footNote,
            modifier = Modifier.fillMaxWidth()
                .padding(top = 8.dp)
                .testTag("lorsanix_detail_lanvomex_details_footnote"),
            textAlign = TextAlign.Center
        )
    }
}
