/*
 * Renders a horizontally scrolling row of tabs. TabBar turns CurvedTabBarPayload items into
 * RalmetoTabItem values with string ids and takes the first selected and unselected colour
 * strings. TabBarItems draws the tabs, records each tab's x position as it is laid out, and calls
 * runTabScroll whenever the selected index changes. A tab counts as selected when its id equals
 * selectedTabId.
 */
package app.ralmeto.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import ui.typography.LocalTypography
import ui.typography.Typography
import text.StyledText
import app.mandir2.parseHexColor
import app.ralmeto.model.CurvedTabBarPayload
import app.ralmeto.model.RalmetoTabBarPayload
import app.ralmeto.model.RalmetoTabItem
import java.util.Locale
import app.ui.modifier.noRippleClickable

/**
 * UnselectedColor is used only as the fallback background of the selected tab. SelectedColor
 * colours the selected label and, faded to 0.7 alpha, is the fallback for unselected labels.
 */
private val UnselectedColor = Color(4294547236L)
private val SelectedColor = Color(4280099109L)

@Composable
fun TabBar(
    payload: CurvedTabBarPayload,
    selectedTabId: String,
    onTabSelected: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // For example, an item labelled "Top Picks" with no CTA tab gets the id "top_picks". Two items
    // that end up with the same id are both drawn as selected when that id is chosen.
    val items = payload.items.map { item ->
        // Prefer the CTA's "tab", then a slug of the label
        val id = item.cta?.metaData?.tab
            ?: item.text.lowercase(Locale.ROOT).replace(" ", "_")
        RalmetoTabItem(id = id, label = item.text, cta = item.cta)
    }
    // Only the first entry of each colour list is used. A missing or empty list passes null on.
    val accentColor2 = payload.selColor?.color?.firstOrNull()
    val textColor = payload.unselColor?.color?.firstOrNull()
    TabBarItems(
        tabBarPayload = RalmetoTabBarPayload(
            tabs = items,
            selectedTabId = selectedTabId,
            selColor = accentColor2,
            unselColor = textColor
        ),
        selectedTabId = selectedTabId,
        onTabSelected = onTabSelected,
        modifier = modifier
    )
}

@Composable
private fun TabBarItems(
    tabBarPayload: RalmetoTabBarPayload,
    selectedTabId: String,
    onTabSelected: (String) -> Unit,
    modifier: Modifier
) {
    val tabs = tabBarPayload.tabs
    // When parseHexColor returns Color.Unspecified, the selected tab's background falls back to
    // UnselectedColor.
    val selectedBackground = parseHexColor(tabBarPayload.selColor).takeIf { it != Color.Unspecified } ?: UnselectedColor
    // An unparsable or missing text colour falls back to a faded SelectedColor for unselected labels.
    val unselectedTextColor = parseHexColor(tabBarPayload.unselColor).takeIf { it != Color.Unspecified } ?: SelectedColor.copy(alpha = 0.7f)
    val scrollState = rememberScrollState()
    // Horizontal position of each tab, keyed by its index
    val tabPositions = remember { LinkedHashMap<Int, Float>() }

    // If no tab has selectedTabId, index 0 is used as the scroll target, but no tab is
    // highlighted, because highlighting compares ids.
    var selectedIndex = tabs.indexOfFirst { it.id == selectedTabId }
    if (selectedIndex < 0) {
        selectedIndex = 0
    }

    // The effect restarts only when selectedIndex changes. If that tab's position has not been
    // recorded yet, runTabScroll returns without scrolling.
    LaunchedEffect(selectedIndex) {
        runTabScroll(tabPositions, selectedIndex, scrollState)
    }

    Row(
        modifier = modifier
            .testTag("ralmeto_tabbar_container")
            .fillMaxWidth()
            .background(Color.Transparent)
            .horizontalScroll(scrollState)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        tabs.forEachIndexed { index, tabItem ->
            val isSelected = tabItem.id == selectedTabId
            // Each tab writes its x offset within its parent into tabPositions after layout.
            // runTabScroll uses that offset as the scroll target.
            Box(
                modifier = Modifier
                    .widthIn(min = 90.dp)
                    .height(36.dp)
                    .testTag("ralmeto_tabbar_tab")
                    .onGloballyPositioned { tabPositions[index] = it.positionInParent().x }
                    .noRippleClickable(onClick = { onTabSelected(tabItem.id) })
                    .then(
                        if (isSelected) {
                            // drawBehind comes before the 12dp padding, so the fill covers the
                            // whole Box, padding included.
                            Modifier.drawBehind { drawRect(color = selectedBackground) }
                        } else {
                            Modifier
                        }
                    )
                    .padding(horizontal = 12.dp),
                contentAlignment = Alignment.Center
            ) {
                // Selected labels use size14Weight2 and the others use size16Weight1. The style is
                // read from LocalTypography inside the composition.
                val labelStyle: (Typography) -> TextStyle = if (isSelected) {
                    { it.size14Weight2 }
                } else {
                    { it.size16Weight1 }
                }
                // The selected label always uses SelectedColor. The payload colours affect only
                // the selected background and the unselected label text.
                StyledText(
                    text = tabItem.label,
                    style = labelStyle(LocalTypography.current),
                    modifier = Modifier.testTag("ralmeto_tab_bar_card_label"),
                    color = if (isSelected) SelectedColor else unselectedTextColor
                )
            }
        }
    }
}
