package tracker

import app.ordertracker.GlobalOrderStatusTrackerNudgeV0
import live.model.LiveNudgeStatus

/**
 * Applies polled ticket states to the nudge: each item whose id matches a ticket takes that
 * ticket's state (a null state keeps the item's). Items without a ticket, and tickets without an
 * item, are left as they are.
 */
fun mergeTickets(
    nudge: GlobalOrderStatusTrackerNudgeV0,
    tickets: List<LiveNudgeStatus>,
): GlobalOrderStatusTrackerNudgeV0 {
    if (tickets.isEmpty()) return nudge
    val byId = tickets.associateBy { it.id }
    return nudge.copy(
        items = nudge.items.map { item ->
            val ticket = byId[item.id] ?: return@map item
            item.copy(state = ticket.state ?: item.state)
        }
    )
}
