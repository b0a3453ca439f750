package app.cart

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListState

/**
 * Runs one repository call and guarantees the UI flags are updated however it ends.
 */
class LoadingResetCoroutine(private val repository: LazyListState, private val loadingFlag: MutableState<Boolean>, private val doneFlag: MutableState<Boolean>) {
    // Resets to the first position, then always clears the loading flag and sets the done flag
    suspend fun load() {
        try {
            repository.scrollToItem(0, 0)
        } finally {
            // The finally block also runs on exceptions and cancellation, so the loading indicator
            // never stays on.
            loadingFlag.value = false
            doneFlag.value = true
        }
    }
}
