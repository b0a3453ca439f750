/*
 * Holds the renderers for each kind of Markdown block in one immutable value: 19 ComposableLambda
 * slots for text, headings, lists, tables and the like, plus one ActionCallback for checkboxes.
 * Its hash and string form are written by hand so that they also count an extra slot that is not a
 * constructor property.
 */
package app.composable

import functions.ActionCallback
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Equality stays the generated one over the 20 constructor properties, so two equal instances
 * always produce equal hashes from the code below.
 */
data class Handler2(
    val text: ComposableLambda,
    val eol: ComposableLambda,
    val codeFence: ComposableLambda,
    val codeBlock: ComposableLambda,
    val heading1: ComposableLambda,
    val heading2: ComposableLambda,
    val heading3: ComposableLambda,
    val heading4: ComposableLambda,
    val heading5: ComposableLambda,
    val heading6: ComposableLambda,
    val setextHeading1: ComposableLambda,
    val setextHeading2: ComposableLambda,
    val blockQuote: ComposableLambda,
    val paragraph: ComposableLambda,
    val orderedList: ComposableLambda,
    val unorderedList: ComposableLambda,
    val image: ComposableLambda,
    val horizontalRule: ComposableLambda,
    val table: ComposableLambda,
    val checkbox: ActionCallback,
) {
    // The custom slot is always null; it still takes part in the hash and the string form.
    override fun hashCode(): Int {
        // Folds each slot's hash in declaration order as result = 31 * result + slotHash; the last
        // multiply adds nothing, so the null slot contributes zero.
        var result = text.hashCode()
        result = 31 * result + eol.hashCode()
        result = 31 * result + codeFence.hashCode()
        result = 31 * result + codeBlock.hashCode()
        result = 31 * result + heading1.hashCode()
        result = 31 * result + heading2.hashCode()
        result = 31 * result + heading3.hashCode()
        result = 31 * result + heading4.hashCode()
        result = 31 * result + heading5.hashCode()
        result = 31 * result + heading6.hashCode()
        result = 31 * result + setextHeading1.hashCode()
        result = 31 * result + setextHeading2.hashCode()
        result = 31 * result + blockQuote.hashCode()
        result = 31 * result + paragraph.hashCode()
        result = 31 * result + orderedList.hashCode()
        result = 31 * result + unorderedList.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + horizontalRule.hashCode()
        result = 31 * result + table.hashCode()
        result = 31 * result + checkbox.hashCode()
        return 31 * result
    }

    /**
     * Log output shows the label DefaultMarkdownComponents rather than Handler2, with every slot
     * in declaration order.
     */
    override fun toString(): String =
        "DefaultMarkdownComponents(text=$text, eol=$eol, codeFence=$codeFence, codeBlock=$codeBlock" +
            ", heading1=$heading1, heading2=$heading2, heading3=$heading3, heading4=$heading4, heading5=$heading5" +
            ", heading6=$heading6, setextHeading1=$setextHeading1, setextHeading2=$setextHeading2, blockQuote=$blockQuote" +
            ", paragraph=$paragraph, orderedList=$orderedList, unorderedList=$unorderedList, image=$image" +
            ", horizontalRule=$horizontalRule, table=$table, checkbox=$checkbox, custom=null)"
}
