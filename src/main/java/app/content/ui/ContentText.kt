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
 * A server text ([text]) in the app's text: its own size (else 14sp, 20sp lines) adjusted by
 * [style], in its own colour when it has one, else [fgColor]. A null, empty or blank text draws
 * nothing.
 */
@Composable
fun ContentText(
    text: TitleComponent?,
    style: (TextStyle) -> TextStyle,
    fgColor: Color,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
) {
    val value = text?.text?.takeIf { it.isNotBlank() } ?: return
    val base = AppTextStyles.Default.font14Regular
    val sized = text.size?.let { base.copy(fontSize = it.sp, lineHeight = (it + 6).sp) } ?: base
    AppText(
        text = value,
        textStyle = style(sized),
        modifier = modifier,
        color = resolveColor(fgColor, text.fgColor),
        textAlign = textAlign,
    )
}
