/*
 * Turns a grammar element tree into a regex string by recursion and tracks how many capturing
 * groups each fragment adds. Literals are escaped, while digits and character ranges add no
 * groups. Groups join their parts, with | between alternatives, and repeats wrap their part in a
 * non-capturing one-or-more.
 */
package text.regex

import grammar.AlternativesElement
import grammar.CharRangeElement
import grammar.DigitElement
import grammar.GrammarElement
import grammar.GroupElement
import grammar.LiteralElement
import grammar.RepeatElement

object RegexCompiler {

    fun buildRegex(element: GrammarElement, groupBase: Int, capturing: Boolean): RegexPart {

        when (element) {

            is LiteralElement -> {
                val escaped = Regex.escape(element.value)
                return RegexPart(escaped, 0)
            }

            is DigitElement -> {
                return RegexPart("\\d", 0)
            }

            is GroupElement -> {
                val builder = StringBuilder()
                // groupBase counts the groups before this one. A capturing group takes the next
                // number, and each child is built as capturing, so later siblings are numbered
                // after nested groups.
                var currentGroup = if (capturing) groupBase + 1 else groupBase
                element.elements().forEachIndexed { i, sub ->
                    val interim = buildRegex(sub, currentGroup, true)
                    if (i != 0 && element is AlternativesElement) builder.append("|")
                    builder.append(interim.pattern)
                    currentGroup += interim.groupCount
                }

                val totalGroups = currentGroup - groupBase
                return RegexPart(
                    builder.toString(),
                    if (capturing) totalGroups - 1 else totalGroups,
                    capturing,
                )
            }

            is RepeatElement -> {
                when (element) {
                    is RepeatElement -> {
                        // The repeated part keeps its group count, since the non-capturing wrapper
                        // adds none.
                        val maxGroupCount = buildRegex(element.element, groupBase, true)
                        return RegexPart(
                            groupCount = maxGroupCount.groupCount,
                            pattern = "(?:${maxGroupCount.pattern})+",
                        )
                    }

                    else -> error("Unsupported simple grammar element: $element")
                }
            }

            is CharRangeElement -> {
                return RegexPart("[${element.from}-${element.to}]", 0)
            }

            else -> error("Unsupported grammar element: $element")
        }
    }
}
