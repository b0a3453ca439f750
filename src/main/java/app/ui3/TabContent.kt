/*
 * Holds two composable lambdas chosen by variant: variant 0 shows a CategoryTabItem for the
 * SongCategory payload with the active flag, and any other variant takes the payload as a click
 * callback and returns the receiver modifier decorated with an IndicationDrawing.
 */
package app.ui3

import app.compose3.UiModifier
import app.compose4.SlotMarkers
import app.compose4.UiComposerImpl
import app.drawing.DrawModifiers
import app.indication.IndicationDrawing
import app.indication.IndicationLocals
import app.indication.IndicationStyle
import app.music.model.SongCategory

@Suppress("UNCHECKED_CAST")
class TabContent(
    val payload: Any?,
    val active: Boolean,
    val variant: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        return when (variant) {
            0 -> {
                val category = payload as SongCategory
                val composer = composerArg as UiComposerImpl
                val changed = changedArg as Int
                // False only when changed has bit 0x10 set and bit 0x01 clear, as with 16.
                val needsUpdate = (changed and 0x11) != 16
                if (composer.shouldRender(changed and 1, needsUpdate)) {
                    CategoryTabItem(category, active, composer, 0)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            else -> {
                val onClick = payload as () -> Unit
                val modifier = receiver as UiModifier
                val composer = composerArg as UiComposerImpl
                composer.startGroup(-196777734)
                val color = (composer.consume(IndicationLocals.LocalIndicationStyle) as IndicationStyle).color
                // The drawing captures the indication colour, onClick and active, and is rebuilt
                // when any of them changes; otherwise the copy in the slot is reused.
                val changed = composer.changedLong(color) or composer.changed(onClick) or composer.changedBoolean(active)
                var drawing = composer.cachedValue()
                if (changed || drawing === SlotMarkers.EMPTY) {
                    drawing = IndicationDrawing(color, onClick, active)
                    composer.cacheValue(drawing)
                }
                val result = DrawModifiers.decorate(modifier, drawing as (Any?) -> Unit)
                // This variant returns the decorated modifier instead of Unit, after closing its
                // group.
                composer.endGroup(false)
                result
            }
        }
    }
}
