/*
 * Pairs a session number with a store-id map. withByStoreId returns a copy with only the map
 * replaced.
 */
package app.lastviewed

data class State(
    val session: Int = 0,
    val byStoreId: Map<Any?, Any?> = emptyMap(),
) {
    fun withByStoreId(byStoreId: Map<Any?, Any?>): State {
        return copy(byStoreId = byStoreId)
    }
}
