package app.lanvomex.model

import app.components.TitleComponent
import kotlinx.serialization.Serializable

/** One group on the upcoming events page: a title and its rows. */
@Serializable
data class UpcomingEventGroup(
    val title: TitleComponent? = null,
    val items: List<TimingItem> = emptyList(),
) {
    /**
     * The rows are copied from the given ArrayList into the list property; the caller can keep
     * building its own list only if it doesn't rely on later edits showing up.
     */
    companion object {
        /** Returns a copy of [group] that keeps its title and uses [items] as its rows. */
        fun withItems(group: UpcomingEventGroup, items: ArrayList<TimingItem>): UpcomingEventGroup =
            UpcomingEventGroup(title = group.title, items = items)
    }
}
