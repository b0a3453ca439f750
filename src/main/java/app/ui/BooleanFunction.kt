/*
 * Tells whether a ScreenContent's text equals the input text of the TextLayout held in its
 * layoutState.
 */
package app.ui

import text.TextLayout

class BooleanFunction(
    val owner: ScreenContent?,
    val kind: Int,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return when (kind) {
            // Kinds 0 and 1 give false for a null owner, otherwise they run the kind 2 check.
            0, 1 -> if (owner != null) BooleanFunction(owner, 2).invoke() else false
            else -> {
                val o = owner!!
                val current = o.text
                val layout = o.layoutState.value as TextLayout?
                val input = layout?.input
                val layoutText = input?.text
                current == layoutText
            }
        }
    }
}
