/*
 * Shows a fixed prefix in front of a field's value without changing the stored text, and
 * PrefixOffsetMapping translates cursor positions between the two.
 */
package puja.form

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import textinput.PrefixOffsetMapping

class PrefixTextTransform(private val prefix: String) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        // Check if already starts with prefix (case-insensitive)
        if (text.text.isNotEmpty() && !text.text.startsWith(prefix.trim(), ignoreCase = true)) {
            // For prefix "ab " and text "x" the display is "ab x"; text "AB1" already matches the
            // trimmed prefix and stays as typed.
            return TransformedText(
                AnnotatedString(prefix + text.text),
                PrefixOffsetMapping(prefix.length, text.text.length, 6)
            )
        }

        // Empty text also ends here, so an empty field shows no prefix.
        return TransformedText(text, OffsetMapping.Identity)
    }
}
