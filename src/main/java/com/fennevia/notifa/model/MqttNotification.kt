package com.fennevia.notifa.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Each property maps to the JSON key named in its SerializedName annotation, so renaming a property
 * keeps the wire format while changing a key string breaks parsing. Only notificationId and
 * isPersistent are non-null, so every other field may be absent from a payload.
 */
data class MqttNotification(
    @field:SerializedName("notification_id") var notificationId: String,
    @field:SerializedName("title") var title: String?,
    @field:SerializedName("body") var body: String?,
    @field:SerializedName("body_top_v1") var bodyTopV1: String?,
    @field:SerializedName("image") var image: String?,
    @field:SerializedName("icon_attachment_type") var iconAttachmentType: String?,
    @field:SerializedName("icon_attachment_path") var iconAttachmentPath: String?,
    @field:SerializedName("icon_attachment_type_top_v1") var iconAttachmentTypeTopV1: String?,
    @field:SerializedName("icon_attachment_path_top_v1") var iconAttachmentPathTopV1: String?,
    @field:SerializedName("type") var type: String?,
    @field:SerializedName("is_persistent") var isPersistent: Boolean,
    @field:SerializedName("priority") var priority: String?,
    @field:SerializedName("priority_order") var priorityOrder: Int?,
    @field:SerializedName("cta") var cta: Cta?,
    @field:SerializedName("callback_url") var callbackUrl: String?,
    @field:SerializedName("layout_type") var layoutType: String?,
    @field:SerializedName("auto_dismiss_duration") var autoDismissDuration: Long?,
    @field:SerializedName("custom_data") var customData: CustomData?,
    @field:SerializedName("timestamp") var timestamp: Long?,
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
