/*
 * Groups the failure-page and success-page metadata from a payment-status response; either part
 * may be null when its key is absent.
 */
package com.fennevia.v2.payment.data.model.status

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PaymentStatusMetaData(
    @SerializedName("payment_failure_page_meta_data")
    val paymentFailurePageMetaData: PaymentFailurePageMetaData?,
    @SerializedName("payment_success_page_meta_data")
    val paymentSuccessPageMetaData: PaymentSuccessPageMetaData?,
) : Serializable
