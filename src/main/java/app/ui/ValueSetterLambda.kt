/*
 * Wraps one MutableState2 and one callback in a single function type whose invoke branches on
 * kind. Most kinds store the new value and notify the callback, though the order and the stored
 * value differ per kind. Some kinds only notify, or store a derived or cleared value. invoke
 * always returns Unit.
 */
package app.ui

import app.cart.ConfirmDialogs
import app.compose4.MutableState2
import app.geometry.PointerPosition
import app.imageload.ImageLoadState
import app.imageload.ImageRequestState
import app.maths.MathUtils
import app.profile2.ActionRunnable
import app.ralmeto.model.RalmetoTabItem
import app.text.TextHelpers
import app.text.TextLayout
import app.textinput.AnnotatedText
import kotlin.text.CharsKt

class ValueSetterLambda : (Any?) -> Any? {
    @JvmField
    val kind: Int

    /**
     * Written by each kind except 1, which only reads it.
     */
    @JvmField
    val state: MutableState2

    @JvmField
    val callback: Function1<Any?, Any?>

    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                    // State is written before the callback runs, so the callback already sees the
                    // new layout in state.
                    val newLayout = p0 as TextLayout
                    state.value = newLayout
                    callback.invoke(newLayout)
            }

            1 -> {
                    val position = p0 as PointerPosition
                    // Until a layout has been stored, a tap yields no callback.
                    val current = state.value as TextLayout?
                    if (current != null) {
                        callback.invoke(current.paragraphs.offsetForPosition(position.packedValue))
                    }
            }

            2 -> {
                    // State always takes the new load state. The callback fires only for an
                    // ImageRequestState whose bitmap has positive sides, and receives width over
                    // height clamped to between 0.4 and 2.2. For example, 1000x200 gives 5.0,
                    // clamped to 2.2, and 300x600 gives 0.5.
                    val result = p0 as ImageLoadState
                    state.value = result
                    if (result is ImageRequestState) {
                        val image = result.result
                        val w = image.bitmap.width
                        val h = image.bitmap.height
                        if (w > 0 && h > 0) {
                            callback.invoke(MathUtils.clamp(w.toFloat() / h, 0.4F, 2.2F))
                        }
                    }
            }

            3 -> {
                    val tab = p0 as RalmetoTabItem
                    state.value = tab.id
                    callback.invoke(tab)
            }

            4 -> {
                val newValue = p0 as AnnotatedText
                val content = newValue.content
                // start in the high 32 bits, end in the low 32 bits
                val selection = newValue.selection
                val raw = content.text
                val builder = StringBuilder()
                for (i in 0 until raw.length) {
                    val charAt = raw[i]
                    // A character is kept if it is a letter, passes CharsKt.e, or has a CharsKt.d
                    // value in markCategories; all others are dropped.
                    if (Character.isLetter(charAt) || CharsKt.e(charAt) || ConfirmDialogs.markCategories.contains(CharsKt.d(charAt))) {
                        builder.append(charAt)
                    }
                }
                val result = builder.toString()
                // If the filtered text is longer than 64, the edit is dropped: neither the
                // callback nor state changes. Otherwise both ends of the selection are cut to the
                // new length, so a cursor at 7 on a text filtered to 5 characters moves to 5.
                if (result.length <= 64) {
                    callback.invoke(result)
                    state.value = AnnotatedText.copyWith(
                        newValue,
                        result,
                        TextHelpers.packRange(
                            Math.min((selection shr 32).toInt(), result.length),
                            Math.min((selection and 0xffffffffL).toInt(), result.length)
                        ),
                        4
                    )
                }
            }

            5 -> {
                // The callback sees the map before state is cleared to null.
                val assignment = p0 as Map<*, *>
                callback.invoke(assignment)
                state.value = null
            }

            6 -> {
                val enabled = p0 as Boolean
                state.value = enabled
                callback.invoke(enabled)
            }

            else -> {
                // The action is not invoked here; it is wrapped in an ActionRunnable and passed on
                // after state is set to true.
                val action = p0 as Function0<*>
                state.value = true
                callback.invoke(ActionRunnable(1, action))
            }
        }
        return Unit
    }

    /**
     * Same fields as the other constructor, with callback and state in swapped parameter order.
     */
    constructor(callback: Function1<Any?, Any?>, state: MutableState2, kind: Int) {
        this.kind = kind
        this.callback = callback
        this.state = state
    }

    constructor(state: MutableState2, callback: Function1<Any?, Any?>, kind: Int) {
        this.kind = kind
        this.state = state
        this.callback = callback
    }

}
