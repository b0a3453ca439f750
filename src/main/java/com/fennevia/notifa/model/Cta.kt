package com.fennevia.notifa.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * The call to action of an MQTT notification ("cta" in the payload): its button text and the
 * action attributes whose deeplink is opened on tap. Stored as JSON text by
 * MqttNotificationDataConverters.
 */
data class Cta(
    @field:JsonField("text") val text: String?,
    @field:JsonField("action_attr") val actionAttr: ActionAttr?,
) : Serializable
