/*
 * Loads the offerings product list through the use case and turns a chosen product list into a
 * PlaceOrderBody. The name saved by OfferingsUserNameBottomSheet is attached only when the product
 * metadata asks for it; the other order fields come from the arguments, the products and
 * preferences.
 */
package com.fennevia.v2.liveFeed.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fennevia.v2.common.usecase.GetOfferingsProductUseCase
import com.fennevia.v2.monetisation.offerings.model.productList.OfferingsProductListResponse
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import com.fennevia.v2.monetisation.offerings.model.productList.ProductMetaData
import com.fennevia.v2.monetisation.offerings.model.productList.StoreInfo
import com.fennevia.v2.payment.data.model.PlaceOrderAddress
import com.fennevia.v2.payment.data.model.PlaceOrderBody
import com.fennevia.v2.uicomponents.getWhatsAppNoWithPrefix
import app.preferences.AppPreferences
import network.Resource
import java.util.HashMap

class LiveFeedViewModel(
    private val useCase: GetOfferingsProductUseCase,
    private val prefs: AppPreferences,
) : ViewModel() {
    var productList: List<Product>? = null
    var productMetaData: ProductMetaData? = null
    fun loadOfferingsProducts(
        storeId: String,
        queryParamMap: HashMap<String, String>,
    ): LiveData<Resource<OfferingsProductListResponse>> =
        useCase.loadOfferingsProductsListV1(storeId, queryParamMap)

    /**
     * Null metadata or a flag that is not true gives "", as does a missing preference through
     * orEmpty.
     */
    private fun getOfferingsUserName(productMetaData: ProductMetaData?) =
        if (productMetaData?.collectOfferingsUserName == true) {
            prefs.getString("offerings_user_name", "").orEmpty()
        } else ""

    /**
     * totalPrice must parse as a number, since toFloat throws otherwise.
     */
    fun createOrderBodyProductList(
        storeId: String,
        totalPrice: String,
        it: List<Product>,
        storeInfo: StoreInfo?,
        serviceType: String?,
        placeOrderAddress: PlaceOrderAddress? = null,
        productMetaData: ProductMetaData? = null,
        mannatId: String?,
    ): PlaceOrderBody {
        val offeringsUserName = getOfferingsUserName(productMetaData)
        // totalPrice fills both totalAmount and subTotal with fees and GST at zero, e.g. "250"
        // gives 250.0 for each. Currency is the first product's code uppercased ("inr" becomes
        // "INR") and storeCategory its currencySymbol; both are null for an empty list. An empty
        // mannatId is sent as null.
        return PlaceOrderBody(
            totalAmount = totalPrice.toFloat(),
            deliveryFee = (0).toFloat(),
            orderedItems = it,
            offeringsUserName = offeringsUserName,
            deliveryType = serviceType,
            outletId = storeId,
            totalGst = (0).toFloat(),
            subTotal = totalPrice.toFloat(),
            currency = it.takeIf { list -> list.isNotEmpty() }?.get(0)?.currency?.uppercase(),
            storeCategory = it.takeIf { list -> list.isNotEmpty() }?.get(0)?.currencySymbol,
            address = placeOrderAddress,
            mannatId = mannatId?.takeIf { id -> id.isNotEmpty() },
            whatsAppNo = getWhatsAppNoWithPrefix(prefs),
        )
    }
}
