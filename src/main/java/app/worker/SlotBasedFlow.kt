package app.worker

import app.channels.OverflowStrategy
import kotlin.coroutines.Continuation

/**
 * slots, slotCount and nextSlotIndex are read and changed only while holding the lock on this
 * instance.
 */
public abstract class SlotBasedFlow {

    @JvmField
    public var slots: Array<AbstractSharedFlowSlot?>? = null
    @JvmField
    public var slotCount: Int = 0
    @JvmField
    public var nextSlotIndex: Int = 0

    @JvmField
    public var subscriptionCountState: SubscriptionCountFlow? = null

    /** Returns the subscriber-count flow, creating it from the current slot count on first use. */
    public fun subscriptionCount(): SubscriptionCountFlow {
        val state: SubscriptionCountFlow
        synchronized(this) {
            var current = subscriptionCountState
            if (current == null) {
                val count = slotCount
                // The count flow keeps one replayed value and drops the oldest on overflow, so
                // collectors always see the latest count. It is seeded under the lock, so no
                // allocation is missed.
                current = SubscriptionCountFlow(1, Int.MAX_VALUE, OverflowStrategy.DROP_OLDEST)
                current.tryEmit(count)
                subscriptionCountState = current
            }
            state = current
        }
        return state
    }

    /** Allocates a free slot and increments the subscriber count. */
    public fun allocateSlot(): AbstractSharedFlowSlot {
        var currSubscriptionCount: SubscriptionCountFlow? = null
        val slot = synchronized(this) {
            var newSlots = slots

            if (newSlots == null) {
                newSlots = createSlotArray()
                this.slots = newSlots
            } else if (slotCount >= newSlots!!.size) {
                // Grow the array when every slot is taken
                val newSize = newSlots!!.size * 2
                // Doubling keeps existing slots at their indices and leaves the new half null. A
                // full array of 2 becomes 4.
                this.slots = newSlots!!.copyOf(newSize)
                newSlots = this.slots
            }

            var index = nextSlotIndex
            var currentSlot: AbstractSharedFlowSlot
            // The search wraps from nextSlotIndex and relies on slotCount being below the array
            // size, which the growth step above ensures.
            do {
                // Reuse the existing slot or create one where none exists yet
                currentSlot = newSlots!![index] ?: createSlot().also { newSlots!![index] = it }

                if (++index >= newSlots!!.size) {
                    index = 0
                }
            } while (!currentSlot.allocateLocked(this))

            // The next search starts just after the slot taken.
            nextSlotIndex = index
            slotCount++
            currSubscriptionCount = subscriptionCountState
            currentSlot
        }

        // The count is updated outside the lock. A count flow created later is seeded from
        // slotCount instead.
        currSubscriptionCount?.increment(1)
        return slot
    }

    /** Frees a slot, resumes the continuations it released and decrements the subscriber count. */
    public fun freeSlot(slot: AbstractSharedFlowSlot) {
        var currSubscriptionCount: SubscriptionCountFlow? = null
        val resumes: Array<Continuation<Unit>?>

        synchronized(this) {
            slotCount--
            currSubscriptionCount = subscriptionCountState
            // When the last slot is freed, search restarts from index 0.
            if (slotCount == 0) nextSlotIndex = 0

            // Continuations to resume once the lock is released
            resumes = slot.freeLocked(this)
        }

        // Continuations are resumed after the lock is released, so resumed code never runs while
        // holding it.
        for (continuation in resumes) {
            continuation?.let {
                it.resumeWith(Result.success(Unit))
            }
        }

        currSubscriptionCount?.increment(-1)
    }

    /** Creates a new slot instance. */
    public abstract fun createSlot(): AbstractSharedFlowSlot

    /** Creates the array that holds the slots. */
    public abstract fun createSlotArray(): Array<AbstractSharedFlowSlot?>
}
