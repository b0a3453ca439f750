/*
 * Holds a card's title, subtitle and background, read by Gson from "title", "subtitle" and
 * "card_background". Each is nullable and null by default.
 */
package com.fennevia.v2.mandirHome.mandirinfo.models

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@Keep
data class SingleItemCard(
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("card_background")
    val cardBackground: CardBackground? = null,
    @SerializedName("title")
    val title: String? = null
) : Serializable
