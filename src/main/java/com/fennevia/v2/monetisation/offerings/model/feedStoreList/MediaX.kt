/*
 * Both fields are non-null, and media_type is read from the JSON key "type" rather than
 * "media_type".
 */
package com.fennevia.v2.monetisation.offerings.model.feedStoreList

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class MediaX(
    @SerializedName("type")
    val media_type: String,
    val media_url: String
): Serializable
