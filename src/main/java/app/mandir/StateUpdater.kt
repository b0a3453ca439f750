/*
 * Function object whose caseIndex picks what happens to the value it receives: most branches store
 * it in state after a cast, while others store a fixed value, log a Rive error, hand it to
 * updateToolFlag or updateActiveToolFlag, rotate a graphics layer, or pass it to a Float function
 * held in state. Every branch returns Unit except case 27, which returns the called function's
 * result as a Float.
 */
package app.mandir

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope

class StateUpdater(
    private val state: MutableState<Any?>,
    private val caseIndex: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val v = p1
        when (caseIndex) {
            0 -> {
                state.value = v
            }
            1 -> {
                // A value of the wrong type fails the cast and throws before state is changed.
                state.value = v as Map<*, *>
            }
            2 -> {
                // Cases 2, 12 and 17 pass the nullable Boolean to a helper instead of assigning it
                // directly.
                updateToolFlag(state, v as Boolean?)
            }
            3 -> {
                state.value = v as String?
            }
            4 -> {
                state.value = v
            }
            5 -> {
                state.value = v as Int
            }
            6 -> {
                Logger.e(
                    "MandirScreen",
                    "Music Rive animation error: ${(v as Exception).message}"
                )
                // After logging, true is stored whatever the exception was; case 7 does the same
                // for the aarti flower animation.
                state.value = true
            }
            7 -> {
                Logger.e(
                    "MandirScreen",
                    "Aarti flower Rive animation error: ${(v as Exception).message}"
                )
                state.value = true
            }
            8 -> {
                state.value = false
            }
            9 -> {
                state.value = v as String
            }
            10 -> {
                state.value = v as Map<*, *>
            }
            11 -> {
                state.value = v as Set<*>
            }
            12 -> {
                updateActiveToolFlag(state, v as Boolean?)
            }
            13 -> {
                state.value = v as String?
            }
            14 -> {
                state.value = v
            }
            15 -> {
                state.value = v
            }
            16 -> {
                state.value = v as Map<*, *>
            }
            17 -> {
                updateActiveToolFlag(state, v as Boolean?)
            }
            18 -> {
                state.value = v as String?
            }
            19 -> {
                state.value = v
            }
            20 -> {
                // Accepts digits only, at most four of them
                val text = v as String
                // isDigit also accepts non-ASCII digits, and an empty string passes both checks,
                // so "123" is stored while "12345" and "12a" leave state unchanged.
                if (text.all { it.isDigit() } && text.length <= 4) {
                    state.value = text
                }
            }
            21 -> {
                state.value = v as Set<*>
            }
            22 -> {
                state.value = v as Boolean
            }
            23 -> {
                state.value = true
            }
            // State is only read here: true gives a 90-degree layer rotation and false gives -90.
            24 -> {
                state.value = true
            }
            25 -> {
                (v as GraphicsLayerScope).rotationZ =
                    if (state.value as Boolean) 90f
                    else -90f
            }
            // Here state holds a Float callback; the value is passed to it and nothing is stored.
            26 -> {
                (state.value as (Float) -> Unit)(v as Float)
            }
            27 -> {
                // The callback's result must be a Number, and it is returned as a Float instead of
                // Unit.
                return ((state.value as (Float) -> Any?)(v as Float) as Number).toFloat()
            }
            28 -> {
                state.value = v
            }
            else -> {
                // v must be a kc.h; state gets its b.c when v is also a kc.g, and null otherwise.
                val imageState = v as kc.h
                state.value = (imageState as? kc.g)?.b?.c
            }
        }
        // Every branch except case 27 reaches this line, so callers get Unit.
        return Unit
    }
}
