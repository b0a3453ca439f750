/*
 * Wraps a ComposableLambda as a three-argument function for one of two caller scopes, chosen by
 * variant. Both paths cast the arguments, so a wrong argument type throws ClassCastException.
 */
package wallpaper

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

class OverlayContentLambda(val variant: Int, val content: ComposableLambda) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (variant) {
            0 -> {
                // The scope and Int casts only check the argument types. Content always runs with
                // the fixed flag value 6, whatever the incoming Int is.
                p1 as AnimatedVisibilityScope
                p3 as Int
                content.invoke(p2 as Composer, 6)
            }
            else -> {
                p1 as LazyItemScope
                val mask = p3 as Int
                val composer = p2 as Composer
                // For mask 17, mask and 0x11 is 17, so the first argument is true. For mask 16 it
                // is false and the second is 0. Content is skipped only when shouldExecute returns
                // false.
                if (composer.shouldExecute((mask and 0x11) != 16, mask and 1)) {
                    content.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
