/*
 * Builds styled Compose text for title components and parses color config strings.
 * renderStyledText draws nothing for null or blank text and tints the color with the component's
 * first color and alpha. buildStyledText styles only text holding letters above Latin Extended-B.
 */
package app.sharecard

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.TextAlign
import app.components.ColorComponent
import app.components.TitleComponent
import net.norvilor.QueryParser
import androidx.compose.material3.MaterialTheme
import text.AppText

/**
 * Matches clock times such as 9:30, 12:05 pm or 7:45AM.
 */
val timePattern = Regex("""\d{1,2}:\d{2}(\s?[AaPp][Mm])?""")
/**
 * Matches runs within U+0900..U+0DFF; scriptLanguages covers only part of that range.
 */
val indicScriptPattern = Regex("""[\u0900-\u0DFF]+""")

// Unicode script blocks mapped to the locale used for their glyphs
val scriptLanguages = listOf(
    0x0900..0x097F to "hi",
    0x0A80..0x0AFF to "gu",
    0x0C00..0x0C7F to "te",
    0x0C80..0x0CFF to "kn",
)

@Composable
fun renderStyledText(
    title: TitleComponent?,
    style: (Typography) -> TextStyle,
    color: Color,
    modifier: Modifier,
    textAlign: TextAlign? = null,
) {
    title?.text?.takeIf(String::isNotBlank)?.let { text ->
        AppText(
            annotatedText = buildStyledText(text),
            textStyle = style(MaterialTheme.typography),
            modifier = modifier,
            color = applyAlpha(color, title.fgColor),
            textAlign = textAlign,
        )
    }
}

fun parseColor(value: String?): Color? {
    val raw = value?.trim()?.removePrefix("#") ?: return null
    // Six digits get opaque alpha, so "1A2B3C" becomes "FF1A2B3C"; other lengths give null.
    val hex = when (raw.length) {
        6 -> "FF$raw"
        8 -> raw
        else -> return null
    }
    // Parsed as Long because eight hex digits can exceed Int; toInt keeps the low 32 bits as ARGB.
    val parsed = hex.toLongOrNull(16)?.toInt() ?: return null
    return Color(parsed)
}

fun applyAlpha(color: Color, cfg: ColorComponent?): Color {
    // Keeps the given color when config is missing or its first entry doesn't parse; alphas
    // multiply, e.g. 0.8 times 0.5 gives 0.4.
    val base = parseColor(cfg?.color?.firstOrNull()) ?: return color
    val alpha = if (cfg != null) cfg.alpha.coerceIn(0f, 1f) else 1f
    return base.copy(alpha = base.alpha * alpha)
}

fun parseColors(cfg: ColorComponent?): List<Color> {
    val alpha = if (cfg != null) cfg.alpha.coerceIn(0f, 1f) else 1f
    // Entries that don't parse are skipped, so the list may be shorter or empty.
    return cfg?.color.orEmpty().mapNotNull { value ->
        parseColor(value)?.let { it.copy(alpha = it.alpha * alpha) }
    }
}

@Composable
fun buildStyledText(text: String): AnnotatedString {
    // Only text with letters beyond Latin Extended-B gets extra styling
    if (text.none { it.isLetter() && it.code > 0x024F }) return AnnotatedString(text)

    val fontFamily = QueryParser.createFontFamilies()
    val style = SpanStyle(fontFamily = fontFamily)
    return AnnotatedString.Builder().apply {
        append(text)
        timePattern.findAll(text).forEach { match ->
            addStyle(style, match.range.first, match.range.last + 1)
        }
        indicScriptPattern.findAll(text).forEach { match ->
            val code = match.value.first().code
            // The language comes from the run's first character; runs starting in blocks not
            // listed, such as Bengali, get no locale.
            val lang = scriptLanguages.firstOrNull { code in it.first }?.second ?: return@forEach
            addStyle(
                SpanStyle(
                    localeList = LocaleList(lang)
                ),
                match.range.first,
                match.range.last + 1
            )
        }
    }.toAnnotatedString()
}
