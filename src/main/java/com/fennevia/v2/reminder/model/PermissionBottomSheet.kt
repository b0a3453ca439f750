package com.fennevia.v2.reminder.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * @param allowCtaText cta text to allow permission
 * @param subtitle subtitle text to be shown permission dialog
 * @param image url of image to be shown in permission dialog
 * @param title provides title text for permission dialog
 * @param denyCtaText text to be shown on deny button
 */
data class PermissionBottomSheet(
    @field:JsonField("allow_cta_text")
    val allowCtaText: String? = null,

    @field:JsonField("image")
    val image: String? = null,

    @field:JsonField("subtitle")
    val subtitle: String? = null,

    @field:JsonField("allow_permission")
    val allowPermission: AllowPermission? = null,

    @field:JsonField("title")
    val title: String? = null,

    @field:JsonField("deny_cta_text")
    val denyCtaText: String? = null
) : Serializable
