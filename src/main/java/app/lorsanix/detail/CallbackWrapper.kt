/*
 * Most kinds call the callback and return Unit. Kinds 12 to 14 and 28 return true, and kind 15
 * returns the callback's number as a float clamped to 0..1 (1.4 becomes 1.0, -0.2 becomes 0.0).
 * Kinds 10 and 11 pass the callback to CoreUtils instead of calling it here, and any unlisted kind
 * reads a File.
 */
package app.lorsanix.detail

import com.moengage.core.internal.utils.CoreUtils
import java.io.File

// Wraps a callback; [kind] decides what the wrapper returns after calling it.
class CallbackWrapper(val kind: Int, val callback: kotlin.jvm.functions.Function0<*>?) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> { callback!!.invoke(); Unit }
        1 -> { callback!!.invoke(); Unit }
        2 -> { callback!!.invoke(); Unit }
        3 -> { callback!!.invoke(); Unit }
        4 -> { callback!!.invoke(); Unit }
        // The only kind that accepts a null callback; every other kind throws NullPointerException
        // on null.
        5 -> { callback?.invoke(); Unit }
        6 -> { callback!!.invoke(); Unit }
        7 -> { callback!!.invoke(); Unit }
        8 -> { callback!!.invoke(); Unit }
        9 -> { callback!!.invoke(); Unit }
        10 -> CoreUtils.l(callback!!)
        11 -> CoreUtils.A(callback!!)
        12 -> { callback!!.invoke(); true }
        13 -> { callback!!.invoke(); true }
        14 -> { callback!!.invoke(); true }
        // Progress value clamped to 0..1
        15 -> (callback!!.invoke() as Number).toFloat().coerceIn(0f, 1f)
        16 -> { callback!!.invoke(); Unit }
        17 -> { callback!!.invoke(); Unit }
        18 -> { callback!!.invoke(); Unit }
        19 -> { callback!!.invoke(); Unit }
        20 -> { callback!!.invoke(); Unit }
        21 -> { callback!!.invoke(); Unit }
        22 -> { callback!!.invoke(); Unit }
        23 -> { callback!!.invoke(); Unit }
        24 -> { callback!!.invoke(); Unit }
        25 -> { callback!!.invoke(); Unit }
        26 -> { callback!!.invoke(); Unit }
        27 -> { callback!!.invoke(); Unit }
        28 -> { callback!!.invoke(); true }
        else -> {
            val file = callback!!.invoke() as File
            // A name such as settings.preferences_pb passes; one with another extension or no dot
            // fails, and check throws IllegalStateException.
            check(file.name.substringAfterLast('.', "") == "preferences_pb") {
                "File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb"
            }
            file.absoluteFile
        }
    }
}
