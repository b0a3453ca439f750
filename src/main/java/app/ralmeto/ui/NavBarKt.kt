/*
 * Renders a top navigation bar from a HomeNavBarPayload. The bar has an optional title and
 * optional left and right buttons, and each button is wired to its own click callback. fitContent
 * chooses between two layouts: a 64dp Box that centres the title and pins the buttons to the
 * edges, or a Row where the title takes the width the buttons leave. NavBarButton turns each
 * button's icon payload into a circular tap target. It picks a bundled icon by lowercase name and
 * otherwise falls back to a remote image or an empty spacer.
 */
package app.ralmeto.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import text.AppText
import app.components.resolveColor
import components.IcShare
import app.components.IconComponent
import app.ui.modifier.appClickable as tapClickable
import app.icons.BackArrowIcon as BackArrow
import image.RemoteImage as ImageHeader
import app.ralmeto.model.HomeNavBarPayload
import org.jetbrains.compose.resources.painterResource
import app.strings.Res
import app.strings.ic_menu_burger

/**
 * Serves as the default title color in the Row layout and as the tint for the built-in back and
 * share icons.
 */
val NavBarContentColor = Color(0xFF22272B)

@Composable
fun NavBar(
    navBar: HomeNavBarPayload,
    darkMode: Boolean,
    onLeftClick: () -> Unit,
    onRightClick: () -> Unit,
    fitContent: Boolean,
    modifier: Modifier = Modifier,
) {
    // Transparent is passed as the fallback for the payload's background color.
    val bg = resolveColor(Color.Transparent, navBar.bgColor)

    // The payload's left inset, 16 when absent, is used for both start and end padding. The
    // vertical padding is the fixed 8dp gap.
    val padLeft = (navBar.inset?.left ?: 16).dp
    val gap = (8).dp
    // A blank or missing title becomes null, so no empty text node is laid out.
    val title = navBar.title?.text?.takeIf { it.isNotBlank() }

    // Box layout: the title is centred over the full width whichever buttons exist, and nothing
    // reserves room for the buttons beside it.
    if (fitContent) {
        Box(
            modifier
                .testTag("ralmeto_navbar_container")
                .fillMaxWidth()
                .height(64.dp)
                .background(bg)
                .padding(start = padLeft, top = gap, end = padLeft, bottom = gap)
        ) {
            if (title != null) {
                // This title keeps AppText's default color, whereas the Row branch applies the
                // title's fgColor.
                AppText(
                    text = title,
                    modifier = Modifier.align(Alignment.Center).testTag("ralmeto_home_nav_bar_card_title")
                )
            }
            val left = navBar.leftButton
            if (left != null) {
                NavBarButton(
                    icon = left.icon,
                    onClick = onLeftClick,
                    modifier = Modifier.align(Alignment.CenterStart),
                    tag = "ralmeto_navbar_left_button"
                )
            }
            val right = navBar.rightButton
            if (right != null) {
                NavBarButton(
                    icon = right.icon,
                    onClick = onRightClick,
                    modifier = Modifier.align(Alignment.CenterEnd),
                    tag = "ralmeto_navbar_right_button"
                )
            }
        }
    } else {
        // Row layout: the height follows the content, and items are spaced 16dp apart.
        Row(
            modifier = modifier
                .testTag("ralmeto_navbar_container")
                .fillMaxWidth()
                .background(bg)
                .padding(start = padLeft, top = gap, end = padLeft, bottom = gap),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val left = navBar.leftButton
            if (left != null) {
                NavBarButton(
                    icon = left.icon,
                    onClick = onLeftClick,
                    tag = "ralmeto_navbar_left_button"
                )
            }
            // weight(1f) gives the title all width the buttons leave, which pushes the right
            // button to the end. Without a title, the right button sits right after the left one.
            if (title != null) {
                AppText(
                    text = title,
                    modifier = Modifier.weight(1f).testTag("ralmeto_home_nav_bar_card_title_2"),
                    color = resolveColor(NavBarContentColor, navBar.title?.fgColor)
                )
            }
            val right = navBar.rightButton
            if (right != null) {
                NavBarButton(
                    icon = right.icon,
                    onClick = onRightClick,
                    tag = "ralmeto_navbar_right_button"
                )
            }
        }
    }
}

@Composable
fun NavBarButton(
    icon: IconComponent?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    tag: String?
) {
    // The icon size comes from the payload width, or 24 when absent. For example, width 20 draws a
    // 20dp icon inside a 32dp box, while width 40 gives a 40dp box.
    val iconSize = (icon?.payload?.width ?: 24).toFloat()
    // The touch target never gets smaller than 32dp, whatever the icon size.
    val iconDp = iconSize.dp.coerceAtLeast(32.dp)
    // Lowercasing makes the name match case-insensitive. A missing name becomes empty and falls
    // through to the URL branch.
    val action = icon?.payload?.name?.lowercase().orEmpty()
    val imageUrl = icon?.payload?.url

    // Size and clip come before the click modifier, so anything that modifier draws stays inside
    // the circle.
    Box(
        modifier = modifier
            .then(if (tag != null) Modifier.testTag(tag) else Modifier)
            .size(iconDp)
            .clip(CircleShape)
            .tapClickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        when {
            action == "ic_menu_burger" -> {
                Image(
                    painter = painterResource(Res.drawable.ic_menu_burger),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize.dp).testTag("ralmeto_nav_icon_button_menu_burger_image")
                )
            }
            action == "ic_arrow_back" -> {
                Icon(
                    imageVector = BackArrow,
                    contentDescription = null,
                    modifier = Modifier.size(iconSize.dp).testTag("ralmeto_nav_icon_button_ic_back"),
                    tint = NavBarContentColor
                )
            }
            // Three names share one share icon, and unlike the other branches this icon gets no
            // test tag.
            action == "ic_share" || action == "ic_whatsapp" || action == "ic_whatsapp_share" -> {
                Icon(imageVector = IcShare, contentDescription = null, modifier = Modifier.size(iconSize.dp), tint = NavBarContentColor)
            }
            else -> {
                // An unknown or missing name uses the remote image when a URL is present.
                // Otherwise a Spacer of the same size keeps the button's footprint, so the layout
                // does not shift.
                if (!imageUrl.isNullOrBlank()) {
                    ImageHeader(
                        url = imageUrl,
                        contentDescription = null,
                        modifier = Modifier.size(iconSize.dp).testTag("ralmeto_nav_icon_button_image")
                    )
                } else {
                    Spacer(Modifier.size(iconSize.dp))
                }
            }
        }
    }
}
