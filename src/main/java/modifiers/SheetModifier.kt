package modifiers

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** A bottom sheet with a transparent container: its content is clipped to the rounded top. */
fun Modifier.sheetModifier(): Modifier = clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
