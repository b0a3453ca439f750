/*
 * Immutable holder for per-widget selected item ids and their click handlers. New handlers are
 * layered in through withHandlers, which returns a copy.
 */
package app.content

class FilterState(
    val selections: Map<String, Set<String>> = emptyMap(),
    val actives: Map<String, Set<String>> = emptyMap(),
    val onItemClick: (Any?, Any?, Any?) -> Unit = { _, _, _ -> },
    val onFilterItemClick: (Any) -> Unit = {}
) {
    // Returns false both for an unknown widget key and for an item that is missing from the
    // widget's set.
    fun isSelected(widgetKey: String, itemId: String): Boolean =
        selections[widgetKey]?.contains(itemId) == true

    // The new handlers are invoked before the ones already held by this state
    fun withHandlers(
        onSelect: (Any?, Any?, Any?) -> Unit,
        onSelectFilter: (Any) -> Unit
    ): FilterState = FilterState(
        selections,
        actives,
        { widgetKey, itemId, item ->
            onSelect(widgetKey, itemId, item)
            // Calling the previous handler means repeated withHandlers calls chain every handler.
            // The maps are reused as they are.
            onItemClick(widgetKey, itemId, item)
        },
        { filter ->
            onSelectFilter(filter)
            onFilterItemClick(filter)
        }
    )
}
