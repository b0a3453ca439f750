package textinput

import androidx.compose.ui.text.input.OffsetMapping

/**
 * Cursor mapping for a field that draws [prefixLength] characters before its [textLength]
 * characters of real text (puja.form.PrefixTextTransform): every offset moves by the prefix, and
 * an offset inside the drawn prefix maps back to the start of the real text. [kind] is the
 * selector the transform passes (6, the prefix mapping); there is no other kind.
 */
class PrefixOffsetMapping(
    private val prefixLength: Int,
    private val textLength: Int,
    private val kind: Int,
) : OffsetMapping {
    override fun originalToTransformed(offset: Int): Int =
        offset.coerceIn(0, textLength) + prefixLength

    override fun transformedToOriginal(offset: Int): Int =
        (offset - prefixLength).coerceIn(0, textLength)
}
