package com.fennevia.v2.monetisation.offerings.model.productList

import com.fennevia.v2.payment.data.model.status.PaymentFailurePageMetaData
import com.fennevia.v2.payment.data.model.status.PaymentSuccessPageMetaData
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key absent from the payload leaves its property null; callers must
 * treat null flags as unset rather than false. Properties without SerializedName, such as currency, map
 * by their own name. Serializable lets the whole object travel in a Bundle or Intent, which holds
 * only if every nested type is Serializable too.
 */
data class ProductMetaData(
    @field:SerializedName("cancel_warning_meta_data") val cancelWarningMetaData: CancelWarningMetaData?,
    @field:SerializedName("cart_review_page_meta_data") val dralaRixPageMetaData: DralaRixPageMetaData?,
    @field:SerializedName("collect_offerings_username") val collectOfferingsUserName: Boolean?,
    @field:SerializedName("payment_failure_page_meta_data") val paymentFailurePageMetaData: PaymentFailurePageMetaData?,
    @field:SerializedName("payment_success_page_meta_data") val paymentSuccessPageMetaData: PaymentSuccessPageMetaData?,
    @field:SerializedName("show_cancel_warning") val showCancelWarning: Boolean?,
    @field:SerializedName("show_cart_review_page") val showDralaRixPage: Boolean?,
    @field:SerializedName("multi_add_exceed_warning_msg") val multiAddExceedWarningMessage: String?,
    val currency: String?,
    @field:SerializedName("currency_symbol") val currencySymbol: String?,
    @field:SerializedName("collect_stripe_address") val collectStripeAddress: Boolean?,
    @field:SerializedName("publishable_key") val publishableKey: String?,
    @field:SerializedName("login_variant") val loginVariant: String?,
    @field:SerializedName("show_recommendations") val showRecommendations: Boolean?
) : Serializable
