/*
 * Writes into one captured MutableState2 whatever the kind calls for. Most kinds store the
 * argument unchanged. Others pick from a choice pair, forward the argument to a callback held in
 * the state, or store bounds or a position taken from layout coordinates. The rest build a SKU
 * sheet pair, log an animation error and set the state, or set a flag.
 */
package app.ui

import teltaza.data.SkuBottomSheetData
import flags.StateFlags
import app.focus.Focusable
import helpers.HashCombiner
import layout.CoordinateUtils
import layout.Coordinates
import app.compose4.MutableState2
import selection.ChoicePair
import app.widgets.SkuLineItem
import toggles.ToggleStates

/**
 * Callback that writes its argument, or a value derived from it, into a [MutableState2].
 * [kind] selects the variant.
 */
class StateSetter(@JvmField val state: MutableState2, @JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val choice = p1 as ChoicePair
                // The alternate wins only when preferAlternate is true.
                state.value = if (choice.preferAlternate) choice.alternate else choice.primary
            }
            1 -> state?.value = p1
            2 -> {
                // The state holds a callback; forward the argument to it
                @Suppress("UNCHECKED_CAST")
                (state.value as Function1<Any?, Any?>).invoke(p1)
            }
            3, 4, 5, 6, 7, 8 -> state.value = p1
            // The argument is ignored; the state is always given false through StateFlags.
            9 -> StateFlags.setFlag(state, false)
            10, 11 -> state.value = p1
            // Stores the bounds of the coordinates in window terms.
            12 -> state.value = CoordinateUtils.windowBounds(p1 as Coordinates, true)
            13, 14, 15, 16 -> state.value = p1
            17 -> {
                val item = p1 as SkuLineItem
                // Copies the line item's fields into sheet data, and the stored pair keeps both
                // the item and its sheet form.
                val sheetData = SkuBottomSheetData(
                    item.id, item.title, item.price, item.originalPrice, item.imageUrl, item.description,
                    item.currency, item.quantity, item.category, item.tag, item.subtitle, item.badge,
                    item.type, item.maxQuantity, item.minQuantity
                )
                state.value = Pair(item, sheetData)
            }
            18 -> {
                val coordinates = p1 as Coordinates
                // Low 32 bits of the packed window position hold the y coordinate
                state.value = Float.fromBits((coordinates.toWindow(0L) and 0xffffffffL).toInt())
            }
            19 -> {
                val coordinates = p1 as Coordinates
                // Stores the bounding box of the coordinates measured within their root layout.
                state.value = CoordinateUtils.rootOf(coordinates).boundingBoxOf(coordinates, true)
            }
            20 -> state.value = (p1 as Focusable).isFocused
            21 -> state.value = p1
            22 -> {
                // Both animation error kinds log the exception message and then set the state to
                // true.
                HashCombiner.logJoined(
                    "Music Rive animation error: ", (p1 as Exception).message, "MandirExperimentScreen", "tag",
                    "message"
                )
                state.value = true
            }
            23 -> {
                HashCombiner.logJoined(
                    "Aarti flower Rive animation error: ", (p1 as Exception).message, "MandirExperimentScreen",
                    "tag", "message"
                )
                state.value = true
            }
            // The argument is ignored and the state is always set to false.
            24 -> state.value = false
            25, 26, 27 -> state.value = p1
            // The argument must be a Boolean, which is passed to ToggleStates.
            28 -> ToggleStates.setToggle(state, p1 as Boolean)
            else -> state.value = p1
        }
    }
}
