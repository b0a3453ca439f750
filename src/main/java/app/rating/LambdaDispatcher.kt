/*
 * Lets one Function1 class act as many small fixed lambdas, with the selector set at construction
 * choosing which body runs on each call. Most selectors cast the argument to AppTypography and
 * return one of its style members. The rest tag event-property maps, halve a float, filter input
 * events, pick an indication for TV or other devices, run a callback or format a map entry. Every
 * branch casts p1 with as, so an argument of the wrong type throws ClassCastException instead of
 * falling back to a default.
 */
package app.rating

import android.content.Context
import com.a4b.cam.constants.EventProperty
import indication.DefaultIndication
import indication.TvIndication
import input.InputEvent
import platform.PlatformLocals
import io.ktor.client.plugins.RequestError
import results.ErrorOutcome
import androidx.compose.runtime.CompositionLocalMap
import runtime.Updaters
import text.AppTextStyles as AppTypography

// Shared body for several small lambdas, picked by selector.
class LambdaDispatcher(@JvmField val selector: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Selectors 0 to 28 have their own branches; any other value, negatives included, falls to
        // else and returns labelSmall.
        when (selector) {
            0 -> return (p1 as AppTypography).label()
            1 -> return (p1 as AppTypography).heading()
            2 -> return (p1 as AppTypography).bodyMedium()
            3 -> return (p1 as AppTypography).title()
            4 -> return (p1 as AppTypography).title()
            5 -> {
                // Only checks the type; the map is not read or changed.
                p1 as Map<*, *>
                return Unit
            }
            6 -> {
                val map = p1 as MutableMap<Any?, Any?>
                // put replaces any value already stored under this key with "manual".
                map.put(EventProperty.DISMISS_TYPE, "manual")
                return Unit
            }
            7 -> {
                val map = p1 as MutableMap<Any?, Any?>
                map.put(EventProperty.CLICK_TYPE, "manual")
                return Unit
            }
            // Halves the value, e.g. 24f gives 12f; NaN and infinities come back unchanged.
            8 -> return (p1 as Float) / 2.0f
            9 -> {
                // Nullable cast, so a null event is accepted and still yields true.
                p1 as InputEvent?
                return true
            }
            10 -> {
                p1 as Int
                // The Int is only type-checked; the result is NaN for every input.
                return Float.NaN
            }
            11 -> return true
            12 -> {
                val locals = p1 as CompositionLocalMap
                // The Context comes out of the composition locals passed in; if its package
                // manager lacks the leanback feature, DefaultIndication.instance is returned.
                val context = PlatformLocals.context
                // TV devices get their own indication
                return if (!(Updaters.read(locals, context) as Context).packageManager.hasSystemFeature("android.software.leanback")) {
                    DefaultIndication.instance
                } else {
                    TvIndication.instance
                }
            }
            13 -> {
                p1 as InputEvent?
                return true
            }
            14 -> {
                p1 as Long
                return Unit
            }
            15 -> {
                // Returns false only for a non-null event whose action is 2; a null event or any
                // other action gives true.
                val event = p1 as InputEvent?
                return !(event != null && event.action == 2)
            }
            16 -> {
                p1 as Float
                return Unit
            }
            17 -> {
                val block = p1 as Function0<*>
                // The block runs for its side effects; its result is dropped and Unit is returned.
                block.invoke()
                return Unit
            }
            18 -> {
                p1 as RequestError
                return ErrorOutcome.handled
            }
            19 -> {
                val entry = p1 as Map.Entry<*, *>
                // Built with string templates, e.g. an entry with key "id" and value 7 gives
                // "id=7"; a null key or value prints as "null".
                return "${entry.key}=${entry.value}"
            }
            20 -> return (p1 as AppTypography).subheading()
            21 -> return (p1 as AppTypography).bodyMedium()
            22 -> return (p1 as AppTypography).label()
            23 -> return (p1 as AppTypography).label()
            24 -> return (p1 as AppTypography).semiBoldBody()
            25 -> return (p1 as AppTypography).bodyRegular()
            26 -> return (p1 as AppTypography).body()
            27 -> return (p1 as AppTypography).label()
            28 -> return (p1 as AppTypography).bodySmall()
            else -> return (p1 as AppTypography).labelSmall()
        }
    }
}
