package modifiers

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp

/** Clips to rounded corners of [radius] and tags the node [tag]. */
fun Modifier.roundedWithTestTag(radius: Dp, tag: String): Modifier = clip(RoundedCornerShape(radius)).testTag(tag)
