/*
 * Lays out the decoration around a text field in Compose: a row holding the field and its
 * placeholder hint, followed by optional trailing text and an optional icon. The constructor fixes
 * the typography, colours and strings for each instance. The row gets its spacing from the value
 * provided through ThemeLocals.colorSchemeLocal and takes the icon tint from colorsLocal.
 */
package app.navigation2

import actions.ActionCallback
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import net.norvilor.ThemeLocals
import app.theme.ThemeHolder
import ui.typography.Typography

/**
 * label is only checked for emptiness, to decide whether the hint is shown. text and icon are
 * optional trailing parts of the row.
 */
class SectionHeaderContent(
    private val theme: Typography,
    private val textColor: Color,
    private val text: String?,
    private val icon: t3.f_2?,
    private val label: String,
    private val hint: String?,
    private val hintColor: Color
) : ActionCallback {

    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        // This value is read only for its large and medium sizes, which become the row padding and
        // the gaps between items.
        val paddings = ThemeLocals.colorSchemeLocal.current
        Row(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .padding(
                    horizontal = paddings.large,
                    vertical = paddings.medium
                ),
            horizontalArrangement = Arrangement.spacedBy(paddings.medium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The hint and the field share one start-aligned Box. The hint is drawn first, so the
            // field is drawn on top of it.
            Box(modifier = r1.m2.c(Modifier.weight(1.0f), 1.0f), contentAlignment = Alignment.CenterStart) {
                // The hint is only shown while the field is empty
                if (label.isEmpty() && hint != null) Text(
                    text = hint,
                    color = hintColor,
                    style = theme.size16Weight4
                )
                // innerTextField is always called, even while the hint is showing, so the field
                // stays in the layout and keeps input.
                innerTextField()
            }

            // The trailing text uses the same style as the hint and has 4dp of padding on each
            // side.
            if (text != null) Text(
                text,
                modifier = Modifier.padding(start = 4.dp, end = 4.dp),
                color = textColor,
                style = theme.size16Weight4
            )

            // The icon is drawn at 24dp. With a null contentDescription, accessibility services
            // will not announce it.
            if (icon != null) Icon(
                icon, contentDescription = null, modifier = Modifier.size(24.dp),
                tint = (ThemeLocals.colorsLocal.current as ThemeHolder).colors.iconColor
            )
        }
    }
}
