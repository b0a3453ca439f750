/*
 * Adds itemIndex rows to a lazy list. Each row renders IndividualTimeline for the TimelineEntry at
 * that position, hidden unless expanded, with actions shown when the entry's id is in the selected
 * set.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class LazyListItemsBuilder(
    private val itemIndex: Int,
    private val expanded: Boolean,
    private val items: List<TimelineEntry>,
    private val spacing: Float,
    private val selectedState: State<Set<String>>,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        // selectedState is read inside the composable, so a change in the selection recomposes the
        // rows.
        val renderList: @Composable LazyItemScope.(Int) -> Unit = { listItemIdx ->
            IndividualTimeline(
                entry = items.get(listItemIdx),
                isHidden = !expanded,
                bottomSpacing = spacing,
                hasActions = selectedState.value.contains(items.get(listItemIdx).id),
            )
        }
        // itemIndex serves as the item count, so it must not exceed items.size or items.get throws
        // while rendering.
        scope.items(itemIndex, itemContent = renderList)
    }
}
