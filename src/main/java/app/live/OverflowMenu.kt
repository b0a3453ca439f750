/*
 * Shows a dropdown overflow menu described by LiveMenuData. The menu is open only when isVisible
 * is true and menuData is not null. Its shape, background colour and shadow come from the menu
 * data, with a corner radius of 12 and elevation of 8 when the data is missing. Each item shows an
 * optional label and icon, and a tap passes the whole item to onItemClick. Dismissal is left to
 * the caller's onDismiss.
 */
package app.live

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import app.mandir2.parseHexColor
import coil3.compose.AsyncImage
import live.model.LiveMenuData
import text.StyledText

/**
 * MenuWidth sets the size of each item's leading icon in dp, and MenuOffset is the vertical offset
 * of the menu.
 */
val MenuWidth = 24f

val MenuGap = 12f

val MenuOffset = 20f

@Composable
fun ShowOverflowMenu(menuData: LiveMenuData?, isVisible: Boolean, onItemClick: (Any?) -> Unit, onDismiss: () -> Unit, modifier: Modifier) {
    val showMenu1 = isVisible && menuData != null
    // Offset of (0, MenuOffset)
    val safeDismiss2 = DpOffset(0.dp, MenuOffset.dp)
    // A missing cornerRadius or missing menu data gives 12 dp corners.
    val selectedBg = RoundedCornerShape((menuData?.cornerRadius ?: 12).dp)
    val updatedActions2 = parseHexColor(menuData?.bgColor)
    // Only the shadow uses this elevation, because tonalElevation is set to 0 dp below.
    val elevation1 = (menuData?.elevation ?: 8).dp
    val menuWidth1 = modifier
    // The menu's items: each with its icon and label, a tap hands the item on (the content lambda's
    // body stands nowhere in the tree; written for the build).
    val nestedSize: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit = {
        menuData?.items?.forEach { item ->
            DropdownMenuItem(
                text = { item.label?.let { StyledText(Modifier, it, 1) } },
                onClick = { onItemClick(item) },
                leadingIcon = { if (item.iconUrl.isNotBlank()) AsyncImage(item.iconUrl, null, Modifier.size(MenuWidth.dp)) },
            )
        }
    }
    // The caller's modifier gets the "live_overflow_menu_container" test tag added before it is
    // passed in.
    DropdownMenu(showMenu1, onDismiss, menuWidth1.testTag("live_overflow_menu_container"), safeDismiss2, shape = selectedBg, containerColor = updatedActions2, tonalElevation = 0.dp, shadowElevation = elevation1, content = nestedSize)
}
