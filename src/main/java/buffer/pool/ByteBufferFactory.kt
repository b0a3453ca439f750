/*
 * Supplies ByteBuffers of one fixed capacity to the InstancePool base class: allocationKind 0
 * selects heap buffers and any other value selects direct buffers. createInstance allocates a new
 * buffer, resetInstance readies a returned buffer for reuse, and checkInstance rejects buffers
 * whose size or kind does not match this factory.
 */
package buffer.pool

import java.nio.ByteBuffer
import java.nio.ByteOrder

class ByteBufferFactory(
    poolCapacity: Int,
    @JvmField val capacity: Int,
    @JvmField val allocationKind: Int
) : InstancePool(poolCapacity) {

    /**
     * clear() sets position to 0 and limit to capacity and discards the mark, but it leaves the
     * bytes as they are. Restoring big-endian order undoes any order() change a previous user
     * made. Both branches perform the same steps.
     */
    override fun resetInstance(instance: Any): Any {
        when (allocationKind) {
            // Heap-allocated byte buffer
            0 -> {
                val intrinsicBuffer = instance as ByteBuffer
                intrinsicBuffer.clear()
                intrinsicBuffer.order(ByteOrder.BIG_ENDIAN)

                return intrinsicBuffer
            }
            // Direct byte buffer
            else -> {
                val intrinsicBuffer = instance as ByteBuffer
                intrinsicBuffer.clear()
                intrinsicBuffer.order(ByteOrder.BIG_ENDIAN)

                return intrinsicBuffer
            }
        }
    }

    /**
     * Every buffer gets exactly the configured capacity. For example, allocationKind 1 with
     * capacity 4096 yields a 4096-byte direct buffer, and allocationKind 0 yields a heap buffer of
     * the same size.
     */
    override fun createInstance(): Any {
        when(allocationKind) {
            // Heap-allocated byte buffer
            0 -> {
                val brokenBuffer = ByteBuffer.allocate(capacity)!!

                return brokenBuffer
            }
            // Direct byte buffer
            else -> {
                val intrinsicBuffer = ByteBuffer.allocateDirect(capacity)!!

                return intrinsicBuffer
            }
        }
    }

    /**
     * Throws IllegalStateException when the buffer's capacity differs or when its directness does
     * not match allocationKind. For example, a 4096-byte direct buffer fails in a kind-0 factory
     * of capacity 4096.
     */
    override fun checkInstance(instance: Any) {
        when (allocationKind) {
            // Heap-allocated byte buffer
            0 -> {
                val intrinsicBuffer = instance as ByteBuffer
                if (intrinsicBuffer.capacity() != capacity) throw IllegalStateException("Check failed.")
                if (intrinsicBuffer.isDirect) throw IllegalStateException("Check failed.")
            }
            // Direct byte buffer
            else -> {
                val intrinsicBuffer = instance as ByteBuffer
                if (intrinsicBuffer.capacity() != capacity) throw IllegalStateException("Check failed.")
                if (!intrinsicBuffer.isDirect) throw IllegalStateException("Check failed.")
            }
        }
    }
}
