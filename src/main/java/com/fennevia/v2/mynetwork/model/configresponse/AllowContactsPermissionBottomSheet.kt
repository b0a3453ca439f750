/*
 * Gson model for the contacts-permission bottom sheet. SerializedName maps snake_case keys, and
 * absent keys leave fields null.
 */
package com.fennevia.v2.mynetwork.model.configresponse

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class AllowContactsPermissionBottomSheet(
    @SerializedName("cta_text")
    val ctaText: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    val subtitle: String? = null,
    val title: String? = null
) : Serializable
