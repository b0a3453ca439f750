/*
 * Writes an incoming value into the value holder and updates the changed holder, with kind
 * selecting both the cast and the rule. Many kinds store the argument and then mark changed true
 * or pass the holders to a helper. Others derive both holders from the argument or treat changed
 * as holding a callback.
 */
package app.status

import app.lorsanix.detail.StartMode
import app.puja.CardListResult
import app.mandir.MandirHomeScreenKt
import app.puja.OfferingType

class StateSetter(
    val value: r2.z0_2<Any?>,
    val changed: r2.z0_2<Any?>,
    val kind: Int,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(v: Any?) {
        val flag = changed
        val state = value
        when (kind) {
            0 -> {
                state.value = v as Float
                flag.value = true
            }

            1 -> {
                state.value = v as Float
                flag.value = true
            }

            2 -> {
                state.value = v as Boolean
                flag.value = true
            }

            3 -> {
                val day = v as String
                // Toggles day in the stored set, removing it if present and adding it otherwise.
                state.value = if ((state.value as Set<String>).contains(day)) {
                    (state.value as Set<String>) - day
                } else {
                    (state.value as Set<String>) + day
                }
                // changed is true only while the set holds seven entries. Adding the seventh
                // distinct day sets it; removing any day clears it again.
                flag.value = (state.value as Set<String>).size == 7
            }

            4 -> {
                state.value = v as String
                CardListResult.markTouched(flag, true)
            }

            5 -> {
                val newIds = v as Set<String>
                // CardListResult.applyUpdate runs before the new set is stored, and only when that
                // set contains OfferingType.FLOWER.id.
                if (newIds.contains(OfferingType.FLOWER.id)) CardListResult.applyUpdate(state, flag)
                state.value = newIds
            }

            6 -> {
                state.value = v as String
                CardListResult.markTouched(flag, true)
            }

            7 -> {
                state.value = v as String
                MandirHomeScreenKt.markChanged(flag, true)
            }

            8 -> {
                val newIds = v as Set<String>
                if (newIds.contains(OfferingType.FLOWER.id)) MandirHomeScreenKt.stopPlayback(state, flag)
                state.value = newIds
            }

            9 -> {
                state.value = v as String
                MandirHomeScreenKt.markChanged(flag, true)
            }

            10 -> {
                val size = v as e5.l_2
                // Unpacks a Long, sending the high 32 bits to value and the low 32 bits to
                // changed. For example, a = (120L shl 32) or 80 gives 120f and 80f.
                state.value = (size.a shr 32).toInt().toFloat()
                flag.value = (size.a and 0xFFFFFFFFL).toInt().toFloat()
            }

            11 -> {
                val trigger = v as StartMode
                state.value = null
                // value is always cleared, but changed is reset to false only for triggers other
                // than StartMode.RESUME.
                if (trigger != StartMode.RESUME) {
                    flag.value = false
                }
            }

            12 -> {
                val imageState = v as kc.h
                // value is false for kc.f_2 and kc.d_2 states and true for all others; changed is
                // written only for kc.g.
                state.value = imageState !is kc.f_2 && imageState !is kc.d_2
                if (imageState is kc.g) flag.value = imageState.a
            }

            13 -> {
                val f = v as Float
                state.value = true
                flag.value = f
            }

            14 -> {
                val coordinates = v as e4.a0_2
                val bounds = e4.d0_2.e(coordinates, true)
                // Multiplies the upper and lower 32-bit halves of coordinates.t(). For 200 by 100
                // the area is 20000, so bounds of 100 by 100 (10000) qualify.
                val area = ((coordinates.t() shr 32).toInt()).toFloat() * ((coordinates.t() and 0xFFFFFFFFL).toInt())
                // True once the bounds cover at least half of the measured size
                var largeEnough = false
                if (area > 0.0f) {
                    val width = bounds.c - bounds.a
                    if ((bounds.d - bounds.b) * width >= area * 0.5f) {
                        largeEnough = true
                    }
                }
                // The callback held in changed fires only on a false-to-true transition, so
                // repeated qualifying measurements invoke it once until value drops back to false.
                if (largeEnough && !(state.value as Boolean)) {
                    (flag.value as Function0<*>).invoke()
                }
                state.value = largeEnough
            }

            else -> {
                state.value = v as String
                flag.value = true
            }
        }
    }
}
