package com.fennevia.v2.monetisation.offerings.model.astroFeed

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both parts are optional. Callers must handle either heading being null.
 */
data class Header(
    @JsonField("heading")
    val heading: Heading? = null,
    @JsonField("sub_heading")
    val subHeading: Heading? = null
)
