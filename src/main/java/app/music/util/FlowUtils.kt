/*
 * Provides a shared composable for one option row: a 24dp icon beside a label and an optional
 * subtitle, coloured from AppTheme according to the enabled and selected flags.
 */
package app.music.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import text.AppText

object FlowUtils {
    /**
     * One item of a song's options sheet: its icon, label and optional subtitle; a disabled item is
     * greyed and takes no click, a selected one shows its icon in the highlight colour.
     */
    @Composable
    fun OptionItem(
        icon: ImageVector,
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        subtitle: String? = null,
        enabled: Boolean = true,
        selected: Boolean = false,
        iconTint: Color = AppTheme.colors.textPrimary,
    ) {
        val colors = AppTheme.colors
        // Passing enabled to clickable removes both the click and its press indication for
        // disabled items; padding comes after, so the vertical padding is part of the touch area.
        Row(
            modifier = modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Tint precedence: disabled beats selected beats iconTint, so a disabled selected item
            // still shows the secondary text colour.
            Icon(
                icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = if (!enabled) colors.textSecondary else if (selected) colors.highlightBar else iconTint,
            )
            Column {
                // The label dims to the secondary colour when disabled; the subtitle always uses
                // it and is left out only when null.
                AppText(text = text, textColor = if (enabled) colors.textPrimary else colors.textSecondary)
                if (subtitle != null) AppText(text = subtitle, textColor = colors.textSecondary)
            }
        }
    }
}
