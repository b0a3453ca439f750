/*
 * Gson model of a call button: visibility, colour, action type, nested event, action and icon
 * objects, label and type, all nullable.
 */
package com.fennevia.v2.monetisation.offerings.model.astroDetails

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable as a whole tree, so EventAttr, ActionAttr and Icon must also be Serializable for
 * Java serialization to succeed.
 */
data class CallCta(
    @SerializedName("visible")
    val visible: Boolean? = null,
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("action_type")
    val actionType: String? = null,
    @SerializedName("event_attr")
    val eventAttr: EventAttr? = null,
    @SerializedName("action_attr")
    val actionAttr: ActionAttr? = null,
    @SerializedName("icon")
    val icon: Icon? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("type")
    val type: String? = null
): Serializable
