/*
 * Builds BoxWithConstraints content that measures text at the box's maximum width. When the text
 * overflows maxLines, it either cuts the text to the longest prefix that still fits with
 * overflowText appended, or shows it whole followed by " ..." and suffix. The measurement is
 * remembered per text, width, style and line settings. The text, click action and line limit that
 * are shown depend on three things: whether the text overflows, enableEllipsis, and whether
 * onEllipsisClick is set.
 */
package app.reels.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Constraints
import app.components.debouncedClickable

/**
 * Content for a BoxWithConstraints that shortens [text] to fit [maxLines] at the available width
 * and switches between the shortened and the full text.
 */
fun EllipsizedTextContent(
    text: AnnotatedString,
    overflowText: AnnotatedString,
    textStyle: TextStyle,
    maxLines: Int,
    lineHeight: Long,
    enableEllipsis: Boolean,
    onEllipsisClick: (() -> Unit)?,
    onOverflowClick: (() -> Unit)?,
    measureStyle: SpanStyle,
    textMeasurer: TextMeasurer,
    suffix: AnnotatedString
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val availableWidth = constraints.maxWidth

    val processedContent = remember(text, overflowText, availableWidth, textStyle, maxLines, lineHeight) {
        val measureConstraints = Constraints(maxWidth = availableWidth)
        // The result is null when the full text fits, and the code below then shows the text as
        // is, with no truncation and no click handler.
        if (!textMeasurer.measure(text, textStyle, maxLines = maxLines, constraints = measureConstraints).hasVisualOverflow) {
            null
        } else {
            // Binary search for the longest prefix that still fits together with the overflow text
            var low = 0
            var high = text.text.length
            while (low < high) {
                // Taking the upper midpoint keeps the loop moving when low = mid is taken. For
                // example, low 4 and high 5 give mid 5 rather than 4, so the range always shrinks.
                // low ends as the largest length that fits, or 0 if none does.
                val mid = (low + high + 1) / 2
                if (!textMeasurer.measure(
                        buildTruncatedText(text, measureStyle, overflowText, mid),
                        textStyle,
                        maxLines = maxLines,
                        constraints = measureConstraints
                    ).hasVisualOverflow
                ) {
                    low = mid
                } else {
                    high = mid - 1
                }
            }
            buildTruncatedText(text, measureStyle, overflowText, low)
        }
    }

    val isExpandable = enableEllipsis && processedContent != null && onEllipsisClick != null

    val displayText = when {
        processedContent == null -> text
        // The expandable case shows the whole text rather than the truncated prefix, with no line
        // limit, followed by " ..." and suffix in measureStyle.
        isExpandable -> buildAnnotatedString {
            append(text)
            append(" ...")
            withStyle(measureStyle) {
                append(suffix)
            }
        }
        // The truncated prefix is shown only in this case; lines is then maxLines and the click
        // goes to onOverflowClick.
        !enableEllipsis -> processedContent
        else -> text
    }

    val onClick = when {
        processedContent == null -> null
        isExpandable -> onEllipsisClick
        !enableEllipsis -> onOverflowClick
        else -> null
    }

    val lines = if (!enableEllipsis && processedContent != null) maxLines else Int.MAX_VALUE

    val modifier = if (onClick != null) {
        Modifier.debouncedClickable(onClick = onClick)
    } else {
        Modifier
    }

    BasicText(
        displayText,
        modifier,
        textStyle,
        overflow = TextOverflow.Visible,
        maxLines = lines
    )
}

/** The first [length] characters of [text] followed by [overflowText] in [style]. */
private fun buildTruncatedText(text: AnnotatedString, style: SpanStyle, overflowText: AnnotatedString, length: Int): AnnotatedString =
    buildAnnotatedString {
        // subSequence keeps the spans inside the prefix. The search keeps length within
        // 0..text.length.
        append(text.subSequence(0, length))
        withStyle(style) { append(overflowText) }
    }
