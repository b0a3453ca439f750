package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Same fields as MannatMedia but declared in a different order, so positional constructor calls
 * differ.
 */
data class Media(
    @JsonField("visible")
    val visible: Boolean ? = null,
    @JsonField("media_type")
    val mediaType: String ? = null,
    @JsonField("media_url")
    val mediaUrl: String ? = null,
    @JsonField("deeplink")
    val deeplink: String ? = null
): Serializable
