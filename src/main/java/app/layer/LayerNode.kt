package app.layer

import androidx.compose.ui.platform.AndroidComposeView

import engine.factory.PackedRounding

import g4.NodeUtils
import g4.OwnerViews

import paywall.LambdaDispatcher

import lazy.layout.LayoutShape

/**
 * One layer entry, chained through [next] within its slot of the [owner] table
 * (or the owner's head list) and reporting its bounds to [callback].
 */
internal class LayerNode(
    private val owner: PackageRibbon,
    val index: Int,
    val key: LayoutShape,
    val callback: LambdaDispatcher,
) {
    var next: LayerNode? = null
    var stamp: Long = 0L
    var frame: Long = 0L
    var sortKey: Long = Long.MIN_VALUE

    /**
     * Builds a [LayerKey] for this entry and hands it to [callback]. Nothing is
     * reported while the entry's layout node is not attached.
     */
    fun dispatch(
        origin: Long,
        extent: Long,
        radiusX: Long,
        radiusY: Long,
        matrix: FloatArray?,
    ) {
        val flags = owner.frameFlags
        val shape = key
        val coordinator = NodeUtils.getCoordinator(shape, 2)
        val node = NodeUtils.getNode(shape)
        // A detached node yields no key, so the callback is skipped entirely.
        val layerKey = if (!node.isAttached) {
            null
        } else if (node.nodes.outer !== coordinator) {
            // Convert the integer origin to a float offset and map it into the outer coordinator's space.
            val x = (origin shr 32).toInt().toFloat().toRawBits().toLong()
            val offset = (origin.toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (x shl 32)
            val size = coordinator.size
            val outer = node.nodes.outer
            // The mapped float position is rounded back to packed ints.
            val position = PackedRounding.round(outer.localPositionOf(coordinator, offset))
            // The corner is position plus size per axis: position (10, 20) with size (30, 40)
            // gives (40, 60).
            val corner = (((position shr 32).toInt() + (size shr 32).toInt()).toLong() shl 32) or
                (0xffffffffL and (position.toInt() + size.toInt()).toLong())
            LayerKey(position, corner, radiusX, radiusY, flags, matrix, shape)
        } else {
            // The coordinator is already outermost, so origin and extent are used unmapped.
            LayerKey(origin, extent, radiusX, radiusY, flags, matrix, shape)
        }
        if (layerKey == null) return
        callback(layerKey)
    }

    /**
     * Unlinks this entry from its slot chain in the owner's table or, failing
     * that, from the owner's head list.
     */
    fun detach() {
        val table = owner.table
        val bucketIndex = index
        (table.remove(bucketIndex) as LayerNode?)?.let { bucket ->
            if (bucket === this) {
                bucket.next?.let {
                    val slot = table.findInsertIndex(bucketIndex)
                    table.keys[slot] = bucketIndex
                    table.values[slot] = it
                    next = null
                } ?: run {
                    // The slot is now empty. If the root node is dirty, its owner view is notified
                    // with its id.
                    next = null
                    val anchor = NodeUtils.getNode(key.root)
                    if (anchor.isDirty) {
                        (OwnerViews.ownerView(anchor) as AndroidComposeView).L.a.y(anchor.id, false)
                    }
                }
                return
            }

            // Another entry heads this slot: put it back and unlink this one from its chain.
            val slot = table.findInsertIndex(bucketIndex)
            table.keys[slot] = bucketIndex
            table.values[slot] = bucket
            var prior = bucket
            // If this entry is not in the chain, the search continues in the head list below.
            while (true) {
                val currentNext = prior.next ?: break
                if (currentNext === this) {
                    prior.next = next
                    next = null
                    return
                }
                prior = currentNext
            }
        }

        // This is reached when no slot existed for index or the slot's chain lacked this entry.
        val head = owner.head
        if (head === this) {
            owner.head = next
            next = null
            return
        }
        var prior = head
        var current = head?.next
        while (current != null) {
            val currentNext = current.next
            if (current === this) {
                prior?.next = currentNext
                next = null
                return
            }
            prior = current
            current = currentNext
        }
    }
}
