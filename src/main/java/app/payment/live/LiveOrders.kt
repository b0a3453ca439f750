package app.payment.live

import app.payment.LiveTeltazaOrder
import app.payment2.LiveSlotIneligible
import app.preferences.AppPreferences
import app.preferences.TokenManager
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/** The token the live place-order carries: the session's access token, if signed in. */
suspend fun resolveAuthToken(tokenManager: TokenManager, preferences: AppPreferences): String? =
    tokenManager.getAccessToken()?.takeIf { it.isNotBlank() }

/**
 * The place-order body of a live deal: the fields the landing call reads back (store_id,
 * service_type, service_ff_type, event_id), the items and the name the user entered.
 */
internal fun buildLiveOrder(order: LiveTeltazaOrder, userDescription: String, token: String?): JsonObject =
    buildJsonObject {
        put("store_id", order.storeId)
        put("service_type", order.serviceType)
        put("service_ff_type", order.serviceFfType)
        put("event_id", order.eventId)
        putJsonArray("items") { order.itemIds.forEach { id -> addJsonObject { put("item_id", id) } } }
        put("user_description", userDescription.trim())
        if (token != null) put("v_api_token", token)
    }

/** The same order for the next slot the backend offered (event id and its start/end times). */
fun withNextSlot(order: JsonObject, slot: LiveSlotIneligible): JsonObject =
    JsonObject(order.toMutableMap().apply {
        slot.nextEventId?.let { put("event_id", JsonPrimitive(it)) }
        slot.nextEventStartTime?.let { put("start_time", JsonPrimitive(it)) }
        slot.nextEventEndTime?.let { put("end_time", JsonPrimitive(it)) }
    })
