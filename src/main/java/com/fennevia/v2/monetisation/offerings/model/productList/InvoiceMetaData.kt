package com.fennevia.v2.monetisation.offerings.model.productList

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Serializable so it can travel in a Bundle; otherCharges must not be null.
 */
data class InvoiceMetaData(
    @JsonField("amount_header")
    val amountHeader: String?,
    @JsonField("other_charges")
    val otherCharges: List<OtherCharge>
) : Serializable
