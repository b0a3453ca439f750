/*
 * Draws a selectable prasad-box card for the puja cart from a PrasadBoxPayload, falling back to
 * fixed colours and sizes wherever payload fields are null. The card has an optional round image,
 * a title and optional subtitle, a switch, and an optional fine-print row that can be led by a
 * tag. The switch holds no state of its own. It shows the caller's selected value and reports each
 * change through onToggle.
 */
package app.puja

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.puja.cart.PrasadBoxPayload
import app.theme.AccentColor
import app.theme.UncheckedTrackColor
import brush.ImageView2
import text.StyledText
import app.util.toColorOrDefault

/**
 * These colours are only the defaults handed to toColorOrDefault when the payload supplies its own
 * colour fields.
 */
private val cardBackground = Color(0xFFFEEFE9)
private val borderColor = Color(0xFFFBB599)
private val titleColor = Color(0xFF883413)
private val subtitleColor = Color(0xFFAF4318)

@Composable
fun prasadBoxCard(
    payload: PrasadBoxPayload,
    selected: Boolean,
    onToggle: (Boolean) -> Unit,
    modifier: Modifier
) {
    val inset = payload.inset
    val finePrint = payload.finePrint
    val subText = payload.subText
    val title = payload.title

    // Only start, end and top padding come from the payload's inset, 16 and 0 when it is null. No
    // bottom inset is applied.
    val horizontalPadding = inset?.horizontal ?: 16f
    val topPadding = inset?.top ?: 0f

    val bgColor = payload.bgColor.toColorOrDefault(cardBackground)
    val border = payload.border
    // With no border object, the card gets a 12 dp corner radius and a 1 dp stroke.
    val borderRadius = border?.radius ?: 12f
    val borderWidth = border?.width ?: 1f
    val borderStroke = border?.color.toColorOrDefault(borderColor)
    val shape = RoundedCornerShape(borderRadius.dp)

    // The outer padding comes before clip, so it acts as a margin outside the rounded shape. Clip
    // comes before border and background so both follow the same corners. The final 12 dp padding
    // spaces the content inside the border.
    Column(
        modifier = modifier
            .testTag("puja_cart_prasad_box_card")
            .padding(start = horizontalPadding.dp, top = topPadding.dp, end = horizontalPadding.dp)
            .clip(shape)
            .border(borderWidth.dp, borderStroke, shape)
            .background(bgColor)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The image is drawn only when present: 60 dp, cropped to a circle. The title text
            // doubles as its content description.
            payload.image?.let { image ->
                ImageView2(
                    url = image.url,
                    contentDescription = title?.text,
                    modifier = Modifier
                        .size(60.dp)
                        .clip(CircleShape)
                        .testTag("puja_sdui_prasad_box_card_image"),
                    contentScale = ContentScale.Crop
                )
            }

            // weight(1f) gives this row whatever width the image leaves. The inner column's weight
            // then pushes the switch to the far end.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    // The title line is always laid out, using an empty string when the title or
                    // its text is null.
                    StyledText(
                        text = title?.text ?: "",
                        onTextLayout = {},
                        modifier = Modifier.testTag("puja_sdui_prasad_box_card_title"),
                        color = title?.color.toColorOrDefault(titleColor)
                    )

                    // The subtitle appears only when subText and its text are both non-null.
                    subText?.text?.let { subTitle ->
                        StyledText(
                            text = subTitle,
                            onTextLayout = {},
                            modifier = Modifier.testTag("puja_sdui_prasad_box_card_sub"),
                            color = subText?.color.toColorOrDefault(subtitleColor)
                        )
                    }
                }

                // The toggle only moves if the caller feeds the new value back as selected.
                Switch(
                    checked = selected,
                    onCheckedChange = onToggle,
                    modifier = Modifier.testTag("puja_cart_prasad_box_toggle"),
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = Color.White,
                        checkedTrackColor = AccentColor,
                        uncheckedThumbColor = Color.White,
                        uncheckedTrackColor = UncheckedTrackColor
                    )
                )
            }
        }

        // Fine-print row, optionally led by a pill-shaped tag
        finePrint?.text?.let { fineText ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The tag sits inside the fine-print row, so it is never shown when the fine-print
                // text is null. The 1000 dp radius exceeds the pill's height, which rounds its
                // ends fully.
                payload.tag?.let { tag ->
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(1000.dp))
                            .background(tag.bgColor.toColorOrDefault(AccentColor))
                            .padding(horizontal = 8.dp, vertical = 2.dp)
                    ) {
                        StyledText(
                            text = tag.label?.text ?: "",
                            onTextLayout = {},
                            modifier = Modifier.testTag("puja_sdui_prasad_box_card_title_2"),
                            color = Color.White
                        )
                    }
                }

                // The weight lets the fine print fill the width left after the tag and wrap there.
                // Its colour defaults to AccentColor, the same as the tag background.
                StyledText(
                    text = fineText,
                    onTextLayout = {},
                    modifier = Modifier
                        .weight(1f)
                        .testTag("puja_sdui_prasad_box_card_fine"),
                    color = finePrint?.color.toColorOrDefault(AccentColor)
                )
            }
        }
    }
}
