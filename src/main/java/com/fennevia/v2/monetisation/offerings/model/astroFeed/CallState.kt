package com.fennevia.v2.monetisation.offerings.model.astroFeed

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Header and subHeader share the Header type, so both read the same payload shape.
 */
data class CallState(

    @JsonField("type")
    val type: String? = null,

    @JsonField("header")
    val header: Header? = null,

    @JsonField("sub_header")
    val subHeader: Header? = null,

    @JsonField("button")
    val button: ButtonModel? = null,
)
