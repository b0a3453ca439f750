package app.rive.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Manages the "settled" signal for all state machine handles.
 * On registration, a slot is created in the published false state. Settlement
 * marks that same slot settled only when the settling request ID is after the
 * request boundary reserved at registration or unsettle.
 */
internal class StateMachineSettlingStore(
    private val reserveNextRequestID: () -> Long,
) {
    private val lock = Any()
    internal class Slot(var requestIDBoundary: Long) {
        val mutableSettled = MutableStateFlow(false)
        val settled = mutableSettled.asStateFlow()
    }

    private val slots = mutableMapOf<StateMachineHandle, Slot>()

    fun settled(handle: StateMachineHandle): StateFlow<Boolean> {
        synchronized(lock) {
            return requireSlot(handle).settled
        }
    }

    fun register(handle: StateMachineHandle) {
        synchronized(lock) {
            // Registering a handle twice throws.
            check(handle !in slots) {
                "Settled state is already registered for $handle"
            }
            slots[handle] = Slot(reserveNextRequestID())
        }
    }

    fun unregister(handle: StateMachineHandle) {
        synchronized(lock) {
            // Set to true before removal so collectors still holding this flow stop waiting
            // instead of staying false.
            slots[handle]?.mutableSettled?.value = true
            slots.remove(handle)
        }
    }

    fun unsettle(handle: StateMachineHandle) {
        synchronized(lock) {
            val slot = requireSlot(handle)
            // A fresh boundary makes replies to earlier requests unable to mark this slot settled.
            slot.requestIDBoundary = reserveNextRequestID()
            slot.mutableSettled.value = false
        }
    }

    fun settle(
        requestID: Long,
        handle: StateMachineHandle,
    ) {
        synchronized(lock) {
            // Late replies for unregistered or cleared handles are dropped silently.
            val slot = slots[handle] ?: return
            // Strictly greater, so only requests reserved after the boundary count. With boundary
            // 7, request 7 is ignored and request 8 settles.
            if (requestID > slot.requestIDBoundary) {
                slot.mutableSettled.value = true
            }
        }
    }

    fun clear() {
        synchronized(lock) {
            slots.values.forEach { it.mutableSettled.value = true }
            slots.clear()
        }
    }

    private fun requireSlot(handle: StateMachineHandle): Slot =
        slots[handle] ?: error("No settled state is registered for $handle")

}
