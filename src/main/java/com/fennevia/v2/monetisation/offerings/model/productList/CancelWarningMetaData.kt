/*
 * Serializable text for a cancel confirmation, with a header, description, icon and yes/no button
 * labels, all nullable and read from snake-case keys.
 */
package com.fennevia.v2.monetisation.offerings.model.productList

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class CancelWarningMetaData(
    val description: String?,
    val header: String?,
    @SerializedName("icon_url")
    val iconUrl: String?,
    @SerializedName("no_cta_text")
    val noCtaText: String?,
    @SerializedName("yes_cta_text")
    val yesCtaText: String?
):Serializable
