package com.fennevia.v2.mandirHome.mandirinfo.models

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field is nullable and defaults to null, so any combination of image, card, title and
 * deeplink may be absent.
 */
@Keep
data class MandirInfoAction(
    @JsonField("image")
    val image: Image? = null,
    @JsonField("single_item_card")
    val singleItemCard: SingleItemCard? = null,
    @JsonField("title")
    val title: String? = null,
    @JsonField("deeplink")
    val deeplink: String? = null
) : Serializable
