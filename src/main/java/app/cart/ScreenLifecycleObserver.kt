/*
 * Reacts to lifecycle events in one of four ways chosen by mode, and what subject, first, second
 * and third hold depends on that mode. Mode 0 applies a placed-order result on resume. Mode 1
 * keeps an activity-result callback registered while the owner is started and delivers results
 * held for its key. Mode 2 pauses and resumes a player controller. Any other mode, which the
 * secondary constructor selects with 3, drives a video player and records how the screen was left.
 * Slots are cast on each event, so a mismatched slot throws on the first event rather than at
 * construction.
 */
package app.cart

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import teltaza.data.TeltazaCartStore
import kotlinx.coroutines.flow.getAndUpdate
import app.player2.ExoPlayerWrapper
import app.player2.PlayerController
import app.player2.VideoPlayerViewModel

@Suppress("UNCHECKED_CAST")
class ScreenLifecycleObserver(
    val mode: Int,
    val subject: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : LifecycleEventObserver {

    /**
     * The paused state goes into first and the player into second, matching the slots the last
     * branch reads.
     */
    constructor(
        viewModel: VideoPlayerViewModel,
        player: ExoPlayerWrapper,
        pausedState: MutableState<Boolean>,
        mediaSource: State<String?>,
    ) : this(3, viewModel, pausedState, player, mediaSource)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (mode) {
            0 -> {
                val store = subject as TeltazaCartStore
                val orderIdState = first as MutableState<Any?>
                val counterState = second as MutableState<Any?>
                val cartItemsState = third as MutableState<Any?>
                if (event == Lifecycle.Event.ON_RESUME) {
                    // Consume the pending order result so it is handled only once.
                    val orderId = store.placeOrderResult.getAndUpdate { null }
                    // A null or empty result changes nothing; otherwise the order id is published,
                    // the counter goes up by one and the cart items are cleared. The counter state
                    // must already hold a Number.
                    if (!orderId.isNullOrEmpty()) {
                        orderIdState.value = orderId
                        counterState.value = (counterState.value as Number).toInt() + 1
                        cartItemsState.value = emptyMap<Any, Any>()
                    }
                }
            }
            1 -> {
                val registry = subject as ActivityResultRegistry
                val key = first as String
                val callback = second as ActivityResultCallback<Any?>
                val contract = third as ActivityResultContract<*, *>
                if (Lifecycle.Event.ON_START == event) {
                    val callbacks = registry.keyToCallback
                    val pendingResults = registry.pendingResults
                    val parsedPendingResults = registry.parsedPendingResults
                    // Registering on start replaces any callback already stored under this key.
                    callbacks[key] = m0.d_2(contract, callback)
                    // A result already parsed for the key is delivered first, then a raw pending
                    // result is parsed with this contract and delivered as well.
                    if (parsedPendingResults.containsKey(key)) {
                        val parsedResult = parsedPendingResults[key]
                        parsedPendingResults.remove(key)
                        callback.onActivityResult(parsedResult)
                    }
                    val pendingResult = androidx.room.p0_2.C(pendingResults, key) as ActivityResult?
                    if (pendingResult != null) {
                        pendingResults.remove(key)
                        callback.onActivityResult(contract.parseResult(pendingResult.resultCode, pendingResult.data))
                    }
                } else if (Lifecycle.Event.ON_STOP == event) {
                    // Stop only drops the callback and leaves the key registered; unregistering
                    // happens only on destroy.
                    registry.keyToCallback.remove(key)
                } else if (Lifecycle.Event.ON_DESTROY == event) {
                    registry.unregister(key)
                }
            }
            2 -> {
                val player = subject as PlayerController
                val pausedState = first as State<Boolean>
                val readyState = second as State<Boolean>
                val visibleState = third as State<Boolean>
                when (event) {
                    Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> player.pause()
                    Lifecycle.Event.ON_RESUME -> {
                        // Resume needs all three states to be true, while pause checks none of
                        // them.
                        if (!pausedState.value && readyState.value && visibleState.value) {
                            player.resume()
                        }
                    }
                    else -> Unit
                }
            }
            else -> {
                val viewModel = subject as VideoPlayerViewModel
                val player = second as ExoPlayerWrapper
                val pausedState = first as State<Boolean>
                val mediaSource = third as State<String?>
                when (event) {
                    Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> {
                        // Only a stop, not a pause, marks a background exit, and only while no
                        // exit has been handled.
                        if (event == Lifecycle.Event.ON_STOP && !viewModel.exitHandled) {
                            viewModel.exitType = "background"
                        }
                        player.pause()
                    }
                    Lifecycle.Event.ON_START -> {
                        // Start comes again when the screen returns after a stop, so an unhandled
                        // exit type ends up as back and replaces background.
                        if (!viewModel.exitHandled) {
                            viewModel.exitType = "back"
                        }
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        if (!pausedState.value) {
                            val current = mediaSource.value
                            if (!current.isNullOrBlank()) {
                                player.resume()
                            }
                        }
                    }
                    else -> Unit
                }
            }
        }
    }
}
