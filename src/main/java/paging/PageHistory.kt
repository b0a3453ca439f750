package paging

import app.reels3.ApiClient
import app.reels3.ReelsSlot

/**
 * The pages the reels viewer has reached, oldest first, each in a [ReelsSlot] with an id that is
 * never reused; at most [maxSize] are kept (ReelsConfig.maxHistory), the oldest dropped first.
 */
class PageHistory(private val maxSize: Int) {
    private val slots = ArrayDeque<ReelsSlot>()
    private var nextId = 0L

    val entries: List<ReelsSlot> get() = slots

    fun add(page: ApiClient) {
        slots.addLast(ReelsSlot(nextId++, page))
        while (slots.size > maxSize) slots.removeFirst()
    }
}
