/*
 * Lays out caller content in a decorated Column whose end padding is given in dp, then applies the
 * widget style's insets.
 */
package app.compose3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.draw.drawDecoration
import app.layout.ContentAlignmentStyle
import app.layout.applyInsets
import app.style.ModifierStyle

/**
 * texture is used directly as the end padding, so 12f gives 12.dp. patternColor, fallbackColor and
 * svg configure the decoration.
 */
@Composable
fun ComposeBlock(
  svg: Boolean,
  texture: Float,
  patternColor: ModifierStyle,
  fallbackColor: Float,
  widgetStyle: ContentAlignmentStyle,
  content: @Composable ColumnScope.() -> Unit,
) {
  // Modifier order matters here: padding is applied first, then the decoration, then the insets.
  Column(
    modifier = Modifier
      .padding(start = BlockDefaults.StartPadding, end = texture.dp)
      .drawDecoration(DecorationDrawer(patternColor, fallbackColor, svg, 0))
      .then(Modifier)
      .applyInsets(widgetStyle)
  ) {
    content()
  }
}
