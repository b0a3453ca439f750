package app.puja.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.components.debouncedClickable
import app.ui.color.parseColorOrNull
import app.util.parseColor
import puja.payload.InfoBoxPayload
import text.AppText

/**
 * The puja L2 info box card (source form of the decompiled com.bumptech.glide.b_2.i, on this
 * version's InfoBoxPayload: its inset pads the card, bg_color's first two colours make the
 * gradient, the description's read_more_lines is the collapsed line limit and its fg_color the
 * text colour): an optional title, then a description that a Read More / Read Less row expands
 * when it has both a line limit and a read-more label. A tap on the description flips it too;
 * only the toggle row calls [onToggle]. The chevrons are Material icons in place of the card's own.
 */
@Composable
fun InfoBoxCard(payload: InfoBoxPayload, onToggle: () -> Unit, modifier: Modifier = Modifier) {
    val title = payload.title
    val horizontalPadding = payload.inset?.leading ?: 16
    val verticalPadding = payload.inset?.top ?: 16

    // Only the first two colours feed the gradient; one that doesn't parse takes the default.
    val backgroundColors = payload.bgColor?.color ?: emptyList()
    val backgroundModifier = if (backgroundColors.size >= 2) {
        val startColor = parseColorOrNull(backgroundColors[0]) ?: Color(0xFFFFF9E9)
        val endColor = parseColorOrNull(backgroundColors[1]) ?: Color(0xFFFCCCE9)
        Modifier.background(Brush.linearGradient(listOf(startColor, endColor)))
    } else if (backgroundColors.size == 1) {
        Modifier.background(parseColorOrNull(backgroundColors[0]) ?: Color(0xFFFFF9E9), RectangleShape)
    } else {
        Modifier.background(Color(0xFFFFF9E9), RectangleShape)
    }

    val description = payload.description
    // Remembered without a key, so the expanded state survives a recomposition with a new payload.
    val expanded = remember { mutableStateOf(false) }
    val isExpandable = description?.readMoreLines != null && description.readMoreText != null
    val accent = parseColor(title?.fgColor, Color(0xFFF75E22))

    // The outer padding sits outside the clip, a margin around the rounded background.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("puja_l2_info_box_card")
            .padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp)
            .clip(RoundedCornerShape(12.dp))
            .then(backgroundModifier)
            .padding(12.dp),
    ) {
        val titleText = title?.text
        if (title != null && titleText != null) {
            AppText(text = titleText, style = { it.titleSmall }, color = accent, modifier = Modifier.testTag("puja_sdui_info_box_card_title"))
            Spacer(modifier = Modifier.height(8.dp))
        }

        if (description != null) {
            val readMoreText = description.readMoreText ?: "Read More"
            val readLessText = description.readLessText ?: "Read Less"
            val collapsedMaxLines = description.readMoreLines ?: 5
            val descriptionModifier = if (isExpandable) {
                Modifier.debouncedClickable(onClick = { expanded.value = !expanded.value })
            } else {
                Modifier
            }
            Box(modifier = descriptionModifier) {
                AppText(
                    text = description.text,
                    style = { it.bodyMedium },
                    color = parseColor(description.fgColor, Color(0xFF6B7280)),
                    modifier = Modifier.testTag("puja_sdui_info_box_card_description"),
                    overflow = if (isExpandable && !expanded.value) TextOverflow.Ellipsis else TextOverflow.Clip,
                    maxLines = if (!isExpandable || expanded.value) Int.MAX_VALUE else collapsedMaxLines,
                )
            }
            if (isExpandable) {
                Spacer(modifier = Modifier.height(4.dp))
                Row(
                    modifier = Modifier
                        .testTag("puja_l2_info_box_toggle")
                        .debouncedClickable(onClick = {
                            onToggle()
                            expanded.value = !expanded.value
                        }),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AppText(
                        text = if (expanded.value) readLessText else readMoreText,
                        style = { it.labelLarge },
                        color = accent,
                        modifier = Modifier.testTag("puja_sdui_info_box_card_read_more_toggle"),
                    )
                    Icon(
                        if (expanded.value) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                        null,
                        Modifier.size(16.dp).testTag("puja_sdui_info_box_card_ic_chevron_down"),
                        accent,
                    )
                }
            }
        }
    }
}
