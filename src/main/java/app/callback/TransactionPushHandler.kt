/*
 * Turns an FCM data message that carries a mandir JSON string into a notification payload and
 * passes it to the displayer. matches only checks that the key exists. dispatch then rejects an
 * empty value, parses the JSON object with fallbacks for absent fields, and picks a channel from
 * service_name. An empty value or a parse error is logged and recorded to Crashlytics, and the
 * message is dropped without being displayed.
 */
package app.callback

import kotlinx.serialization.json.Json
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.notification2.NotificationDisplayer
import app.notification3.NotificationPayload2 as NotificationPayload
import app.notification3.PushProvider
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.contentOrNull
import logging.AppLogger as Logger

class TransactionPushHandler(
    private val notificationDisplayer: NotificationDisplayer
) : Dispatcher {

    private val json = Json { ignoreUnknownKeys = true }

    override fun matches(data: Map<String, String>) = data.containsKey("mandir")

    override suspend fun dispatch(data: Map<String, String>) {
        val encoded = data["mandir"]
        // Catches both a null lookup and an empty string, because matches lets through a key that
        // is present but empty.
        if (encoded.isNullOrEmpty()) {
            Logger.e(
                "SMNotif",
                "[FCM] Transactional notification DROPPED \u2014 missing or empty 'mandir' payload, keys=${data.keys}"
            )
            val ex = RuntimeException("notification_dropped_empty_mandir_payload")
            val keys = data.keys.toString()
            // The key is set before recordException so that the report carries the keys that
            // arrived.
            mapOf("keys" to keys).forEach { (k, v) ->
                FirebaseCrashlytics.getInstance().setCustomKey(k, v)
            }
            FirebaseCrashlytics.getInstance().recordException(ex)
            return
        }
        val payload = try {
            // Malformed JSON, a top level that is not an object, or a field of the wrong kind (say
            // an array under title) throws here and lands in the catch below.
            val obj = json.parseToJsonElement(encoded).jsonObject
            // Without notification_id, the id is the raw string's hashCode. The large icon falls
            // back to image, then image_url. The deeplink tries cta.action_attr.deeplink, then
            // deeplink, then intent_link. A service_name of puja or order picks the order channel,
            // alarm picks the alarm channel, and anything else picks the transaction channel.
            // is_persistent is true only for the exact string true.
            NotificationPayload(
                notificationId = obj["notification_id"]?.jsonPrimitive?.contentOrNull ?: encoded.hashCode()
                    .toString(),
                title = obj["title"]?.jsonPrimitive?.contentOrNull ?: "",
                body = obj["body"]?.jsonPrimitive?.contentOrNull ?: "",
                subtext = obj["subtext"]?.jsonPrimitive?.contentOrNull,
                imageUrl = obj["image"]?.jsonPrimitive?.contentOrNull
                    ?: obj["image_url"]?.jsonPrimitive?.contentOrNull,
                largeIconUrl = obj["large_icon_url"]?.jsonPrimitive?.contentOrNull ?: obj["image"]?.jsonPrimitive?.contentOrNull
                    ?: obj["image_url"]?.jsonPrimitive?.contentOrNull,
                deeplink = obj["cta"]?.jsonObject
                    ?.get("action_attr")?.jsonObject
                    ?.get("deeplink")?.jsonPrimitive
                    ?.contentOrNull ?: obj["deeplink"]?.jsonPrimitive?.contentOrNull ?: obj["intent_link"]?.jsonPrimitive?.contentOrNull,
                channelId = when (obj["service_name"]?.jsonPrimitive?.content) {
                    "puja", "order" -> "ORDER_UPDATE_NOTIFICATION"
                    "alarm" -> "ALARM_NOTIFICATION"
                    else -> "TRANSACTION_NOTIFICATION"
                },
                isPersistent = obj["is_persistent"]?.jsonPrimitive?.content?.toBooleanStrictOrNull() ?: false,
                source = PushProvider.FCM
            )
        } catch (e: Exception) {
            Logger.e("SMNotif", "[FCM] Payload parse FAILED: ${encoded.take(200)}")
            mapOf(
                "context" to "notification_payload_parse_failure",
                "raw_preview" to encoded.take(200)
            ).forEach { (k, v) -> FirebaseCrashlytics.getInstance().setCustomKey(k, v) }
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
        // Null here can only come from the catch branch.
        if (payload == null) {
            Logger.e("SMNotif", "[FCM] Transactional notification DROPPED \u2014 parsePayload returned null")
            return
        }
        notificationDisplayer.display(payload)
    }
}
