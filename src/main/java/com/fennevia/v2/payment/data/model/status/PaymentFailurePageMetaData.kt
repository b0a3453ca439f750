package com.fennevia.v2.payment.data.model.status

import com.fennevia.v2.monetisation.offerings.model.productList.CtaX
import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field is nullable, so a failure page must render with any of cta, text or icon missing.
 */
data class PaymentFailurePageMetaData(
    val cta: CtaX?,
    val description: String?,
    val header: String?,
    @JsonField("icon_url")
    val iconUrl: String?,
    @JsonField("sub_description")
    val subDescription: String?,
    @JsonField("sub_header")
    val subHeader: String?
): Serializable
