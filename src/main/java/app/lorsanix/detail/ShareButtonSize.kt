package app.lorsanix.detail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes of the lorsanix WhatsApp share button: its height, inner padding, the gap between icon and
 * label, and whether it spans the full width (the medium one, under a card) or wraps its label
 * (the small one, in a section header).
 */
enum class ShareButtonSize(
    val height: Dp,
    val contentPadding: PaddingValues,
    val iconTextGap: Dp,
    val fillWidth: Boolean,
) {
    Small(32.dp, PaddingValues(horizontal = 12.dp), 6.dp, false),
    Medium(40.dp, PaddingValues(horizontal = 16.dp), 8.dp, true),
}
