/*
 * Receives values from a flow and routes them by mode: mode 0 treats each value as PagingData and
 * stores it in darshanPagingSource, while any other mode treats it as a flag paired with a
 * LoadState and updates the view model's selection and message.
 */
package mandir

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import org.jetbrains.compose.resources.getString
import app.task2.ErrorState
import repository.IdleState
import androidx.paging.LoadState
import app.task2.LoadedState
import strings.getDescriptorSix

class MandirStateCollector2(
    private val viewModel: GodViewModel,
    private val mode: Int
) : FlowCollector<Any?> {
    suspend fun onLoadState(
        flow: Pair<Boolean, LoadState>
    ) {
        val isBanner = flow.first
        val clone = flow.second
        // In MandirSuspendTask mode 1 the first element is the loading flag, so state changes are
        // ignored while loading is true.
        if (isBanner) return
        when (clone) {
            is LoadedState -> {
                viewModel.reset()
                viewModel.godRepository.clearSelection()
            }
            is ErrorState -> {
                val resourceId = clone.messageRes
                var it = clone.message
                // A resource message wins over the plain text, and null or blank text falls back
                // to the string from getDescriptorSix.
                if (resourceId != null) {
                    it = getString(resourceId)
                } else if (it == null || it.isBlank()) {
                    it = getString(getDescriptorSix())
                }
                viewModel.activeDarshan.value = it
                viewModel.godRepository.clearSelection()
            }
            IdleState -> {}
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> viewModel.darshanPagingSource.value = value as PagingData<Any>
            else -> onLoadState(value as Pair<Boolean, LoadState>)
        }
    }
}
