/*
 * Invoice data read by Gson from snake_case JSON keys.
 */
package com.fennevia.v2.monetisation.offerings.model.productList

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Gson can leave otherCharges null despite its non-null Kotlin type.
 */
data class InvoiceMetaData(
    @SerializedName("amount_header")
    val amountHeader: String?,
    @SerializedName("other_charges")
    val otherCharges: List<OtherCharge>
) : Serializable
