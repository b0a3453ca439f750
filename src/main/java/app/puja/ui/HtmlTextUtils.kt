/*
 * Renders text either as plain styled text or, when it looks like markup, as parsed html.
 * renderStyledText chooses the path with a quick character check followed by a regex match. Both
 * paths end in styledText with the same tagged modifier. On the html path, the text is parsed with
 * the color and styled through parseHtmlCached, and the parsed span styles are then laid back on
 * top.
 */
package app.puja.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import html.parseHtml
import richtext.parseHtmlCached
import richtext.styledText
import theme.PujaTheme
import ui.typography.Typography

/**
 * Needs a letter, '/' or '!' right after '<', so "<b>" and "</p>" match but "5 < 6" does not.
 */
val tagPattern = Regex("<[a-zA-Z/!][^>]*>")
/**
 * Matches numeric, hex or named entities of 2 to 10 letters, e.g. "&amp;" or "&#169;".
 */
val entityPattern = Regex("&(#\\d+|#x[0-9a-fA-F]+|[a-zA-Z]{2,10});")

@Composable
fun renderHtmlText(
    text: String,
    style: (Typography) -> TextStyle,
    modifier: Modifier,
    color: Color,
    textAlign: TextAlign?,
    overflow: TextOverflow,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
) {
    // Parsing is redone only when the text or the color changes.
    val decodedHtml = remember(text, color) { parseHtml(color, text) }
    val annotatedText = parseHtmlCached(decodedHtml.text, style)
    // Re-apply the span styles of the parsed html on top of the styled text.
    val styledHtml = remember(decodedHtml, annotatedText) {
        buildAnnotatedString {
            append(annotatedText)
            // Each span keeps its start and end offsets from decodedHtml and is applied over the
            // characters of annotatedText.
            decodedHtml.spanStyles.forEach { addStyle(it.item, it.start, it.end) }
        }
    }
    styledText(
        html = styledHtml,
        style = style,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = null,
    )
}

@Composable
fun renderStyledText(
    text: String? = null,
    html: AnnotatedString? = null,
    style: (Typography) -> TextStyle,
    modifier: Modifier = Modifier,
    testTag: String? = null,
    color: Color = PujaTheme.colors.textPrimary,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
) {
    val htmlText = remember(text, html) {
        // Only plain text with no explicit html is checked, and the cheap contains calls skip the
        // regex when there is no '<' or '&'. For example, "Tom &amp; Jerry" takes the html path,
        // while "A & B" does not.
        if (text != null && html == null &&
            (text.contains('<') && tagPattern.containsMatchIn(text) ||
                text.contains('&') && entityPattern.containsMatchIn(text))
        ) {
            text
        } else {
            null
        }
    }
    // Both paths share this default tag when none is given.
    val tag = testTag ?: "puja_common_text"

    if (htmlText != null) {
        renderHtmlText(
            text = htmlText,
            style = style,
            modifier = modifier.testTag(tag),
            color = color,
            textAlign = textAlign,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
        )
    } else {
        // Here text may be null when only html is passed, and html given by the caller always
        // comes this way.
        styledText(
            text = text,
            html = html,
            style = style,
            modifier = modifier.testTag(tag),
            color = color,
            textAlign = textAlign,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
            onTextLayout = null,
        )
    }
}
