/*
 * Lays out a deity or mantra page as one centered column: an optional label chip, an image box of
 * fixed shape, then a primary and a secondary single-line caption. DeityTempleScreen and
 * MantraScreen only map their strings to TitledItemRow's label, primary and secondary slots and
 * pass the image as the box content. TitledItemRow does all the layout, using the top-level
 * colour, size and shape values below.
 */
package app.ui9

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import colors.TextColor
import text.StyledText

val ContainerColor = Color(0xFFE1561F)
val ItemWidth = 64.dp
val ItemSpacing = 8.dp
/**
 * Shape that the image box is clipped to, so content drawn inside it gets 15dp rounded corners.
 */
val ContentPadding = RoundedCornerShape(15.dp)

@Composable
fun DeityTempleScreen(
    title: String?,
    deityName: String,
    templeName: String,
    pageLabel: String,
    modifier: Modifier = Modifier
) {
    // No spacing is passed, so both paddings default to 0dp and the image box spans the full
    // column width.
    TitledItemRow(
        label = pageLabel,
        primary = deityName,
        secondary = templeName,
        modifier = modifier,
        content = { DeityImage(title, deityName) }
    )
}

@Composable
fun MantraScreen(
    title: String?,
    mantraTitle: String,
    mantraName: String,
    pageLabel: String,
    modifier: Modifier = Modifier
) {
    // spacingStart pads the image 8dp on the left and right, and spacingEnd is used as a 64dp top
    // padding, so the mantra image sits lower and narrower than the deity image.
    TitledItemRow(
        label = pageLabel,
        primary = mantraTitle,
        secondary = mantraName,
        modifier = modifier,
        spacingStart = ItemSpacing,
        spacingEnd = ItemWidth,
        content = { MantraImage(title, mantraTitle) }
    )
}

/**
 * Optional label chip, a clipped content box with a fixed aspect ratio, and two centered single-line texts below it.
 */
@Composable
fun TitledItemRow(
    label: String,
    primary: String,
    secondary: String,
    modifier: Modifier,
    spacingStart: Dp = 0.dp,
    spacingEnd: Dp = 0.dp,
    content: @Composable BoxScope.() -> Unit
) {
    // fillMaxSize gives the column all the space it is offered; the chip, spacers and captions
    // keep their natural height, and the weighted image box gets what is left.
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // the label chip is only shown for a non-blank label
        if (label.isNotBlank()) {
            Box(
                modifier = Modifier
                    .shadow(8.dp, RoundedCornerShape(16.dp))
                    .background(Color.White, RoundedCornerShape(16.dp))
                    .padding(horizontal = 12.dp, vertical = 4.dp)
            ) {
                StyledText(
                    text = label,
                    style = { it.getSize10Weight2() },
                    color = ContainerColor,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(Modifier.height(16.dp))
        }
        // weight with fill = false caps the box at the remaining height, and aspectRatio keeps
        // width to height at about 0.779, so a 300dp wide box is about 385dp tall; on a short
        // screen the box shrinks in both directions instead of pushing the captions out.
        Box(
            modifier = Modifier
                .weight(1f, fill = false)
                .padding(start = spacingStart, top = spacingEnd, end = spacingStart)
                .aspectRatio(0.77922076f)
                .clip(ContentPadding)
        ) {
            content()
        }
        Spacer(Modifier.height(24.dp))
        // Both captions fill the width so that TextAlign.Center centres them, and maxLines = 1
        // with Ellipsis cuts a long name short with an ellipsis instead of wrapping it.
        StyledText(
            text = primary,
            style = { it.getSize24Weight1() },
            modifier = Modifier.fillMaxWidth(),
            color = TextColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(Modifier.height(8.dp))
        StyledText(
            text = secondary,
            style = { it.getSize16Weight4() },
            modifier = Modifier.fillMaxWidth(),
            color = TextColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
