/*
 * Describes a call-to-action read from JSON by Gson, where every field is nullable and defaults to
 * null, so a missing key leaves its field null.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class OfferingsCta(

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

    @SerializedName("media")
    val media: Media? = null,

    @SerializedName("type")
    val type: String? = null
) : Serializable
