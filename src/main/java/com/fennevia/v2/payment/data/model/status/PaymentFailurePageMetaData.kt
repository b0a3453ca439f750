/*
 * Describes the payment-failure screen's texts, icon and call to action as Gson parses them; every
 * field is nullable, so an absent key leaves null.
 */
package com.fennevia.v2.payment.data.model.status

import com.fennevia.v2.monetisation.offerings.model.productList.CtaX
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PaymentFailurePageMetaData(
    val cta: CtaX?,
    val description: String?,
    val header: String?,
    @SerializedName("icon_url")
    val iconUrl: String?,
    @SerializedName("sub_description")
    val subDescription: String?,
    @SerializedName("sub_header")
    val subHeader: String?
): Serializable
