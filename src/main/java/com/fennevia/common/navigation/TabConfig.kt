/*
 * Bundles a tab's index, label, route, target screen, and selected and unselected icons.
 */
package com.fennevia.common.navigation

import androidx.compose.ui.graphics.vector.ImageVector

data class TabConfig(
    val index: Int,
    val label: String,
    val route: String,
    val screen: Screen,
    val selectedIcon: ImageVector,
    val unselectedIcon: ImageVector
)
