/*
 * Holds an action entry read by Gson: an optional image, single-item card, title and deeplink
 * string. Every field is nullable and stays null when its key is absent.
 */
package com.fennevia.v2.mandirHome.mandirinfo.models

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@Keep
data class MandirInfoAction(
    @SerializedName("image")
    val image: Image? = null,
    @SerializedName("single_item_card")
    val singleItemCard: SingleItemCard? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("deeplink")
    val deeplink: String? = null
) : Serializable
