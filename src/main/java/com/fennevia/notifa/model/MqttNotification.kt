package com.fennevia.notifa.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Each property maps to the JSON key named in its JsonField annotation, so renaming a property
 * keeps the wire format while changing a key string breaks parsing. Only notificationId and
 * isPersistent are non-null, so every other field may be absent from a payload.
 */
data class MqttNotification(
    @field:JsonField("notification_id") var notificationId: String,
    @field:JsonField("title") var title: String?,
    @field:JsonField("body") var body: String?,
    @field:JsonField("body_top_v1") var bodyTopV1: String?,
    @field:JsonField("image") var image: String?,
    @field:JsonField("icon_attachment_type") var iconAttachmentType: String?,
    @field:JsonField("icon_attachment_path") var iconAttachmentPath: String?,
    @field:JsonField("icon_attachment_type_top_v1") var iconAttachmentTypeTopV1: String?,
    @field:JsonField("icon_attachment_path_top_v1") var iconAttachmentPathTopV1: String?,
    @field:JsonField("type") var type: String?,
    @field:JsonField("is_persistent") var isPersistent: Boolean,
    @field:JsonField("priority") var priority: String?,
    @field:JsonField("priority_order") var priorityOrder: Int?,
    @field:JsonField("cta") var cta: Cta?,
    @field:JsonField("callback_url") var callbackUrl: String?,
    @field:JsonField("layout_type") var layoutType: String?,
    @field:JsonField("auto_dismiss_duration") var autoDismissDuration: Long?,
    @field:JsonField("custom_data") var customData: CustomData?,
    @field:JsonField("timestamp") var timestamp: Long?,
) : Serializable {
    /**
     * Serializable lets a whole notification be handed around as one object, and cta and
     * customData are nested inside it.
     */
    companion object {
        /**
         * Name of the table that stores these notifications.
         */
        const val MQTT_NOTIFICATION_TABLE = "mqtt_notification"
    }
}
