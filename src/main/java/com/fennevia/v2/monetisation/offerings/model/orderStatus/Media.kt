/*
 * Gson-mapped media entry with visibility, type, URL and deeplink, using the same JSON keys as
 * MannatMedia; missing fields stay null.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Media(
    @SerializedName("visible")
    val visible: Boolean ? = null,
    @SerializedName("media_type")
    val mediaType: String ? = null,
    @SerializedName("media_url")
    val mediaUrl: String ? = null,
    @SerializedName("deeplink")
    val deeplink: String ? = null
): Serializable
