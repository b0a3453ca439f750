/*
 * Renders a card of label/value rows from a KeyValueListPayload, separated by dividers and closed
 * by a centered footnote. KeyValueCard draws the rounded, shadowed container and calls KeyValueRow
 * once per item. The payload's optional colors are passed to resolveColor together with theme or
 * default colors. Test tags mark the card, each row, each label and value, and the footnote.
 */
package app.lorsanix.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.content.ui.ContentText
import app.components.resolveColor
import app.lanvomex.model.KeyValueItem
import app.lanvomex.model.KeyValueListPayload
import app.theme.DefaultCardBackground
import app.theme.LocalAppTheme

/**
 * Shared by the shadow and the clip, so the shadow outline matches the clipped rounded corners.
 */
val KeyValueCardShape = RoundedCornerShape(16.dp)

@Composable
@Suppress("ktlint:standard:function-naming")
fun KeyValueCard(
    payload: KeyValueListPayload,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters: the shadow comes before the clip so it is not clipped away. The
    // background follows the clip, so a RectangleShape fill still shows rounded corners. The
    // padding comes last, so it falls inside the colored area.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .shadow(2.dp, KeyValueCardShape)
                .clip(KeyValueCardShape)
                .background(resolveColor(DefaultCardBackground, payload.bgColor), RectangleShape)
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .testTag("lorsanix_detail_components_key_value_card"),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // An empty item list draws no rows and no dividers, but the footnote is still placed.
        payload.items.forEachIndexed { index, item ->
            KeyValueRow(item)
            // Dividers go only between rows: with 3 items, lastIndex is 2, so dividers follow
            // indexes 0 and 1 and none follows the last row.
            if (index < payload.items.lastIndex) {
                HorizontalDivider(
                    color = resolveColor(LocalAppTheme.current.colors.divider, payload.dividerColor),
                )
            }
        }
        // The footnote uses the tertiary text color at 60% opacity.
        ContentText(
            payload.footnote,
            { it },
            LocalAppTheme.current.colors.textTertiary.copy(alpha = 0.6f),
            Modifier.fillMaxWidth().testTag("lorsanix_detail_key_value_card_footnote"),
            TextAlign.Center,
        )
    }
}

@Composable
@Suppress("ktlint:standard:function-naming")
fun KeyValueRow(item: KeyValueItem) {
    // SpaceBetween pushes the label to the start and the value to the end of the full-width row.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .testTag("lorsanix_detail_components_key_value_row"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ContentText(
            item.label,
            { it },
            LocalAppTheme.current.colors.textSecondary,
            Modifier.testTag("lorsanix_detail_key_value_card_label"),
        )
        // The value is semibold and end-aligned, so wrapped value text stays flush right.
        ContentText(
            item.value,
            { it.copy(fontWeight = FontWeight.SemiBold) },
            LocalAppTheme.current.colors.textPrimary,
            Modifier.testTag("lorsanix_detail_key_value_card_value"),
            TextAlign.End,
        )
    }
}
