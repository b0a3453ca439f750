package com.fennevia.v2.monetisation.offerings.model.astroTransactions

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Each field defaults to null; visible stays null when absent, distinct from false.
 */
data class ProfilePic(
    @b_2("visible")
    val visible: Boolean? = null,
    @b_2("media_type")
    val mediaType: String? = null,
    @b_2("deeplink")
    val deeplink: String? = null,
    @b_2("media_url")
    val mediaUrl: String? = null
) : Serializable
