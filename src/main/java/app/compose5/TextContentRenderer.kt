/*
 * Adapts CodeBlocks.render to the five-argument n_2 invoke. invoke casts its arguments to code,
 * nullable language, style, composer and changed flags, and folds them into a dirty mask. It then
 * calls either CodeBlocks.render or X, and always returns Unit.
 */
package app.compose5

import codeblock.CodeBlocks
import j80.n_2
import androidx.compose.runtime.Composer as o_2
import app.compose4.s_2
import r4.t0_2

class TextContentRenderer(
    private val kind: Int
) : n_2 {

    companion object {
        /**
         * kind 0 takes the first branch; every other value, Alternate's 1 included, takes the else
         * branch.
         */
        @JvmField
        val Base = TextContentRenderer(0)

        @JvmField
        val Alternate = TextContentRenderer(1)
    }

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?): Any {
        when (kind) {
            0 -> {
                // Each cast throws ClassCastException on a wrong type; only language may be null,
                // and arg5 may be any Number.
                val code = arg1 as String
                val language = arg2 as String?
                val style = arg3 as t0_2
                val composer = arg4 as o_2
                val changed = (arg5 as Number).toInt()
                var dirty = if (changed and 6 == 0) {
                    (if ((composer as s_2).g(code)) 4 else 2) or changed
                } else {
                    changed
                }
                if (changed and 0x30 == 0) {
                    dirty = dirty or (if ((composer as s_2).g(language)) 32 else 16)
                }
                if (changed and 0x180 == 0) {
                    dirty = dirty or (if ((composer as s_2).g(style)) 256 else 128)
                }
                val impl = composer as s_2
                // 0x493 also tests bit 10, which only changed can set: with changed = 0 and g
                // false for all three, dirty is 146, still 146 after masking and not 1170, so U
                // gets true.
                if (impl.U(dirty and 1, dirty and 0x493 != 1170)) {
                    // 0x3fe passes the three parameter slots (bits 1–9) and drops bit 0.
                    CodeBlocks.render(code, language, style, impl, dirty and 0x3fe)
                } else {
                    impl.X()
                }
            }
            else -> {
                val code = arg1 as String
                val language = arg2 as String?
                val style = arg3 as t0_2
                val composer = arg4 as o_2
                val changed = (arg5 as Number).toInt()
                var dirty = if (changed and 6 == 0) {
                    (if ((composer as s_2).g(code)) 4 else 2) or changed
                } else {
                    changed
                }
                if (changed and 0x30 == 0) {
                    dirty = dirty or (if ((composer as s_2).g(language)) 32 else 16)
                }
                if (changed and 0x180 == 0) {
                    dirty = dirty or (if ((composer as s_2).g(style)) 256 else 128)
                }
                val impl = composer as s_2
                if (impl.U(dirty and 1, dirty and 0x493 != 1170)) {
                    CodeBlocks.render(code, language, style, impl, dirty and 0x3fe)
                } else {
                    impl.X()
                }
            }
        }
        return Unit
    }
}
