/*
 * Groups the label, value and optional sub-value widths of one row, in Dp.
 */
package app.lorsanix.detail

import androidx.compose.ui.unit.Dp

data class DetailRowWidths(
    val label: Dp,
    val value: Dp,
    val subValue: Dp?,
)
