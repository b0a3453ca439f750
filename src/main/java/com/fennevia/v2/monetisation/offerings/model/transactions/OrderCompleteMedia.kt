/*
 * Holds the media for a completed order, read by Gson from the order's "order_complete_media"
 * object.
 */
package com.fennevia.v2.monetisation.offerings.model.transactions

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * With no default values, Gson builds this without calling the constructor, so any missing key
 * comes out null.
 */
data class OrderCompleteMedia(
    @SerializedName("media_url")
    val mediaUrl: String?,

    @SerializedName("media_type")
    val mediaType: String?,

    @SerializedName("thumbnail")
    val thumbnail: String?,

    @SerializedName("play_icon_url")
    val playIconUrl: String?,

    val visible: Boolean?,
) : Serializable
