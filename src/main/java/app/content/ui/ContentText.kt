package app.content.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.components.TitleComponent
import app.components.resolveColor
import text.AppText
import text.AppTextStyles

/**
 * A server text ([title]) in the app's text: its own size (else 14sp, 20sp lines) adjusted by
 * [style], in its own colour when it has one, else [color]. A null, empty or blank text draws
 * nothing.
 */
@Composable
fun ContentText(
    title: TitleComponent?,
    style: (TextStyle) -> TextStyle,
    color: Color,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
) {
    val text = title?.text?.takeIf { it.isNotBlank() } ?: return
    val base = AppTextStyles.Default.font14Regular
    val sized = title.size?.let { base.copy(fontSize = it.sp, lineHeight = (it + 6).sp) } ?: base
    AppText(
        text = text,
        textStyle = style(sized),
        modifier = modifier,
        color = resolveColor(color, title.fgColor),
        textAlign = textAlign,
    )
}
