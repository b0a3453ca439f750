/*
 * Draws one suggestion card in Compose from a SpecialSuggestionWidget and a quantity supplied by
 * the caller, keeping no state of its own. An outer padded column paints the section background.
 * An inner column draws the shadowed, clipped and bordered card, and a row inside it splits the
 * card into a weighted text column and a trailing action. Each user action reports a new quantity
 * through onActionClick, and the card only changes once the caller passes that value back as
 * quantity.
 */
package app.widgets

import android.support.v4.media.session.b_2
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeSurface
import app.ui.button.ButtonContent
import app.ui.button.ButtonSizeDp
import app.ui.button.ButtonVariant
import image.ImageSlot
import app.theme.LocalAppColors
import org.slf4j.helpers.q_2
import text.StyledText

/**
 * Fixed colors for the title and the slashed price; the other text takes its colors from
 * LocalAppColors.
 */
public val defaultColor: Color = Color(0xFF232323)
public val slashPriceColor: Color = Color(0xFF707070)

/**
 * Renders a single special suggestion item: a tag row, the title, the price with an optional
 * slashed price, and next to them either a quantity stepper or an add button.
 *
 * @param widget Data for this item.
 * @param modifier Outer modifier applied to the container.
 * @param quantity Current quantity; a stepper is shown when it is above zero.
 * @param onActionClick Called with the new quantity when the item is added or changed.
 */
@Composable
public fun SpecialSuggestionItem(
  widget: SpecialSuggestionWidget,
  modifier: Modifier,
  quantity: Int = 0,
  onActionClick: (quantity: Int) -> Unit = {},
) {
  // The same shape is used for shadow, clip and border so their corners match. The shadow comes
  // before the clip with clip = false so it draws outside the card, and the border follows the
  // background so it paints on top.
  val shape = RoundedCornerShape(16.dp)
  val colors = LocalAppColors.current
  // Outer column paints the section background around the card.
  Column(
    modifier =
      modifier
        .testTag("teltaza_widgets_special_suggestion_container")
        .fillMaxWidth()
        .background(color = ThemeSurface.cardBackground)
        .padding(16.dp)
  ) {
    // Card with shadow, rounded clip, background and border
    Column(
      modifier =
        Modifier
          .fillMaxWidth()
          .shadow(
            elevation = 4.dp,
            shape = shape,
            clip = false,
            ambientColor = Color.Black.copy(alpha = 0.08f),
            spotColor = Color.Black.copy(alpha = 0.08f)
          )
          .clip(shape)
          .background(color = colors.surfaceColor)
          .border(
            width = 1.dp,
            color = colors.borderColor,
            shape = shape
          )
    ) {
      // The text column's weight of 1 gives it all the width the action does not use. Long titles
      // therefore wrap instead of pushing the action off the card.
      Row(
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
      ) {
        Column(
          modifier = Modifier.weight(1f),
          verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
          // --- Tag label row (optional icon + label) ---
          Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
          ) {
            // The icon is composed only when a URL exists. Without it, spacedBy adds no gap and
            // the label starts at the row's edge.
            if (widget.tagIconUrl != null) {
              ImageSlot(
                imageUrl = widget.tagIconUrl,
                contentDescription = null,
                modifier =
                  Modifier
                    .size(size = 14.dp)
                    .testTag("teltaza_special_suggestion_item_tag_icon_image")
              )
            }
            StyledText(
              text = widget.tagLabel,
              color = colors.tagTextColor,
              style = {
                it.Caption.copy(
                  fontWeight = FontWeight.Medium,
                  fontSize = 10.sp,
                  lineHeight = 15.sp
                )
              },
              modifier = Modifier.testTag("teltaza_special_suggestion_item_tag_label")
            )
          }

          // --- Item title ---
          StyledText(
            text = widget.title,
            color = defaultColor,
            style = { it.Body.copy(fontWeight = FontWeight.Bold, fontSize = 14.sp) },
            modifier = Modifier.testTag("teltaza_special_suggestion_item_title")
          )
          Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
          ) {
            StyledText(
              text = widget.price,
              color = colors.priceColor,
              style = { it.Body.copy(fontWeight = FontWeight.Bold, fontSize = 16.sp) },
              modifier = Modifier.testTag("teltaza_special_suggestion_item_price")
            )
            // When the slash price is null, the row holds only the price.
            if (widget.slashPrice != null) {
              StyledText(
                text = widget.slashPrice,
                color = slashPriceColor,
                style = { it.Micro.copy(fontWeight = FontWeight.Medium) },
                modifier = Modifier.testTag("teltaza_special_suggestion_item_slash_price"),
                textDecoration = TextDecoration.LineThrough
              )
            }
          }
        }
        // --- Action buttons ---
        if (quantity > 0) {
          // Above zero, this call gets the quantity and two callbacks that report one less and one
          // more. For a quantity of 2 they report 1 and 3. If the caller then passes 0 back, the
          // next composition shows the add action instead.
          b_2.O(
            quantity,
            { onActionClick(quantity - 1) },
            { onActionClick(quantity + 1) }
          )
        } else {
          // At zero, the add action reports 1. takeIf turns blank cta text into null, and
          // cta.style is passed as iconUrl. With no cta, both values are null.
          q_2.h(
            text = widget.cta?.text?.takeIf(String::isNotBlank),
            onClick = { onActionClick(1) },
            modifier =
              Modifier.testTag("teltaza_widgets_special_suggestion_cta_add"),
            variant = ButtonVariant.Success,
            size = ButtonSizeDp.SM_32,
            style = ButtonContent.IconLeading,
            iconUrl = widget.cta?.style
          )
        }
      }
    }
  }
}
