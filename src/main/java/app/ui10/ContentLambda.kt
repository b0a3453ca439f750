/*
 * Shows a read-only switch for a selection state and reports that state to accessibility services
 * as a toggleable state.
 */
package app.ui10

import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState

/**
 * onCheckedChange is null, so the switch takes no input itself; the semantics lambda is remembered
 * keyed on selected and is rebuilt only when the selection changes.
 */
internal val selectionSwitch: @Composable (Boolean, Modifier) -> Unit =
    { selected: Boolean, modifier: Modifier ->
        val lambda = remember<SemanticsPropertyReceiver.() -> Unit>(selected) {
            { toggleableState = ToggleableState(selected) }
        }
        Switch(
            checked = selected,
            onCheckedChange = null,
            modifier = modifier.semantics(mergeDescendants = false, properties = lambda)
        )
    }
