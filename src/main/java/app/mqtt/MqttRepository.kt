/*
 * Turns raw system-topic MQTT payloads into Notification2 values on a shared flow, and separately
 * maps an already parsed JSON object into CoinRewardBSData. onSystemMessage takes each payload
 * through parse, dedup key, tracker check, received log, decode and emit, and stops at the first
 * step that fails. Both paths read fields with the companion's readString, so a missing,
 * non-primitive or JSON-null field reads as null and numeric fields fall back to defaults.
 */
package app.mqtt

import app.analytics.MqttAnalytics
import app.messages.CoinRewardBSData
import app.messages.Notification2
import com.obvaria.courier.Message
import com.obvaria.mqtt.client.model.MqttMessage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

class MqttRepository(
    private val json: Json,
    private val timestampTracker: MqttMessageDeduplicator,
    private val diagnostics: MqttAnalytics
) {

    /**
     * There is no replay, so a notification emitted while nothing collects is not kept. With
     * subscribers, tryEmit fails once the 16-slot extra buffer is full behind the slowest one.
     */
    private val notificationFlow = MutableSharedFlow<Notification2>(extraBufferCapacity = 16)

    /** Notifications read from the user's system topic, each once. */
    val notifications: SharedFlow<Notification2> = notificationFlow.asSharedFlow()

    /**
     * Reads a message from the user's system topic (MqttSessionManager's subscription). A payload
     * that is not a JSON object, a repeat (by notification_id, else type and timestamp) or one
     * that does not decode is dropped.
     */
    fun onSystemMessage(userId: String, message: MqttMessage) {
        // Only byte payloads are handled; any other message kind returns without a log entry.
        val bytes = (message.message as? Message.Bytes)?.value ?: return
        // A parse failure and valid JSON that is not an object, such as an array, both end up null
        // here.
        val root = runCatching { json.parseToJsonElement(bytes.decodeToString()) }.getOrNull() as? JsonObject
        if (root == null) {
            diagnostics.logError("payload_not_json", "user=$userId topic=${message.topic}")
            return
        }
        val type = readString(root, "type") ?: "unknown"
        // A missing or non-numeric timestamp becomes 0.
        val timestamp = readString(root, "timestamp")?.toLongOrNull() ?: 0L
        // Without notification_id the key is built from type and timestamp, e.g. type promo with
        // timestamp 42 gives promo_42.
        val key = readString(root, "notification_id") ?: "${type}_$timestamp"
        // A rejected message stops here, before it is logged as received or decoded.
        if (!timestampTracker.tryAccept(timestamp, key)) return
        diagnostics.logMessageReceived(type)
        // Decoding comes after the received log, so a payload that fails to decode is still
        // counted as received and then logged as a decode error.
        val notification = runCatching { json.decodeFromJsonElement(Notification2.serializer(), root) }
            .onFailure { diagnostics.logError("payload_decode_error", it.message) }
            .getOrNull() ?: return
        // The Boolean from tryEmit is ignored, so a notification that finds the buffer full is
        // dropped without a log.
        notificationFlow.tryEmit(notification)
    }

    companion object {
        /**
         * Builds CoinRewardBSData from a parsed notification object. Reward counts come from
         * custom_data, the CTA text from the top-level cta block, and view attachments from
         * custom_data.view_info. Counts go through readString, so "12" and 12 both give 12, and a
         * missing or non-integer value gives 0. auto_dismiss_duration defaults to 3000 the same
         * way.
         */
        fun toInAppMessage(
            timestamp: Long,
            root: JsonObject,
            rawJson: String
        ): CoinRewardBSData {
            // custom_data is a nested object carrying reward-specific fields and (optionally)
            // the latest_daily_streak_view_info blob
            val customData = root["custom_data"] as? JsonObject

            // True when custom_data carries a non-null latest_daily_streak_view_info
            val hasStreakViewInfo = customData?.get("latest_daily_streak_view_info")
                .let { it != null && it !is JsonNull }

            // Parse view_info from custom_data if present
            val viewInfo = customData?.get("view_info") as? JsonObject

            // Top-level CTA block, if present
            val cta = root["cta"] as? JsonObject

            // When custom_data, view_info or cta is absent or not an object, readString gets null
            // and every field read from it stays null.
            return CoinRewardBSData(
                timestamp = timestamp,
                title = readString(root, "title"),
                body = readString(root, "body"),
                bodyTopV1 = readString(root, "body_top_v1"),
                layoutType = readString(root, "layout_type"),
                autoDismissDuration = readString(root, "auto_dismiss_duration")
                    ?.toLongOrNull()
                    ?: 3000L,
                ctaText = readString(cta, "text"),
                cloudflareImageUrl = readString(root, "image"),
                iconAttachmentPath = readString(root, "icon_attachment_path"),
                iconAttachmentType = readString(root, "icon_attachment_type"),
                iconAttachmentTopV1 = readString(root, "icon_attachment_path_top_v1"),
                iconTypeTopV1 = readString(root, "icon_attachment_type_top_v1"),
                coinsEarned = readString(customData, "coins_earned")
                    ?.toIntOrNull()
                    ?: 0,
                totalCoins = readString(customData, "total_coins")
                    ?.toIntOrNull()
                    ?: 0,
                streakLength = readString(customData, "streak_length")
                    ?.toIntOrNull()
                    ?: 0,
                rewardId = readString(customData, "reward_id"),
                rewardCode = readString(customData, "reward_code"),
                ruleId = readString(customData, "rule_id"),
                viewType = readString(customData, "view_type"),
                viewAttachmentPath = readString(viewInfo, "attachment_path"),
                viewAttachmentType = readString(viewInfo, "attachment_type"),
                attachmentPathTopV1 = readString(viewInfo, "attachment_path_top_v1"),
                attachmentTypeTopV1 = readString(viewInfo, "attachment_type_top_v1"),
                hasStreakViewInfo = hasStreakViewInfo,
                rawJson = rawJson
            )
        }

        /**
         * Returns a primitive's text content, so numbers and booleans come back as text and JSON
         * null comes back as null; arrays and objects also give null.
         */
        private fun readString(obj: JsonObject?, key: String): String? =
            (obj?.get(key) as? JsonPrimitive)?.contentOrNull
    }

}
