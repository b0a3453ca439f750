package app.ralmeto.ui

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import app.ordertracker.OrderStatusTrackerItemV0
import org.jetbrains.compose.resources.readResourceBytes
import androidx.compose.runtime.MutableState

class RiveAssetLoader(
    private val kind: Int,
    private val pendingState: MutableState<OrderStatusTrackerItemV0?>?,
    private val state: MutableState<Any?>,
) {
    // Kind 1 publishes the item and raises the flag for four seconds; the other kinds load a Rive file into the state.
    suspend fun run(item: OrderStatusTrackerItemV0?) {
        when (kind) {
            0 -> state.value = loadBytes("composeResources/com.fennevia.common.generated.resources/files/happening_now.riv")
            1 -> {
                // Kind 1 requires pendingState; a null one throws here.
                pendingState!!.value = item
                state.value = true
                // The flag stays true for 4000 ms before it is cleared.
                delay(4000L)
                state.value = false
            }
            2 -> state.value = loadBytes("composeResources/com.fennevia.common.generated.resources/files/pm_earning_with_audio.riv")
            else -> state.value = loadBytes("composeResources/com.fennevia.common.generated.resources/files/pm_earning_with_audio.riv")
        }
    }

    /**
     * Any failure to open or read the file, other than cancellation, yields null rather than throwing, so the state then
     * holds null.
     */
    private suspend fun loadBytes(path: String): ByteArray? = runCatching {
        readResourceBytes(path)
    }.onFailure { if (it is CancellationException) throw it }.getOrNull()
}
