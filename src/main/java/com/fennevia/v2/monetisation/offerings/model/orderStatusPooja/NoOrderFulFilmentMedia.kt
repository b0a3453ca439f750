/*
 * Carries a nullable header and an icon URL that Gson reads from the section_icon_url key.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatusPooja

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class NoOrderFulFilmentMedia(
    val header: String?,
    @SerializedName("section_icon_url")
    val sectionIconUrl: String?,
) : Serializable
