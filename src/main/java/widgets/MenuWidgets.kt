package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A one-dp full-width divider in [color]. */
@Composable
fun AppDivider(color: Color) {
    HorizontalDivider(thickness = 1.dp, color = color)
}

/** A menu row's click with a ripple, driven by [interactionSource]. */
fun Modifier.menuClickable(interactionSource: MutableInteractionSource, onClick: () -> Unit): Modifier =
    clickable(interactionSource = interactionSource, indication = ripple(), onClick = onClick)
