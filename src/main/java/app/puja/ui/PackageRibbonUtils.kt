/*
 * Turns a package card payload into a PackageRibbon and draws it as a tag with rounded top
 * corners. resolvePackageRibbon prefers the selected tag's label, colors and icon. Otherwise it
 * falls back to the sub text on the default background with a white label. drawPackageRibbon lays
 * out an optional 16dp image and a one-line, ellipsized label in a row.
 */
package app.puja.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import common.colorOf
import brush.ImageView2
import puja.payload.L2PackageCardPayload as PackageCardPayload
import app.theme.OpacityColors

/**
 * Extra space at the bottom of the tag, added to the 8dp horizontal padding.
 */
val tagPadding: Dp = 8.dp
/**
 * Applied as the fixed height of the tag row.
 */
val ribbonMinHeight: Dp = 32.dp

@Composable
fun drawPackageRibbon(
    ribbon: PackageRibbon,
    modifier: Modifier = Modifier,
) {
    // The tag is always laid out from a fresh Modifier; the passed modifier is not applied.
    val tagModifier = Modifier
        .testTag("puja_common_package_ribbon_tag")
        .height(ribbonMinHeight)
        .background(
            color = ribbon.backgroundColor,
            shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
        )
        .padding(horizontal = 8.dp)
        .padding(bottom = tagPadding)

    Row(
        modifier = tagModifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no image, the label alone fills the row.
        ribbon.image?.let { image ->
            ImageView2(
                image,
                null,
                modifier = Modifier
                    .size(16.dp)
                    .testTag("puja_package_ribbon_tag_image")
            )
        }
        renderStyledText(
            text = ribbon.label,
            style = { it.body2 },
            testTag = "puja_package_ribbon_tag_label",
            color = ribbon.labelColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

internal fun PackageCardPayload.resolvePackageRibbon(defaultColor: Color): PackageRibbon? {
    val tag = selTag
    // A present title wins over the subtitle even when its text is blank. For example, a title of
    // "" with a subtitle of "New" gives a null label, so the sub text branch is taken.
    val label = (tag?.title ?: tag?.subtitle)?.text?.takeIf { !it.isBlank() }
    return when {
        // Without a usable tag label, the sub text becomes the ribbon, and blank or missing sub
        // text gives no ribbon at all.
        tag == null || label == null ->
            subText?.text?.takeIf { !it.isBlank() }?.let { subtitle ->
                PackageRibbon(
                    backgroundColor = defaultColor,
                    labelColor = OpacityColors.opaqueWhite,
                    label = subtitle,
                    image = null,
                )
            }
        else -> {
            val iconImage = tag.icon?.image
            // The label color comes from the same title-or-subtitle object as the label, and it
            // defaults to opaque white.
            PackageRibbon(
                backgroundColor = colorOf(tag.bgColor, defaultColor),
                labelColor = colorOf(
                    (tag.title ?: tag.subtitle)?.fgColor,
                    OpacityColors.opaqueWhite
                ),
                label = label,
                // Prefer the icon url, fall back to the thumbnail url.
                image = iconImage?.url?.takeIf { !it.isBlank() }
                    ?: iconImage?.thumbnail?.url?.takeIf { !it.isBlank() },
            )
        }
    }
}
