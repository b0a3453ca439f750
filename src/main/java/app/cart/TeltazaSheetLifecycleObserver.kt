/*
 * Lifecycle observer for the cart sheet. On stop it hides the sheet and its overlay; on resume it
 * shows any message waiting in the cart store and restarts the view model's refresh. Other events
 * are ignored.
 */
package app.cart

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.checkout.CheckoutViewModel
import teltaza.data.TeltazaCartStore
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch

class TeltazaSheetLifecycleObserver(
    val sheetVisible: MutableState<Boolean>,
    val overlayVisible: MutableState<Boolean>,
    val cartStore: TeltazaCartStore,
    val viewModel: CheckoutViewModel,
    val messageState: MutableState<String?>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                sheetVisible.value = false
                overlayVisible.value = false
            }
            Lifecycle.Event.ON_RESUME -> {
                // Take the pending message once and clear it in the store
                val message = cartStore.pendingMessage.getAndUpdate { null }
                // A null or empty message leaves messageState alone, so a message already shown is
                // not cleared.
                if (!message.isNullOrEmpty()) {
                    messageState.value = message
                }
                val viewModel = this.viewModel
                // Cancelling the previous job first means that, when resumes come quickly, at most
                // one refresh started by this observer is running.
                viewModel.refreshJob?.cancel()
                viewModel.refreshJob = viewModel.viewModelScope.launch {
                    viewModel.refresh()
                }
            }
            else -> Unit
        }
    }
}
