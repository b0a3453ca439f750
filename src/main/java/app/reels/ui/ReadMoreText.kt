/*
 * Shows text cut to a line limit with a read-more suffix. ReadMoreText resolves the localized read
 * more and read less strings and builds a merged style whose line height grows when Devanagari is
 * present. It then passes the styled body, both suffixes and one text measurer to
 * EllipsizedTextContent inside a full-width BoxWithConstraints. ellipsize builds a truncated
 * string with its styled suffix.
 */
package app.reels.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.common.styledText
import app.common.typographyFor
import app.fonts.currentFontFamily
import app.strings.Res
import app.strings.read_less
import app.strings.read_more
import text.AppTextStyles as AppTypography
import text.LocalAppTypography
import org.jetbrains.compose.resources.stringResource
import kotlin.math.max

@Composable
fun ReadMoreText(
    text: String,
    style: AppTypography.() -> TextStyle,
    color: Color,
    readMoreColor: Color,
    maxLines: Int,
    onReadMore: () -> Unit,
    modifier: Modifier = Modifier,
    enableEllipsis: Boolean = false,
    onOverflowClick: (() -> Unit)? = null,
) {
    // Blank text renders nothing, so no strings are resolved and no measurer is remembered.
    if (text.isBlank()) {
        return
    }

    val readMoreText = stringResource(Res.string.read_more)
    val readLessText = stringResource(Res.string.read_less)
    val baseStyle = LocalTextStyle.current.merge(style(LocalAppTypography.current))
    // The suffix strings are scanned too, so a Devanagari read more label also raises the line
    // height.
    val fullText = text + readMoreText + readLessText

    // If any Devanagari character is present, use the larger of the regular and Hindi line heights.
    var lineHeight = style(LocalAppTypography.current).lineHeight
    for (char in fullText) {
        if (char in '\u0900'..'\u097F') {
            val fontFamily = currentFontFamily()
            // Keyed on the font family, so the Hindi typography is rebuilt only when the family
            // changes.
            val hindiTypography = remember(fontFamily) { typographyFor("hi", fontFamily) }
            // Compares raw values as sp: a regular 20 and a Hindi 24 give 24.sp.
            lineHeight = max(lineHeight.value, style(hindiTypography).lineHeight.value).sp
            break
        }
    }

    // Colour and line height are merged last, so they override the local and caller styles.
    val textStyle = baseStyle.merge(TextStyle(color = color, lineHeight = lineHeight))

    val originalText = styledText(text, style)
    val suffixText = styledText(readMoreText, style)
    val readLessSuffix = styledText(readLessText, style)
    val readMoreStyle = SpanStyle(color = readMoreColor, fontWeight = FontWeight.SemiBold)
    val textMeasurer = rememberTextMeasurer()

    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        EllipsizedTextContent(
            text = originalText,
            suffix = suffixText,
            textStyle = textStyle,
            maxLines = maxLines,
            readMoreColor = readMoreColor,
            enableEllipsis = enableEllipsis,
            onOverflowClick = onOverflowClick,
            onEllipsisClick = onReadMore,
            suffixStyle = readMoreStyle,
            textMeasurer = textMeasurer,
            overflowText = readLessSuffix,
        )
    }
}

// Cuts the text at endIndex, drops trailing whitespace, then appends " ..." and the styled suffix.
fun ellipsize(
    text: AnnotatedString,
    suffixStyle: SpanStyle,
    suffix: AnnotatedString,
    endIndex: Int
): AnnotatedString {
    var end = endIndex
    // Steps back over whitespace. For "foo bar" cut at 4, end drops to 3, giving "foo ..." plus
    // the suffix. endIndex 0 leaves only " ..." and the suffix.
    while (end > 0 && text.text[end - 1].isWhitespace()) {
        end--
    }
    return buildAnnotatedString {
        append(text.subSequence(0, end))
        append(" ...")
        withStyle(suffixStyle) {
            append(suffix)
        }
    }
}
