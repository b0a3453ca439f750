/*
 * Composable lambda that casts its five arguments, records a two-bit state per argument in dirty,
 * and passes state, handler and modifier to ColorInterpolator.render unless U returns false.
 */
package ui.lambda

import app.composable.Handler2
import app.markdown.MarkdownState
import app.render.ColorInterpolator
import androidx.compose.ui.Modifier as r_2
import j80.n_2
import app.compose4.s_2

object ModifierContentLambda : n_2 {
    override fun invoke(state: Any, components: Any, modifier: Any, composer: Any, changed: Any): Any {
        val markdownState = state as MarkdownState
        val handler = components as Handler2
        val contentModifier = modifier as r_2
        val composerImpl = composer as s_2
        val flags = (changed as Number).toInt()
        // Mark each argument as changed or unchanged unless the caller already did.
        var dirty = if ((flags and 6) == 0) {
            (if (composerImpl.g(markdownState)) 4 else 2) or flags
        } else {
            flags
        }
        // Bits 4–5 track the handler and bits 7–8 the modifier; the higher bit is set when g
        // returns true.
        if ((flags and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.g(handler)) 32 else 16)
        }
        if ((flags and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.g(contentModifier)) 256 else 128)
        }
        // Example: changed=1024 with g false for all three arguments gives
        // dirty=1024|2|16|128=1170, so the masked value equals 1170 and U gets false.
        if (composerImpl.U(dirty and 1, (dirty and 0x493) != 1170)) {
            // The 0x3fe mask keeps bits 1–9, dropping bit 0 and every higher bit before the flags
            // are passed on.
            ColorInterpolator.render(markdownState, handler, contentModifier, composerImpl, dirty and 0x3fe)
        } else {
            composerImpl.X()
        }
        return Unit
    }
}
