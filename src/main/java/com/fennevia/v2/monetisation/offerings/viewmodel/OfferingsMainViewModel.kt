/*
 * Builds the request body for an offerings order and passes it to the repository, and also gives
 * access to locally stored cart products. createOrderBodyProductList combines the product list, a
 * total price string, an optional address from createAddressBody, the stored user name and the
 * mobile number into a PlaceOrderBody, which placeOrder sends and exposes as an observed Resource.
 * The class also keeps tab positions, tab key lists and mutable order state (total price, product
 * cards, last order response, metadata, a success callback) that callers set and read.
 */
package com.fennevia.v2.monetisation.offerings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.fennevia.v2.monetisation.offerings.domain.repoImpl.OfferingsRepository
import com.fennevia.v2.monetisation.offerings.model.productList.OfferingsProductListModel
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import com.fennevia.v2.monetisation.offerings.model.productList.ProductMetaData
import com.fennevia.v2.monetisation.offerings.model.productList.StoreInfo
import com.fennevia.v2.payment.data.model.PlaceOrderAddress
import com.fennevia.v2.payment.data.model.PlaceOrderBody
import com.fennevia.v2.payment.data.model.placeOrder.PlaceOrderResponse
import com.fennevia.v2.uicomponents.getWhatsAppNoWithPrefix
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.addresselement.AddressDetails
import kotlinx.coroutines.flow.first
import app.preferences.AppPreferences
import network.Resource
import java.util.Locale

class OfferingsMainViewModel(
    val offeringsRepository: OfferingsRepository,
    val prefs: AppPreferences
) : ViewModel() {
    var TELTAZA_TAB_POSITION_SERVICES_TAB_BOTTOM_TAB: Int = 0
    var TELTAZA_TAB_POSITION_BOOKING_HISTORY_BOTTOM_TAB: Int = 4
    var TELTAZA_TAB_POSITION_TELTAZA_TEMPLE_LIST_BOTTOM_TAB: Int = 2
    var TELTAZA_TAB_POSITION_POOJA_LIST_BOTTOM_TAB: Int = 1
    var TELTAZA_TAB_POSITION_ASTRO_TAB_BOTTOM_TAB: Int = 3

    var TELTAZA_NORMAL_FLOW_POSITION_SERVICES_TAB_BOTTOM_TAB: Int = 0
    var TELTAZA_NORMAL_FLOW_POSITION_BOOKING_HISTORY_BOTTOM_TAB: Int = 4
    var TELTAZA_NORMAL_FLOW_POSITION_TELTAZA_TEMPLE_LIST_BOTTOM_TAB: Int = 2
    var TELTAZA_NORMAL_FLOW_POSITION_POOJA_LIST_BOTTOM_TAB: Int = 1
    var TELTAZA_NORMAL_FLOW_POSITION_ASTRO_TAB_BOTTOM_TAB: Int = 3

    val offeringsTabList = listOf("teltaza", "pooja", "services", "booking_history", "astro")
    /**
     * Leaves out services, so this flow has four tab keys where the full list has five.
     */
    val offeringsNormalFlowList = listOf("teltaza", "pooja", "booking_history", "astro")
    var offeringsViewPagerListener: MutableLiveData<Int>? = MutableLiveData<Int>()
    var totalPrice: String = ""
    var productListCards: List<OfferingsProductListModel>? = null
    var offeringsPaymentSuccessListener: ((List<Any?>) -> Unit)? = null
    var placeOrderResponse: PlaceOrderResponse? = null
    var productMetaData: ProductMetaData? = null

    /**
     * Returns the stored name only when the metadata flag collectOfferingsUserName is true; null
     * metadata, a false flag or a missing preference all give an empty string.
     */
    private fun getOfferingsUserName(
        productMetaData: ProductMetaData?,
    ): String {
        return if (productMetaData?.collectOfferingsUserName == true) prefs.getString(
            "offerings_user_name",
            ""
        ) ?: "" else ""
    }

    /**
     * A null AddressDetails or a null inner address gives a PlaceOrderAddress whose fields are all
     * null, never a null result.
     */
    fun createAddressBody(placeOrderAddress: AddressDetails?): PlaceOrderAddress {
        val address: PaymentSheet.Address? = placeOrderAddress?.address
        return PlaceOrderAddress(
            name = placeOrderAddress?.name,
            addressLine1 = address?.line1,
            addressLine2 = address?.line2,
            city = address?.city,
            state = address?.state,
            zipCode = address?.postalCode,
            country = address?.country,
        )
    }

    fun createOrderBodyProductList(
        storeId: String,
        totalPrice: String,
        it: List<Product>,
        storeInfo: StoreInfo?,
        serviceType: String?,
        placeOrderAddress: PlaceOrderAddress? = null,
        productMetaData: ProductMetaData?,
        mannatId: String?,
    ): PlaceOrderBody {
        // totalPrice must parse as a float, or toFloat throws NumberFormatException. Discount and
        // delivery are fixed at 0, so orderAmount and totalAmount are equal; for example, "249.50"
        // gives 249.5 for both. Currency is taken from the first product only, uppercased with
        // Locale.ROOT, and is null for an empty list. An empty mannatId is sent as null.
        return PlaceOrderBody(
            orderAmount = totalPrice.toFloat(),
            discountAmount = 0f,
            products = it,
            userName = getOfferingsUserName(productMetaData),
            serviceType = serviceType,
            storeId = storeId,
            deliveryCharges = 0f,
            totalAmount = totalPrice.toFloat(),
            currency = it.firstOrNull()?.currency?.uppercase(Locale.ROOT),
            currencySymbol = it.firstOrNull()?.currencySymbol,
            address = placeOrderAddress,
            mannatId = mannatId?.takeIf { it.isNotEmpty() },
            userMobile = getWhatsAppNoWithPrefix(prefs)
        )
    }

    fun getAllItems(): LiveData<List<Product>> =
        offeringsRepository.getAllItems().asLiveData()

    /**
     * Suspends until the repository flow emits its first list, then returns that snapshot without
     * keeping a subscription open.
     */
    suspend fun getItemsWithStoreIdOnce(storeId: String?): List<Product> =
        offeringsRepository.getItemWithStoreId(storeId).first()

    fun placeOrder(placeOrderBody: PlaceOrderBody): LiveData<Resource<PlaceOrderResponse>> {
        return offeringsRepository.placeOrder(placeOrderBody)
    }

}
