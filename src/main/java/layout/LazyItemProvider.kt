/*
 * Adapts a StateSnapshot and a RangeHolder to ItemProvider. Item count, keys and item content come
 * from itemsProvider, while key-to-index lookup goes to itemContentFactory. Content type asks
 * itemContentFactory first.
 */
package layout

import androidx.compose.runtime.Composable
import app.util.RangeHolder
import v1.ItemProvider
import v1.ItemSlot

class LazyItemProvider(
    val container: Container,
    val itemsProvider: StateSnapshot,
    val itemContentFactory: RangeHolder,
) : ItemProvider {

    override fun getItemCount(): Int = itemsProvider.items().size

    // Falls back to the items provider when no value is stored for the index.
    override fun getContentType(index: Int): Any? =
        itemContentFactory.getContentType(index) ?: itemsProvider.getContentType(index)

    override fun getKey(index: Int): Any? = itemsProvider.getKey(index)

    @Composable
    override fun renderItem(index: Int, key: Any) {
        // Each item is rendered through ItemSlot.render with its key, index and the container's
        // itemSlots, and the snapshot's Item composable runs inside that slot.
        ItemSlot.render(key, index, container.itemSlots) {
            itemsProvider.Item(index)
        }
    }

    /**
     * getKey reads itemsProvider, but this reverse lookup reads itemContentFactory.
     */
    override fun getIndex(key: Any): Int = itemContentFactory.getIndex(key)

    /**
     * Equality ignores container and itemContentFactory, and hashCode hashes only itemsProvider to
     * stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyItemProvider) return false
        return itemsProvider == other.itemsProvider
    }

    override fun hashCode(): Int = itemsProvider.hashCode()
}
