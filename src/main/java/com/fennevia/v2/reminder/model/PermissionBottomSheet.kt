package com.fennevia.v2.reminder.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * @param allowCtaText cta text to allow permission
 * @param subtitle subtitle text to be shown permission dialog
 * @param image url of image to be shown in permission dialog
 * @param title provides title text for permission dialog
 * @param denyCtaText text to be shown on deny button
 */
data class PermissionBottomSheet(
    @field:SerializedName("allow_cta_text")
    val allowCtaText: String? = null,

    @field:SerializedName("image")
    val image: String? = null,

    @field:SerializedName("subtitle")
    val subtitle: String? = null,

    @field:SerializedName("allow_permission")
    val allowPermission: AllowPermission? = null,

    @field:SerializedName("title")
    val title: String? = null,

    @field:SerializedName("deny_cta_text")
    val denyCtaText: String? = null
) : Serializable
