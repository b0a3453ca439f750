/*
 * Builds one bottom-bar item for each icon and reports taps by index through [onItemClick]. The
 * caller owns the selected index and must pass it back in. Labels are matched to icons by
 * position, and each label is also its icon's content description. Because the indicator is
 * transparent, selection shows only through the icon and text colour.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/** One bottom-bar item per icon in [navItems], labelled from [labels] when [showLabels]. */
@Composable
fun RowScope.NavigationBarItems(
    navItems: List<DrawableResource>,
    selectedIndex: Int,
    labels: List<String>,
    selectedColor: Color,
    unselectedColor: Color,
    showLabels: Boolean,
    onItemClick: (Int) -> Unit
) {
    // The items come from navItems alone, so extra labels are ignored. With 3 icons and 2 labels,
    // item 2 gets an empty label. A selectedIndex outside 0 until navItems.size leaves every item
    // unselected.
    navItems.forEachIndexed { index, icon ->
        val label = labels.getOrElse(index) { "" }
        NavigationBarItem(
            selected = index == selectedIndex,
            onClick = { onItemClick(index) },
            icon = { Icon(painterResource(icon), contentDescription = label) },
            modifier = Modifier.testTag("app_bottom_nav_item_$index"),
            label = if (showLabels) ({ Text(label) }) else null,
            alwaysShowLabel = showLabels,
            colors = NavigationBarItemDefaults.colors(
                selectedIconColor = selectedColor,
                selectedTextColor = selectedColor,
                unselectedIconColor = unselectedColor,
                unselectedTextColor = unselectedColor,
                indicatorColor = Color.Transparent
            )
        )
    }
}
