package app.ui6

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * Lightweight HTML-to-AnnotatedString converter.
 *
 * Handles these HTML tags:
 *   <strong>, <b>, <i>, <em>, <u>, <ins>, <strike>, <s>, <del>,
 *   <p>, <div>, <ol>, <ul>, <li>, <h1>-<h6>, <br>, <font color="...">
 *
 * Other tags are dropped while their text is kept.
 */
internal object HtmlText {

    // Pre-compiled regexes shared by all parseHtml calls
    private val commentRegex = Regex("<!--.*?-->", RegexOption.DOT_MATCHES_ALL)
    /**
     * Group 1 is the optional slash, group 2 the tag name, group 3 the raw attribute text up to
     * the closing bracket.
     */
    private val tagRegex = Regex("<(/?)(\\w+)([^>]*)>")
    private val colorRegex = Regex("color\\s*=\\s*[\"']([^\"']+)[\"']", RegexOption.IGNORE_CASE)

    /** Map common HTML entities to their Unicode characters. */
    private val entityMap = mapOf(
        "&amp;" to "&",
        "&lt;" to "<",
        "&gt;" to ">",
        "&quot;" to "\"",
        "&apos;" to "'",
        "&#39;" to "'",
        "&#160;" to "\u00A0",   // non-breaking space
        "&#8203;" to "",        // zero-width space — skip
        "&nbsp;" to " ",
        "&rsquo;" to "\u2019",
        "&lsquo;" to "\u2018",
        "&rdquo;" to "\u201D",
        "&ldquo;" to "\u201C",
        "&ndash;" to "\u2013",
        "&mdash;" to "\u2014",
        "&hellip;" to "\u2026",
        "&bull;" to "\u2022",
        "&rupee;" to "\u20B9",
        "&times;" to "\u00D7",
        "&copy;" to "\u00A9",
        "&reg;" to "\u00AE",
        "&trade;" to "\u2122",
    )

    /** Regex to match named entities (&amp;), numeric entities (&#160;), and hex entities (&#x20;). */
    private val entityRegex = Regex("&\\w+;|&#\\d+;|&#x[0-9a-fA-F]+;")

    /** Decode HTML entities in plain text. Skips the regex when the text contains no '&'. */
    private fun decodeEntities(s: String): String {
        // Returns the same instance, so plain text never allocates through the regex.
        if ('&' !in s) return s  // fast path: no entities to decode
        return entityRegex.replace(s) { match ->
            val entity = match.value
            entityMap[entity] ?: when {
                entity.startsWith("&#x") -> {
                    // Hex entity: &#x20; &#xA0; etc.
                    val hex = entity.substring(3, entity.length - 1)
                    // Code points above the Basic Multilingual Plane become a surrogate pair;
                    // invalid code points keep the entity text.
                    hex.toIntOrNull(16)?.takeIf { Character.isValidCodePoint(it) }?.let { String(Character.toChars(it)) } ?: entity
                }
                entity.startsWith("&#") -> {
                    // Numeric entity: &#160; &#8203;
                    val num = entity.substring(2, entity.length - 1)
                    // Same as the hex branch; a value too large for Int fails toIntOrNull and the
                    // entity text is kept unchanged.
                    num.toIntOrNull()?.takeIf { Character.isValidCodePoint(it) }?.let { String(Character.toChars(it)) } ?: entity
                }
                else -> entity  // unknown named entity — leave as-is
            }
        }
    }

    /**
     * Parse an HTML string into a styled [AnnotatedString].
     *
     * @param baseColor fallback text color for <font> without a usable color attribute
     * @param html raw HTML fragment
     * @return the styled text
     */
    fun parseHtml(baseColor: Color, html: String): AnnotatedString {
        // Fast path: if no HTML tags, skip regex parsing entirely (decode entities only)
        if ('<' !in html) return AnnotatedString(decodeEntities(html))

        // Strip HTML comments (including newlines) before tag processing
        val stripped = commentRegex.replace(html, "")
        val builder = AnnotatedString.Builder()
        val styleStack = mutableListOf<SpanStyle>()
        var lastChar = '\n'  // last character written, '\n' while nothing has been written
        val appendRaw: (String) -> Unit = { s ->
            builder.append(s)
            if (s.isNotEmpty()) lastChar = s.last()
        }
        var lastIndex = 0
        // Set by closing blocks and lists, cleared once a newline is written, so trailing blocks
        // add no blank lines.
        var needsBreak = false  // deferred break: emitted only when followed by text

        fun push(style: SpanStyle) {
            builder.pushStyle(style)
            styleStack.add(style)
        }

        // Stray closing tags with nothing open are ignored instead of underflowing the builder's
        // style stack.
        fun pop() {
            if (styleStack.isNotEmpty()) {
                styleStack.removeLast()
                builder.pop()
            }
        }

        /** Push or pop a symmetric style. open=true pushes, open=false pops. */
        fun toggle(style: SpanStyle, open: Boolean) {
            if (open) push(style) else pop()
        }

        for (match in tagRegex.findAll(stripped)) {
            // Text before this tag
            val beforeTag = stripped.substring(lastIndex, match.range.first)
            if (beforeTag.isNotEmpty()) {
                // Source line breaks act as spaces; only tags produce newlines in the output.
                val cleaned = beforeTag.replace('\n', ' ').replace('\r', ' ')
                if (cleaned.isNotBlank()) {
                    if (needsBreak && builder.length > 0) { appendRaw("\n"); needsBreak = false }
                    // Leading spaces are dropped only at the start of a line or after a space, so
                    // spaces between an inline tag and its neighbouring words are kept. Trimming
                    // comes before decoding, so spaces written as entities (&nbsp;) stay.
                    val piece = if (lastChar == '\n' || lastChar == ' ') cleaned.trimStart() else cleaned
                    appendRaw(decodeEntities(piece))
                }
            }
            // Points just past this tag, so the next slice starts at the text that follows it.
            lastIndex = match.range.last + 1

            val isClosing = match.groupValues[1] == "/"
            val tag = match.groupValues[2].lowercase()
            val attrs = match.groupValues[3]

            when (tag) {
                "strong", "b" -> toggle(SpanStyle(fontWeight = FontWeight.Bold), !isClosing)
                "em", "i" -> toggle(SpanStyle(fontStyle = FontStyle.Italic), !isClosing)
                "u", "ins" -> toggle(SpanStyle(textDecoration = TextDecoration.Underline), !isClosing)
                "s", "del", "strike" -> toggle(SpanStyle(textDecoration = TextDecoration.LineThrough), !isClosing)

                "br" -> {
                    // An explicit break always emits, even at the start, and replaces any pending
                    // deferred break.
                    appendRaw("\n")
                    needsBreak = false
                }

                "p", "div" -> {
                    // Defer: only emit break if content follows and we're not at start
                    if (isClosing || builder.length > 0) needsBreak = true
                }

                "li" -> if (!isClosing) {
                    // Each item after the first starts on its own line; the bullet goes in before
                    // the item text.
                    if (builder.length > 0) { appendRaw("\n"); needsBreak = false }
                    appendRaw("• ")
                }

                "ol" -> if (isClosing && builder.length > 0) needsBreak = true
                "ul" -> if (isClosing && builder.length > 0) needsBreak = true

                "h1", "h2", "h3", "h4", "h5", "h6" -> if (!isClosing) {
                    if (builder.length > 0) { appendRaw("\n"); needsBreak = false }
                    push(SpanStyle(fontWeight = FontWeight.Bold))
                } else {
                    // Pops whatever style is on top, which is the heading's bold only when tags
                    // are properly nested.
                    if (styleStack.isNotEmpty()) { pop(); needsBreak = true }
                }

                "font" -> if (!isClosing) {
                    // Extract color attribute
                    val colorMatch = colorRegex.find(attrs)
                    val color = colorMatch?.let {
                        val hex = it.groupValues[1].removePrefix("#")
                        when (hex.length) {
                            // Six hex digits get an opaque alpha byte prepended, for example
                            // "#336699" becomes 0xFF336699.
                            6 -> "FF$hex".toLongOrNull(16)?.let { v -> Color(v) }
                            // Eight digits are read as ARGB, alpha first.
                            8 -> hex.toLongOrNull(16)?.let { v -> Color(v) }
                            else -> null
                        }
                    }
                    // The style is always pushed, even with no usable color, so the matching
                    // closing tag pops this entry and not an outer one.
                    push(SpanStyle(color = color ?: baseColor))
                } else {
                    pop()
                }
                // Ignore unknown/table/img/span tags
            }
        }

        // Remaining text after last tag
        val remaining = stripped.substring(lastIndex)
        if (remaining.isNotEmpty()) {
            val cleaned = remaining.replace('\n', ' ').replace('\r', ' ')
            if (cleaned.isNotBlank()) {
                // A pending break before the final text still needs existing content, so output
                // never starts with a newline.
                if (needsBreak && builder.length > 0) { appendRaw("\n") }
                val piece = cleaned.trimEnd()
                appendRaw(decodeEntities(if (lastChar == '\n' || lastChar == ' ') piece.trimStart() else piece))
            }
        }

        // Close any unclosed tags
        while (styleStack.isNotEmpty()) {
            // Every pushed style must be popped before toAnnotatedString so its span ends at the
            // end of the text.
            pop()
        }

        val result = builder.toAnnotatedString()
        // Drop trailing newlines and spaces
        val text = result.text
        val trimmed = text.trimEnd('\n', ' ')
        // subSequence keeps the spans that fall inside the kept range, so styling is preserved.
        return if (trimmed.length != text.length) result.subSequence(0, trimmed.length) else result
    }
}
