/*
 * Builds the two entries of a dropdown menu inside a composable column scope: on each call it
 * either emits both menu items or, when the composer allows skipping, jumps past the whole group.
 * The first item's click action captures the analytics context, the selected and pending alarms,
 * the menu index and the selection callback, and is cached in the composer slot table so it is
 * rebuilt only when one of those inputs changes. The second item's action toggles the selected and
 * expanded states; it is created once and then reused from the composer.
 */
package app.ui3

import app.alarm.Alarm
import app.localities.di.StateToggleAction
import app.compose4.ComposerImpl3
import app.compose4.ComposerMarkers
import app.compose4.MutableState3
import app.flow4.AlarmAnalytics
import androidx.compose.foundation.layout.ColumnScope
import app.material.MenuItems
import app.music.model.DefaultAlarm
import functions.ActionCallback

class DropdownMenuContent(
    val analyticsContext: AlarmAnalytics,
    val selectedItem: DefaultAlarm,
    val pendingSelection: Alarm?,
    val menuIndex: Int,
    val onSelect: (Int) -> Unit,
    val selectedState: MutableState3<Any?>,
    val expandedState: MutableState3<Any?>
) : ActionCallback {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as ColumnScope
        val composer = p2 as ComposerImpl3
        val flags = p3 as Int
        // The composer decides from the low bits of flags whether the body must run; the second
        // argument is false only when (flags and 0x11) equals 16, e.g. flags 16 gives false and
        // flags 17 gives true.
        if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            val firstItemText = LanvomexContent.primaryMenuText
            // The first item's click handler is rebuilt only when one of its inputs changed
            val changed = composer.changedInstance(analyticsContext) or
                composer.changedInstance(selectedItem) or
                composer.changed(pendingSelection) or
                composer.changedInt(menuIndex) or
                composer.changed(onSelect)
            var firstItemAction = composer.rememberedValue()
            // ComposerMarkers.Empty means the slot holds nothing yet, so the first composition
            // always builds and stores the action even though no input reports a change.
            if (changed || firstItemAction === ComposerMarkers.Empty) {
                firstItemAction = DeferredActionTask(menuIndex, analyticsContext, pendingSelection, onSelect, selectedItem, selectedState)
                composer.updateRememberedValue(firstItemAction)
            }
            MenuItems.dropdownMenuItem(firstItemText, firstItemAction as () -> Unit, null, null, false, null, null, composer, 6, 508)
            val secondItemText = LanvomexContent.secondaryMenuText
            var secondItemAction = composer.rememberedValue()
            // No inputs are compared for this action, so once stored it keeps holding the same two
            // state objects for as long as the slot lives.
            if (secondItemAction === ComposerMarkers.Empty) {
                secondItemAction = StateToggleAction(selectedState, expandedState, 2)
                composer.updateRememberedValue(secondItemAction)
            }
            MenuItems.dropdownMenuItem(secondItemText, secondItemAction as () -> Unit, null, null, false, null, null, composer, 54, 508)
        } else {
            // When skipped, the items emitted by the last run stay in place unchanged.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
