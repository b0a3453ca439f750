/*
 * Maps its captured boolean to one of two outcomes for a one-argument callback, with kind choosing
 * the body. Kinds 0 and 13 test a value against o2.p5_2.Hidden. Kinds 1, 5–11 and 18 pick a
 * typography style, and kind 2 formats a header. Kinds 3, 4 and 19 write an EventProperty into a
 * map, and kinds 12, 14 and 17 set a style, rotation or alpha. Kinds 15 and 16 delegate to
 * UserStateNotifier, and kind 20 sets a Checked or Unchecked description on a receiver.
 */
package app.localities.di

import puja.form.LorviRelSection
import ui.typography.Typography
import com.a4b.cam.constants.EventProperty
import com.moengage.core.internal.collection.Data
import com.moengage.core.internal.notifier.state.UserStateNotifier

// One class shared by several single-argument lambdas: [kind] selects the body, [flag] is the captured boolean.
public class SwitchLambda(@JvmField public val flag: Boolean, @JvmField public val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(p1: Any?): Any? {
        // A kind outside 0..20 falls to the else branch, which casts to LorviRelSection, so an
        // unknown kind with another argument type throws ClassCastException.
        when (this.kind) {
            0 -> {
                val value = p1 as o2.p5_2
                // Always true when flag is set; with flag false, only Hidden yields false.
                return flag || value != o2.p5_2.Hidden
            }
            1 -> {
                val typography = p1 as Typography
                return if (flag) typography.size10Weight2() else typography.size10Weight4()
            }
            2 -> {
                val header = p1 as re.a_2
                // With a() returning key and b() returning value, flag true gives "<b> key:
                // </b>value <br />" and false gives "key: value" followed by a newline.
                return if (flag) "<b> ${header.a()}: </b>${header.b()} <br />" else "${header.a()}: ${header.b()}\n"
            }
            3 -> {
                val map = p1 as MutableMap<Any?, Any?>
                // Writes one entry into the caller's map, replacing any value already stored under
                // that key, and returns Unit.
                map.put(EventProperty.POPUP_CTA, if (flag) "yes_cancel" else "keep_plan")
                return Unit
            }
            4 -> {
                val map = p1 as MutableMap<Any?, Any?>
                map.put(EventProperty.DISMISS_TYPE, if (flag) "back" else "tap_outside")
                return Unit
            }
            5 -> {
                val typography = p1 as Typography
                return if (flag) typography.size10Weight2() else typography.size10Weight3()
            }
            6 -> {
                val typography = p1 as Typography
                return if (flag) typography.size12Weight2() else typography.size12Weight4()
            }
            7 -> {
                val typography = p1 as Typography
                return if (flag) typography.size14Weight1() else typography.size14Weight3()
            }
            // Kinds 7, 8, 10 and 18 return the same pair of styles, as do kinds 5 and 9.
            8 -> {
                val typography = p1 as Typography
                return if (flag) typography.size14Weight1() else typography.size14Weight3()
            }
            9 -> {
                val typography = p1 as Typography
                return if (flag) typography.size10Weight2() else typography.size10Weight3()
            }
            10 -> {
                val typography = p1 as Typography
                return if (flag) typography.size14Weight1() else typography.size14Weight3()
            }
            11 -> {
                val typography = p1 as Typography
                return if (flag) typography.size14Weight3() else typography.size14Weight4()
            }
            12 -> {
                val style = p1 as r4.t0_2
                // With flag true, b builds a new style from this one using a_3.b and a c5.i_2
                // value; with flag false, the same instance is returned.
                return if (flag) r4.t0_2.b(
                    style,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    0L,
                    style.a_3.b,
                    null,
                    c5.i_2(c5.f_2.b, 17, 0),
                    15597567) else style
            }
            // Same result as kind 0.
            13 -> {
                val value = p1 as o2.p5_2
                return flag || value != o2.p5_2.Hidden
            }
            14 -> {
                val layer = p1 as m3.t0_2
                // Only 180 or 0 is passed to m.
                layer.m(if (flag) 180.0f else 0.0f)
                return Unit
            }
            15 -> {
                return UserStateNotifier.n(flag, p1 as Data)
            }
            16 -> {
                return UserStateNotifier.q(flag, p1 as Data)
            }
            17 -> {
                val layer = p1 as m3.t0_2
                // c receives 0.6 when flag is true and 1.0 otherwise.
                layer.c(if (flag) 0.6f else 1.0f)
                return Unit
            }
            18 -> {
                val typography = p1 as Typography
                return if (flag) typography.size14Weight1() else typography.size14Weight3()
            }
            19 -> {
                val map = p1 as MutableMap<Any?, Any?>
                map.put(EventProperty.PERMISSION_STATUS, if (flag) "granted" else "denied")
                return Unit
            }
            20 -> {
                val receiver = p1 as o4.e0_2
                // f(receiver, 1) runs before the description is written under key o4.z_2.b.
                o4.b0_2.f(receiver, 1)
                val description = if (flag) "Checked" else "Unchecked"
                val key: o4.d0_2 = o4.z_2.b
                receiver.a(key, description)
                return Unit
            }
            else -> {
                p1 as LorviRelSection
                // The argument is only cast, never read; the result is "karta_name" or null.
                return if (flag) "karta_name" else null
            }
        }
    }
}
