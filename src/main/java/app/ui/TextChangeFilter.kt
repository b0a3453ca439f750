/*
 * Handles a new text field value in one of two modes. Mode 0 mirrors the value and its text into
 * two states and reports only real text changes. Any other mode strips disallowed characters, caps
 * the length and stores the result with a clamped selection.
 */
package app.ui

import paywall.FormDialogs
import app.input.AnnotatedText
import app.compose4.MutableState2
import app.text.TextRange
import app.text.TextRanges

class TextChangeFilter(
    @JvmField val onChange: Function1<Any?, Unit>,
    @JvmField val valueState: MutableState2,
    @JvmField val textState: MutableState2,
    @JvmField val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val value = p1 as AnnotatedText
        when (mode) {
            0 -> {
                valueState.setValue(value)
                // True when the text is unchanged, so onChange runs only on an actual text edit.
                val changed = textState.getValue() as String? == value.content.text
                val text = value.content
                textState.setValue(text.text)
                if (!changed) onChange(text.text)
                return Unit
            }
            else -> {
                val sel = value.selection
                val input = value.content.text
                val buf = StringBuilder()
                // Keeps letters, digits and characters of the allowed categories.
                for (i in 0 until input.length) {
                    val c = input[i]
                    if (c.isLetter() || c.isDigit() || c.category in FormDialogs.markCategories) buf.append(c)
                }
                val raw = buf.toString()
                // Filtered text longer than 64 characters is dropped, and textState keeps its
                // previous value.
                if (raw.length <= 64) {
                    if (raw.length > 0) {
                        // Here valueState acts as a Boolean latch, so onChange fires once, with
                        // the first non-empty text.
                        if (valueState.getValue() as Boolean) { } else { valueState.setValue(true); onChange(raw) }
                    }
                    TextRanges.initial
                    // The selection packs start in the high 32 bits and end in the low 32, and
                    // each is clamped to the filtered length. For example, a caret at 5 becomes 4
                    // when one character was removed.
                    val newSel = TextRange.of(kotlin.math.min((sel shr 32).toInt(), raw.length), kotlin.math.min((sel and 0xFFFFFFFFL).toInt(), raw.length))
                    textState.setValue(AnnotatedText.copyDefault(value, raw, newSel, 4))
                }
                return Unit
            }
        }
    }
}
