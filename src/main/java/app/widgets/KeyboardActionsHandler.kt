/*
 * Runs one keyboard action per variant: variant 1 casts the controller to FocusController and
 * calls moveFocus(6, true), which throws ClassCastException otherwise; every other variant calls
 * ClickCallback.clearFocus.
 */
package app.widgets

import app.focus.ClickCallback
import app.focus.FocusController
import androidx.compose.foundation.text.KeyboardActionScope

internal class KeyboardActionsHandler(private val controller: ClickCallback, private val variant: Int) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        when (variant) {
            0 -> ClickCallback.clearFocus(controller)
            1 -> (controller as FocusController).moveFocus(6, true)
            else -> ClickCallback.clearFocus(controller)
        }
    }
}
