package com.fennevia.v2.monetisation.offerings.model.astroFeed

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field is nullable with a null default, so a card missing any key still parses. The icon is
 * com.fennevia.model.Icon, not this package's Icon.
 */
data class CardsModel(
    @JsonField("type")
    val type: String? = null,
    @JsonField("icon")
    val icon: com.fennevia.model.Icon? = null,
    @JsonField("heading")
    val heading: Heading? = null,
    @JsonField("sub_heading")
    val subHeading: Heading? = null,
    @JsonField("success_button")
    val successButton: ButtonModel? = null,
    @JsonField("failure_button")
    val failureButton: ButtonModel? = null
)
