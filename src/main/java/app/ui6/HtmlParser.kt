/*
 * Turns a small subset of HTML into a Compose AnnotatedString. Text between tags is unescaped and
 * appended. b and strong push a Black font weight, i and em push italics, font pushes the colour
 * from its color attribute, and br appends a newline. Each pushed style also goes onto tagStack,
 * so the builder is popped exactly once per stack entry removed, which keeps the two in step. Any
 * other tag is dropped, along with its brackets.
 */
package app.ui6

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

object HtmlParser {

    val colorRegex =
        Regex("""color\s*=\s*["']([^"']+)["']""", RegexOption.IGNORE_CASE)

    val entities = listOf(
        "&lt;" to "<",
        "&gt;" to ">",
        "&quot;" to "\"",
        "&apos;" to "'",
        "&#39;" to "'",
        "&nbsp;" to "\u00A0",
        "&amp;" to "&"
    )

    fun unescapeEntities(text: String): String {
        // Text with no '&' cannot hold an entity and is returned unchanged.
        if ('&' !in text) return text
        var result = text
        for ((entity, char) in entities) {
            // &amp; is replaced last, so "&amp;lt;" becomes "&lt;" and is not unescaped again.
            result = result.replace(entity, char)
        }
        return result
    }

    /**
     * Example: "#FF0000" becomes "FFFF0000", which is opaque red; 8 hex digits are read as ARGB.
     * Any other length, or characters that are not hex, give null.
     */
    fun parseColor(value: String): Color? {
        val hex = value.removePrefix("#")

        return try {
            when (hex.length) {
                6 -> Color(("FF" + hex).toLong(16))
                8 -> Color(hex.toLong(16))
                else -> null
            }
        } catch (e: NumberFormatException) {
            null
        }
    }

    fun parseHtml(html: String): AnnotatedString {
        val defaultColor = Color.Unspecified

        val builder = AnnotatedString.Builder().apply {
            if (defaultColor != Color.Unspecified) {
                pushStyle(SpanStyle(color = defaultColor))
            }
        }

        // Stack of open tags, used to pop styles on matching close tags
        val tagStack = mutableListOf<String>()
        var i = 0

        fun addText(raw: String) {
            if (raw.isNotEmpty()) builder.append(unescapeEntities(raw))
        }

        while (i < html.length) {
            val tagStart = html.indexOf('<', i)

            if (tagStart < 0) {
                addText(html.substring(i))
                break
            }

            if (tagStart > i) {
                addText(html.substring(i, tagStart))
            }

            // A '<' with no later '>' turns the rest of the input into literal text, so "a < b"
            // appends "< b".
            val tagEnd = html.indexOf('>', tagStart)
            if (tagEnd < 0) {
                addText(html.substring(tagStart))
                break
            }

            var tagBody = html.substring(tagStart + 1, tagEnd).trim()
            i = tagEnd + 1

            val isClosing = tagBody.startsWith("/")
            if (isClosing) {
                // "</ B >" gives "b", so close tags match open tags case-insensitively.
                val closeTag = tagBody.substring(1).trim().lowercase()

                // Pop until we find the matching open tag
                while (closeTag in tagStack) {
                    // A close tag pops every style above its match; a close tag that was never
                    // opened is ignored.
                    val popped = tagStack.removeLast()
                    builder.pop()
                    if (popped == closeTag) break
                }
                continue
            }

            // "<br/>" is reduced to "br" before the tag name is read.
            val isSelfClosing = tagBody.endsWith("/")
            if (isSelfClosing) {
                tagBody = tagBody.dropLast(1).trim()
            }

            // The name ends at the first whitespace, so "font color='red'" gives "font".
            val tagName = tagBody
                .takeWhile { !it.isWhitespace() }
                .lowercase()

            when (tagName) {
                "br" -> builder.append("\n")

                "b", "strong" -> {
                    // FontWeight.Black is the heaviest weight that FontWeight defines.
                    builder.pushStyle(SpanStyle(fontWeight = FontWeight.Black))
                    tagStack.add(tagName)
                }

                "i", "em" -> {
                    builder.pushStyle(SpanStyle(fontStyle = FontStyle.Italic))
                    tagStack.add(tagName)
                }

                "font" -> {
                    // A missing or unparseable colour, such as the 3-digit "#f00", falls back to
                    // Color.Unspecified. That style is still pushed, so the matching close tag has
                    // an entry to pop.
                    val color = colorRegex
                        .find(tagBody)
                        ?.groupValues
                        ?.get(1)
                        ?.let(HtmlParser::parseColor)
                        ?: defaultColor

                    builder.pushStyle(SpanStyle(color = color))
                    tagStack.add(tagName)
                }
            }
        }

        // Close any unclosed tags
        while (tagStack.isNotEmpty()) {
            tagStack.removeLast()
            builder.pop()
        }

        if (defaultColor != Color.Unspecified) {
            builder.pop()
        }

        return builder.toAnnotatedString()
    }
}
