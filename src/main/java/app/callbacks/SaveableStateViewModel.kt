/*
 * Keeps one key per back-stack entry, stored in the SavedStateHandle so a recreated ViewModel
 * reuses it, and clears that key's saved state from the weakly held SaveableStateHolder when
 * cleared.
 */
package app.callbacks

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.compose.runtime.saveable.SaveableStateHolder
import app.view.ErrorReporter
import java.lang.ref.WeakReference
import java.util.UUID

class SaveableStateViewModel(
    handle: SavedStateHandle
) : ViewModel() {
    val backStackEntryKey: String = handle.get<String>(KEY) ?: UUID.randomUUID().toString()
        .also { handle.set(KEY, it) }
    lateinit var saveableStateHolderRef: ErrorReporter

    public override fun onCleared() {
        super.onCleared()
        // saveableStateHolderRef is lateinit, so it must be assigned before onCleared runs.
        val stateHolder = (saveableStateHolderRef.ref as WeakReference<*>).get() as SaveableStateHolder?
        stateHolder?.removeState(backStackEntryKey)
        (saveableStateHolderRef.ref as WeakReference<*>).clear()
    }

    companion object {
        private const val KEY = "SaveableStateHolder_BackStackEntryKey"
    }
}
