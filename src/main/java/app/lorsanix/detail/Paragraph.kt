/*
 * Renders a paragraph that can collapse to a line limit, followed by a clickable read-more suffix.
 * While collapsed, onTextLayout checks for overflow and shortens the visible prefix of the text
 * until the suffix fits within the limit. buildReadMoreText appends that suffix as a link, and
 * clicking it toggles isExpanded. Once expanded, the full text shows with no suffix and no line
 * limit.
 */
package app.lorsanix.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.sp
import app.components.resolveColor
import app.lanvomex.model.ParagraphBlockPayload
import app.theme.ThemeHolder
import text.AppTextStyles

private val readMoreColor = Color(0xFFE1561F)

@Composable
internal fun ParagraphBlock(
    payload: ParagraphBlockPayload,
    modifier: Modifier,
) {
    // Returns without drawing anything when the paragraph or its text is missing or blank.
    val paragraph = payload.text ?: return
    val rawText = paragraph.text?.takeIf { !it.isBlank() } ?: return

    val baseTextStyle = AppTextStyles.Default.font14Regular.copy(
        color = resolveColor(ThemeHolder.colors.textPrimary, paragraph.fgColor),
        lineHeight = 20.sp,
    )
    val richTextStyle = SpanStyle(
        color = resolveColor(readMoreColor, payload.linkColor),
        fontWeight = FontWeight.SemiBold,
    )
    // A line limit of zero or less, or a blank read-more text, is treated as absent.
    val maxLines = paragraph.readMoreLines?.takeIf { it > 0 }
    val readMore = paragraph.readMoreText?.takeIf { it.isNotBlank() }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .testTag("lorsanix_detail_components_paragraph_block"),
    ) {
        var isExpanded by remember { mutableStateOf(false) }
        // Length of rawText kept while collapsed so the read more link fits within maxLines.
        var visibleEnd by remember(rawText, maxLines, readMore) { mutableStateOf(rawText.length) }
        // The first layout uses the whole text to detect overflow. Trimming applies only while
        // collapsed, after layout has reduced visibleEnd.
        val shownText = if (!isExpanded && visibleEnd < rawText.length) rawText.take(visibleEnd) else rawText

        val annotated = buildReadMoreText(shownText, if (!isExpanded) readMore else null, richTextStyle) {
            isExpanded = !isExpanded
        }

        // Without a line limit nothing overflows, so the suffix stays after the full text until it
        // is tapped.
        BasicText(
            text = annotated,
            style = baseTextStyle,
            maxLines = if (!isExpanded && maxLines != null) maxLines else Int.MAX_VALUE,
            onTextLayout = { layout ->
                if (!isExpanded && readMore != null && layout.hasVisualOverflow) {
                    // The end offset of the last visible line, minus room for the suffix, becomes
                    // the new end. For example, lineEnd 120 with a 9-character suffix gives 111,
                    // and the text is rebuilt and laid out again. minOf only lets the end shrink,
                    // and coerceAtLeast keeps it from going below 0.
                    val lineEnd = layout.getLineEnd(layout.lineCount - 1, visibleEnd = true)
                    visibleEnd = minOf(visibleEnd, (lineEnd - readMore.length).coerceAtLeast(0))
                }
            },
        )
    }
}

/**
 * Returns the text alone when readMore is null. Otherwise it appends readMore as a single link
 * styled with style, tagged "read_more_toggle", whose click runs onClick.
 */
private fun buildReadMoreText(
    text: String,
    readMore: String?,
    style: SpanStyle,
    onClick: () -> Unit,
): AnnotatedString = buildAnnotatedString {
    append(text)
    if (readMore != null) {
        withLink(LinkAnnotation.Clickable("read_more_toggle", TextLinkStyles(style = style), ReadMoreClickListener(onClick))) {
            append(readMore)
        }
    }
}
