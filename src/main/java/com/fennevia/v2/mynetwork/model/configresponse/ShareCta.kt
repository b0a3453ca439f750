/*
 * Describes a share button's icon, active flag, deeplink and label.
 */
package com.fennevia.v2.mynetwork.model.configresponse

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * A missing is_active key leaves null, not false.
 */
data class ShareCta(

    @SerializedName("icon_url")
    val iconUrl: String? = null,

    @SerializedName("is_active")
    val isActive: Boolean? = null,

    val deeplink: String? = null,

    val text: String? = null

): Serializable
