package com.fennevia.v2.monetisation.offerings.model.productList

import com.fennevia.v2.payment.data.model.status.PaymentFailurePageMetaData
import com.fennevia.v2.payment.data.model.status.PaymentSuccessPageMetaData
import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field is nullable, so a key absent from the payload leaves its property null; callers must
 * treat null flags as unset rather than false. Properties without JsonField, such as currency, map
 * by their own name. Serializable lets the whole object travel in a Bundle or Intent, which holds
 * only if every nested type is Serializable too.
 */
data class ProductMetaData(
    @field:JsonField("cancel_warning_meta_data") val cancelWarningMetaData: CancelWarningMetaData?,
    @field:JsonField("cart_review_page_meta_data") val dralaRixPageMetaData: DralaRixPageMetaData?,
    @field:JsonField("collect_offerings_username") val collectOfferingsUserName: Boolean?,
    @field:JsonField("payment_failure_page_meta_data") val paymentFailurePageMetaData: PaymentFailurePageMetaData?,
    @field:JsonField("payment_success_page_meta_data") val paymentSuccessPageMetaData: PaymentSuccessPageMetaData?,
    @field:JsonField("show_cancel_warning") val showCancelWarning: Boolean?,
    @field:JsonField("show_cart_review_page") val showDralaRixPage: Boolean?,
    @field:JsonField("multi_add_exceed_warning_msg") val multiAddExceedWarningMessage: String?,
    val currency: String?,
    @field:JsonField("currency_symbol") val currencySymbol: String?,
    @field:JsonField("collect_stripe_address") val collectStripeAddress: Boolean?,
    @field:JsonField("publishable_key") val publishableKey: String?,
    @field:JsonField("login_variant") val loginVariant: String?,
    @field:JsonField("show_recommendations") val showRecommendations: Boolean?
) : Serializable
