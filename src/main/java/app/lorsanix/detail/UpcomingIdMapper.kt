package app.lorsanix.detail

import app.lanvomex.model.UpcomingEventItem

// Builds list keys for upcoming event items.
internal class UpcomingIdMapper(private val dayIndex: Int) :
    Function2<Int, UpcomingEventItem, String> {
    /**
     * Index plus date keeps keys unique within a day, e.g. day 2, item 0 on a given date gives
     * "upcoming_2_0_" followed by that date.
     */
    override fun invoke(idx: Int, item: UpcomingEventItem) = "upcoming_${dayIndex}_${idx}_${item.date}"
}
