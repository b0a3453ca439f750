package text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.mandir2.parseHexColor
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent
import app.navigation2.TextComponent

/**
 * Shows a server-driven [TextComponent]: its text in the named style of the app's text scale
 * (body when the name is unknown), its colour (else the theme's text colour), alignment and line
 * limit. With a cta, a tap hands the cta and the text to [onCtaClick].
 */
@Composable
fun TextComponentContent(
    modifier: Modifier = Modifier,
    textComponent: TextComponent,
    onCtaClick: ((CtaComponent?, BaseWidget) -> Unit)? = null,
) {
    val cta = textComponent.cta
    AppText(
        text = textComponent.text,
        style = { styles -> styles.named(textComponent.style) },
        modifier = modifier,
        color = parseHexColor(textComponent.color),
        textAlign = when (textComponent.textAlign?.lowercase()) {
            "center" -> TextAlign.Center
            "start", "left" -> TextAlign.Start
            "end", "right" -> TextAlign.End
            else -> null
        },
        maxLines = textComponent.maxLines,
        overflow = TextOverflow.Ellipsis,
        onClick = if (cta != null) ({ onCtaClick?.invoke(cta, textComponent) }) else null,
    )
}

/** The style names are the text scale's (Material type scale), in snake_case or camelCase. */
private fun AppTextStyles.named(style: String?): TextStyle = when (style?.replace("_", "")?.lowercase()) {
    "headlinesmall" -> headlineSmall
    "titlelarge" -> titleLarge
    "titlemedium", "title" -> titleMedium
    "titlesmall" -> titleSmall
    "bodylarge" -> bodyLarge
    "bodysmall" -> bodySmall
    "labellarge" -> labelLarge
    "labelmedium", "label" -> labelMedium
    "labelsmall" -> labelSmall
    else -> bodyMedium
}

/** [TextComponentContent] under the name the mandir task pill calls, with its line limit set by the caller. */
@Composable
fun StyledText(modifier: Modifier, textComponent: TextComponent, maxLines: Int) =
    TextComponentContent(modifier, textComponent.copy(maxLines = maxLines))
