/*
 * Produces values in a coroutine into a channel and re-emits them to the collector, with context,
 * capacity and overflow policy describing that channel. fuse merges a later request for those
 * settings into a new instance built by create. collect starts the producer through j, which runs
 * collectTo, and drains the channel inside a coroutine scope.
 */
package app.worker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal abstract class ChannelFlow<T>(
    @JvmField val context: CoroutineContext,
    @JvmField val capacity: Int,
    @JvmField val onBufferOverflow: BufferOverflow
) : DeeplinkPrefetchJob<T> {
    open fun f(): String? = null

    open fun i(): Flow<T>? = null

    /**
     * This flow's context elements win because they are added last. Under a suspending request,
     * capacities 2 and 3 give 5 and the existing policy stays; any other policy replaces both
     * capacity and policy.
     */
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> {
        val newContext = context + this.context
        val newCapacity: Int
        val newOnBufferOverflow: BufferOverflow
        if (onBufferOverflow == BufferOverflow.SUSPEND) {
            val c = this.capacity
            // Optional and buffered capacities defer to the other side; an overflowing sum becomes unlimited
            newCapacity = when {
                c == Channel.OPTIONAL_CHANNEL -> capacity
                capacity == Channel.OPTIONAL_CHANNEL -> c
                c == Channel.BUFFERED -> capacity
                capacity == Channel.BUFFERED -> c
                else -> (c + capacity).let { if (it < 0) Channel.UNLIMITED else it }
            }

            newOnBufferOverflow = this.onBufferOverflow
        } else {
            newCapacity = capacity
            newOnBufferOverflow = onBufferOverflow
        }
        // Unchanged settings return this same instance instead of a new wrapper.
        if (newContext == this.context && newCapacity == this.capacity && newOnBufferOverflow == this.onBufferOverflow)
            return this
        return create(newContext, newCapacity, newOnBufferOverflow)
    }

    abstract suspend fun collectTo(send: ProducerScope<T>)

    abstract fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T>

    /**
     * OPTIONAL_CHANNEL is not a real size, so produce gets the default buffered one; ATOMIC start
     * keeps the producer from being cancelled before it begins running.
     */
    open fun j(scope: CoroutineScope): ReceiveChannel<T> =
        scope.produce(
            context,
            capacity = if (capacity == Channel.OPTIONAL_CHANNEL) Channel.BUFFERED else capacity,
            onBufferOverflow = onBufferOverflow,
            start = CoroutineStart.ATOMIC,
            block = { collectTo(this) }
        )

    override suspend fun collect(collector: FlowCollector<T>) {
        // coroutineScope makes the producer a child of this call, so it is cancelled if emitting
        // fails and is awaited before collect returns.
        coroutineScope { collector.emitAll(j(this)) }
    }

    /**
     * Only non-default settings appear, so a flow with capacity 5 and nothing else set prints its
     * simple class name followed by [capacity=5].
     */
    override fun toString(): String {
        val properties = ArrayList<String>(4)
        f()?.let { properties.add(it) }
        if (context != EmptyCoroutineContext) properties.add("context=$context")
        if (capacity != Channel.OPTIONAL_CHANNEL) properties.add("capacity=$capacity")
        if (onBufferOverflow != BufferOverflow.SUSPEND) properties.add("onBufferOverflow=$onBufferOverflow")
        return "${javaClass.simpleName}[${properties.joinToString(", ")}]"
    }
}
