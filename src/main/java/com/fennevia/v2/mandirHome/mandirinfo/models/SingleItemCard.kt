package com.fennevia.v2.mandirHome.mandirinfo.models

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * cardBackground, title and subtitle are all optional and default to null.
 */
@Keep
data class SingleItemCard(
    @JsonField("subtitle")
    val subtitle: String? = null,
    @JsonField("card_background")
    val cardBackground: CardBackground? = null,
    @JsonField("title")
    val title: String? = null
) : Serializable
