/*
 * Draws the design kit's button from a variant and a size. The variant picks the background and
 * content colours and whether an outline is drawn; the size picks the height, horizontal padding,
 * corner radius and text style. The content choice places the icon before the text, after it, or
 * in its place. Disabled and loading states both block clicks through the clickable modifier, and
 * only the disabled state dims the button.
 */
package app.ui.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import image.RemoteImage
import text.AppText

/**
 * The design kit's button (its restart block is app.ui.button.ButtonContentLambda; decompiled callers name it
 * org.slf4j.helpers.q_2.h): a rounded
 * button as tall as [size] names, coloured by [variant], showing [text]. A disabled button is
 * dimmed and takes no taps; a loading one shows a spinner in place of the text and takes no taps.
 * With an icon [content] it shows [icon] (tinted) or else the image at [iconUrl], before or after the text.
 */
@Composable
fun AppButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    variant: ButtonVariant = ButtonVariant.Primary,
    size: ButtonSizeDp = ButtonSizeDp.LG_48,
    content: ButtonContent = ButtonContent.TextOnly,
    icon: ImageVector? = null,
    iconUrl: String? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    // Colours come from AppColors.Default, not from a provided theme, so LocalAppColors does not
    // restyle this button.
    val palette = AppColors.Default
    // Filled variants: background and content colour; outline variants draw a 1 dp border in
    // the content colour on no background.
    val (background, contentColor, outlined) = when (variant) {
        ButtonVariant.Primary -> Triple(palette.primary, palette.white, false)
        ButtonVariant.Secondary -> Triple(palette.primaryContainer, palette.primary, false)
        ButtonVariant.SecondaryOutline -> Triple(Color.Transparent, palette.primary, true)
        ButtonVariant.White -> Triple(palette.white, palette.primaryText, false)
        ButtonVariant.WhitePrimary -> Triple(palette.white, palette.primary, false)
        ButtonVariant.WhiteOutline -> Triple(Color.Transparent, palette.white, true)
        ButtonVariant.Black -> Triple(palette.primaryText, palette.white, false)
        ButtonVariant.BlackOutline -> Triple(Color.Transparent, palette.primaryText, true)
        ButtonVariant.Destructive -> Triple(palette.error, palette.white, false)
        ButtonVariant.DestructiveOutline -> Triple(Color.Transparent, palette.error, true)
        ButtonVariant.Success -> Triple(palette.success, palette.white, false)
        ButtonVariant.SuccessOutline -> Triple(Color.Transparent, palette.success, true)
        ButtonVariant.Ghost -> Triple(Color.Transparent, palette.primaryText, false)
        ButtonVariant.Transparent -> Triple(Color.Transparent, palette.primary, false)
        ButtonVariant.TransparentSecondary -> Triple(Color.Transparent, palette.secondaryText, false)
    }
    // Height and horizontal padding in dp for each size; for example, MD_40 gives a 40 dp tall row
    // with 16 dp of padding on each side.
    val (height, horizontalPadding) = when (size) {
        ButtonSizeDp.XL_56 -> 56 to 24
        ButtonSizeDp.LG_48 -> 48 to 20
        ButtonSizeDp.MD_40 -> 40 to 16
        ButtonSizeDp.SM_32 -> 32 to 12
        ButtonSizeDp.XS_24 -> 24 to 8
    }
    // Heights of 40 and above (XL_56, LG_48, MD_40) get 12 dp corners, while SM_32 and XS_24 get 8
    // dp; the same shape clips the fill and draws the border.
    val shape = RoundedCornerShape(if (height >= 40) 12.dp else 8.dp)
    val outline = if (outlined) Modifier.border(1.dp, contentColor, shape) else Modifier
    // Order matters: alpha dims everything drawn after it, clip comes before background so the
    // fill is rounded, the border follows the fill so it draws on top, and padding sits inside the
    // clickable so the whole button takes taps.
    Row(
        modifier = modifier
            .height(height.dp)
            .defaultMinSize(minWidth = height.dp)
            .alpha(if (enabled) 1f else 0.4f)
            .clip(shape)
            .background(background)
            .then(outline)
            .clickable(enabled = enabled && !loading, onClick = onClick)
            .padding(horizontal = horizontalPadding.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Loading replaces the text and icon with a spinner half the height (24 dp for LG_48); the
        // row keeps its height and is at least as wide as it is tall.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size((height / 2).dp),
                color = contentColor,
                strokeWidth = 2.dp,
            )
        } else {
            val iconSize = (height / 2).dp
            // A vector icon wins and is tinted with the content colour; the URL image is drawn
            // untinted, and only when no vector is given. With neither, nothing is drawn, so an
            // IconOnly button can come out empty.
            val buttonIcon = @Composable {
                if (icon != null) {
                    Icon(icon, null, Modifier.size(iconSize), tint = contentColor)
                } else if (!iconUrl.isNullOrBlank()) {
                    RemoteImage(iconUrl, Modifier.size(iconSize))
                }
            }
            // TextOnly draws only the text, IconLeading the icon then the text, IconTrailing the
            // text then the icon, and IconOnly the icon alone; the Row's 8 dp spacing separates
            // them.
            if (content == ButtonContent.IconLeading || content == ButtonContent.IconOnly) buttonIcon()
            if (content != ButtonContent.IconOnly) {
                AppText(
                    text = text,
                    style = {
                        when (size) {
                            // The text style follows the button size; XL_56 and LG_48 share
                            // font16SemiBold.
                            ButtonSizeDp.XL_56, ButtonSizeDp.LG_48 -> it.font16SemiBold
                            ButtonSizeDp.MD_40 -> it.font14SemiBold
                            ButtonSizeDp.SM_32 -> it.font12SemiBold
                            ButtonSizeDp.XS_24 -> it.font10SemiBold
                        }
                    },
                    color = contentColor,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            if (content == ButtonContent.IconTrailing) buttonIcon()
        }
    }
}
