/*
 * Turns one integer kind, fixed at construction, into one of many small single-argument behaviours
 * behind a Function1. Most kinds read a text style from a Typography. Others configure a Json
 * builder, negate an Int, set flags or store a measured height. Each call casts its argument to
 * the type its branch expects, so a kind paired with the wrong argument type throws
 * ClassCastException.
 */
package app.teltaza

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.status.ElementAction
import app.ui2.ResettableDisposable
import app.ui6.CounterStateHolder
import app.ui6.ResetStateHolder
import app.util2.AppHelpers
import kotlinx.serialization.json.JsonBuilder
import options.FlagHolder

class BannerActions(val kind: Int) : Function1<Any?, Any?> {

    /**
     * The branch is chosen again on every call; any kind without its own branch, including
     * negatives and values above 28, falls to the else branch and returns the label style.
     */
    override fun invoke(p1: Any?) = when (kind) {
        0 -> {
            val it = p1 as ui.typography.Typography
            it.body2
        }
        1 -> {
            val it = p1 as ui.typography.Typography
            it.smallText
        }
        2 -> {
            val it = p1 as ui.typography.Typography
            it.smallText
        }
        3 -> {
            val it = p1 as ui.typography.Typography
            it.heading1
        }
        4 -> {
            val it = p1 as ui.typography.Typography
            it.body1
        }
        5 -> {
            val builder = p1 as JsonBuilder
            // Lets decoding accept keys the target class does not declare and non-strict JSON
            // syntax; the branch then returns Unit, as a builder block does.
            builder.ignoreUnknownKeys = true
            builder.isLenient = true
            Unit
        }
        6 -> {
            val it = p1 as ui.typography.Typography
            it.title
        }
        7 -> {
            // Kinds 7, 12 and 13 only check the argument's type through the cast and return Unit.
            p1 as SemanticsPropertyReceiver
            Unit
        }
        // Kinds 8 and 9 both negate, e.g. 24 gives -24; Int.MIN_VALUE overflows and stays
        // Int.MIN_VALUE.
        8 -> (p1 as Int).unaryMinus()
        9 -> (p1 as Int).unaryMinus()
        10 -> {
            val it = p1 as ui.typography.Typography
            it.subtitle
        }
        11 -> {
            val it = p1 as ui.typography.Typography
            it.body1
        }
        12 -> {
            p1 as ElementAction
            Unit
        }
        13 -> {
            val it = p1 as Long
            Unit
        }
        14 -> {
            val it = p1 as ui.typography.Typography
            it.smallText
        }
        15 -> {
            val it = p1 as ui.typography.Typography
            it.tiny
        }
        16 -> {
            val it = p1 as ui.typography.Typography
            it.body1
        }
        17 -> {
            val it = p1 as ui.typography.Typography
            it.body1
        }
        18 -> {
            val it = p1 as ui.typography.Typography
            it.body3
        }
        19 -> {
            val it = p1 as ui.typography.Typography
            it.body3
        }
        20 -> {
            p1 as FlagHolder
            p1.flag = true
            Unit
        }
        21 -> {
            val it = p1 as ui.typography.Typography
            it.heading2
        }
        22 -> {
            val it = p1 as ui.typography.Typography
            it.smallText
        }
        23 -> {
            val it = p1 as ui.typography.Typography
            it.body3
        }
        24 -> {
            val it = p1 as ui.typography.Typography
            it.body3
        }
        25 -> {
            p1 as DisposableEffectScope
            ResettableDisposable(0)
        }
        26 -> {
            p1 as DisposableEffectScope
            // The flag is set when the effect starts, before the disposable is returned; kind 25
            // returns ResettableDisposable(0) without touching AppHelpers.
            AppHelpers.initialized = true
            ResettableDisposable(1)
        }
        27 -> {
            val pos = p1 as LayoutCoordinates

            // both holders receive the measured height
            ResetStateHolder.setCount(pos.size.height)
            // The height is in pixels from LayoutCoordinates.size, so a node 120 px tall sets both
            // holders to 120, with ResetStateHolder written first.
            val newCount = pos.size.height
            CounterStateHolder.counterState.value = newCount
            Unit
        }
        28 -> {
            val it = p1 as ui.typography.Typography
            it.heading1
        }
        else -> {
            val it = p1 as ui.typography.Typography
            it.label
        }
    }
}
