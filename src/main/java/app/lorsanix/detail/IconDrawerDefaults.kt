package app.lorsanix.detail

import androidx.compose.ui.graphics.Color

/**
 * Colors for [IconDrawer]'s cut-out kind: the area around the path is filled with the banner's
 * own fill, so the path reads as a hole in the banner.
 */
internal object IconDrawerDefaults {
    val bgColor: Color = primaryTint
}
