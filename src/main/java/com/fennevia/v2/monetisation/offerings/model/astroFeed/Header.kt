/*
 * Pairs a heading and a sub_heading, each a Heading, both optional with null defaults.
 */
package com.fennevia.v2.monetisation.offerings.model.astroFeed

import com.google.gson.annotations.SerializedName

data class Header(
    @SerializedName("heading")
    val heading: Heading? = null,
    @SerializedName("sub_heading")
    val subHeading: Heading? = null
)
