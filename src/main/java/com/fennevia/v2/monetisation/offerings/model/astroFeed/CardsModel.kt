package com.fennevia.v2.monetisation.offerings.model.astroFeed

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so a card missing any key still parses. The icon is
 * com.fennevia.model.Icon, not this package's Icon.
 */
data class CardsModel(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("icon")
    val icon: com.fennevia.model.Icon? = null,
    @SerializedName("heading")
    val heading: Heading? = null,
    @SerializedName("sub_heading")
    val subHeading: Heading? = null,
    @SerializedName("success_button")
    val successButton: ButtonModel? = null,
    @SerializedName("failure_button")
    val failureButton: ButtonModel? = null
)
