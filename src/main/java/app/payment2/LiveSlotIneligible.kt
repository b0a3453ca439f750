package app.payment2

import kotlinx.serialization.json.JsonElement

/**
 * Result emitted when the chosen live slot is ineligible.
 *
 * @param reason       Reason the slot is ineligible.
 * @param nextEventId  Id of the next event, or null.
 */
data class LiveSlotIneligible(
    val reason: String,
    val nextEventId: String?,
    val nextEventStartTime: Long?,
    val nextEventEndTime: Long?,
    val bottomSheet: JsonElement
) : PaymentFlowBase()
