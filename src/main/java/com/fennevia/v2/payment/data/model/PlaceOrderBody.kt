package com.fennevia.v2.payment.data.model

import com.fennevia.v2.monetisation.offerings.model.productList.Product
import java.io.Serializable

/**
 * Body of the offerings place-order call, sent as JSON by Gson (nulls are left out). The first
 * fifteen fields stand in the order the positional caller passes them (OfferingsPaymentLoadingViewModel)
 * under the names OfferingsCartViewModel uses; the other callers name the same values differently
 * (OfferingsMainViewModel, OfferingsDetailsViewModel, LiveFeedViewModel), so their names are kept
 * as fields too and each body carries only the fields its caller sets.
 */
data class PlaceOrderBody(
    val finalPrice: Float? = null,
    // The positional caller passes null here; no named caller sets it.
    val couponCode: String? = null,
    val mandirPlatfromFee: Float? = null,
    val items: List<Product>? = null,
    val crossStorePrayers: List<Product>? = null,
    val userName: String? = null,
    val serviceType: String? = null,
    val storeId: String? = null,
    val discount: Float? = null,
    val cartValue: Float? = null,
    val currency: String? = null,
    val currencySymbol: String? = null,
    val placeOrderAddress: PlaceOrderAddress? = null,
    val mannatEntityId: String? = null,
    val whatsappNo: String? = null,
    // OfferingsMainViewModel
    val orderAmount: Float? = null,
    val discountAmount: Float? = null,
    val products: List<Product>? = null,
    val deliveryCharges: Float? = null,
    val totalAmount: Float? = null,
    val address: PlaceOrderAddress? = null,
    val mannatId: String? = null,
    val userMobile: String? = null,
    // OfferingsDetailsViewModel
    val tipAmount: Float? = null,
    val taxPricePaid: Float? = null,
    val offayerUserName: String? = null,
    val paymentMode: String? = null,
    val shippingAmount: Float? = null,
    val chargedAmount: Float? = null,
    val chargedCurrency: String? = null,
    val currency_symbol: String? = null,
    val receipt: String? = null,
    val whatsAppNo: String? = null,
    // LiveFeedViewModel
    val deliveryFee: Float? = null,
    val orderedItems: List<Product>? = null,
    val offeringsUserName: String? = null,
    val deliveryType: String? = null,
    val outletId: String? = null,
    val totalGst: Float? = null,
    val subTotal: Float? = null,
    val storeCategory: String? = null,
    // WalletInfoFragment (sets the entered recharge amount on the wallet's order body)
    var amount: Float? = null,
    var total: Float? = null,
) : Serializable
