/*
 * Adapts a stored composable lambda to a four-argument callback. The Composer and its changed
 * flags arrive as the third and fourth arguments, and the first two are ignored. The content is
 * either invoked with changed flags 0 or its group is skipped.
 */
package app.product

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import functions.AnimatedPaymentContent

class DorreTroController(@JvmField val kind: Int, @JvmField val content: ComposableLambda) :
    AnimatedPaymentContent {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val composer = p3 as Composer
        val flags = p4 as Int
        when (kind) {
            0 -> {
                // The group may be skipped only when the masked flags equal 128 and bit 0 is
                // clear. For example, flags 128 allow skipping, while flags 129 force the content
                // to run.
                if (composer.shouldExecute((flags and 0x81) != 128, flags and 1)) {
                    content.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((flags and 0x81) != 128, flags and 1)) {
                    content.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // The result is always Unit, so callers cannot tell whether the content ran or was
        // skipped.
        return Unit
    }
}
