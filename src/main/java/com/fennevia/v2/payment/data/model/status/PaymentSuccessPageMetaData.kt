/*
 * Holds the success page's texts, icon, call to action and optional header media; unlike the
 * failure page, `cta`, `description` and `header` are typed non-null.
 */
package com.fennevia.v2.payment.data.model.status

import com.fennevia.v2.monetisation.offerings.model.productList.CtaXX
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PaymentSuccessPageMetaData(
    val cta: CtaXX,
    val description: String,
    val header: String,
    @SerializedName("icon_url")
    val iconUrl: String?,
    @SerializedName("sub_description")
    val subDescription: String?,
    @SerializedName("sub_header")
    val subHeader: String?,
    val media: PaymentSuccessHeaderMedia?
) : Serializable
