/*
 * Gson model for a card with an image, a title and a subtitle. The image_url key maps to imageUrl.
 */
package com.fennevia.v2.mynetwork.model.configresponse

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class CardsItem(

    @SerializedName("image_url")
    val imageUrl: String? = null,
    val subtitle: String? = null,
    val title: String? = null
) : Serializable
