/*
 * Sits between the offerings screens and the data layer: it fetches product lists, keeps a local
 * cart of Product rows through the repository, builds order and address bodies, and places orders.
 * Cart writes are launched in viewModelScope and not awaited, so they are cancelled when the
 * ViewModel is cleared. Cart reads come back as LiveData, Flow or one-shot suspend calls. Quantity
 * changes share one job, so a newer change cancels an older one that is still running. An order
 * body is built from cart products and preferences, then passed to placeOrder.
 */
package com.fennevia.v2.monetisation.offerings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.fennevia.v2.common.usecase.GetOfferingsProductUseCase
import com.fennevia.v2.monetisation.offerings.domain.repoImpl.OfferingsRepository
import com.fennevia.v2.monetisation.offerings.model.productList.OfferingsProductListModel
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import com.fennevia.v2.monetisation.offerings.model.productList.ProductMetaData
import com.fennevia.v2.monetisation.offerings.model.productList.StoreInfo
import com.fennevia.v2.payment.data.model.PlaceOrderAddress
import com.fennevia.v2.payment.data.model.PlaceOrderBody
import com.fennevia.v2.payment.data.model.placeOrder.PlaceOrderResponse
import com.fennevia.v2.uicomponents.getWhatsAppNoWithPrefix
import com.stripe.android.paymentsheet.addresselement.AddressDetails
import app.preferences.AppPreferences
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class OfferingsDetailsViewModel(
    private val getOfferingsProductUseCase: GetOfferingsProductUseCase,
    private val offeringsRepository: OfferingsRepository,
    private val prefs: AppPreferences
) :
    ViewModel() {
    var placeOrderResponse: PlaceOrderResponse? = null
    var productListCards: List<OfferingsProductListModel>? = null
    var productMetaData: ProductMetaData? = null
    var totalPrice = ""
    /**
     * Coroutine of the latest updateItemQuantity call, kept so the next call can cancel it if it
     * is still active.
     */
    private var job: Job? = null

    fun loadOfferingsProducts(
        storeId: String,
        queryParamMap: HashMap<String, String>
    ) = getOfferingsProductUseCase.loadOfferingsProductsListV2(storeId, queryParamMap)

    fun placeOrder(
        placeOrderBody: PlaceOrderBody
    ) = offeringsRepository.placeOrder(placeOrderBody)

    /**
     * Returns the stored user name only when the metadata flag is true. Null metadata, a false or
     * null flag, or a missing preference all give "".
     */
    private fun getOfferingsUserName(productMetaData: ProductMetaData?): String {
        return if (productMetaData?.collectOfferingsUserName == true) {
            prefs.getString("offerings_user_name", "") ?: ""
        } else ""
    }

    //room db functions
    fun addItem(product: Product) {
        // Returns before the insert finishes, so the caller cannot rely on the row existing when
        // this returns.
        viewModelScope.launch {
            offeringsRepository.insertItem(product)
        }
    }

    /**
     * asLiveData collects the repository flow only while an observer is active, and each emission
     * reaches the UI.
     */
    fun getAllItems(): LiveData<List<Product>> = offeringsRepository.getAllItems().asLiveData()

    suspend fun getAllItemsStatic() = offeringsRepository.getAllItemsStatic()

    fun getItemWithoutStoreId(storeId: String): Flow<List<Product>> =
        offeringsRepository.getItemWithoutStoreId(storeId)

    fun getItemsWithStoreId(storeId: String): LiveData<List<Product>> =
        offeringsRepository.getItemWithStoreId(storeId).asLiveData()

    //suspend function to get items once
    //room db functions
    suspend fun getItemsWithStoreIdOnce(storeId: String) =
        offeringsRepository.getItemWithStoreId(storeId).first()

    fun getProductIdsWithStoreId(storeId: String): LiveData<List<String>> =
        offeringsRepository.getProductIdsWithStoreId(storeId).asLiveData()

    fun deleteAllItems() {
        viewModelScope.launch {
            offeringsRepository.deleteAllItems()
        }
    }

    /**
     * The delete is launched in viewModelScope rather than awaited, so this returns as soon as the
     * delete is started.
     */
    suspend fun deleteItemsWithOutStoreId(storeId: String) {
        viewModelScope.launch {
            offeringsRepository.deleteItemsWithOutStoreId(storeId)
        }
    }

    fun deleteSingleItem(itemId: String) {
        viewModelScope.launch {
            offeringsRepository.deleteItem(itemId)
        }
    }


    /**
     * Any updateType other than the two strings below launches a coroutine that does nothing, but
     * that coroutine still replaces job. Cancelling the previous job only takes effect at its next
     * suspension point.
     */
    fun updateItemQuantity(itemId: String, updateType: String, addedQuantity: Long, batchSize: Long) {
        job?.let {
            if (it.isActive) it.cancel()
        }

        job = viewModelScope.launch {
            when (updateType) {
                "add_quantity" -> {
                    offeringsRepository.addItemQuantity(itemId, addedQuantity, batchSize)
                }

                "reduce_quantity" -> {
                    // Reducing takes no batch size. Only adding is bounded by batchSize.
                    offeringsRepository.reduceItemQuantity(itemId, addedQuantity)
                }
            }
        }
    }

    fun updatePrayerText(prayerText: String) {
        viewModelScope.launch {
            offeringsRepository.updateItem(prayerText)
        }
    }

    /**
     * Pulls each multi-add product back into range. Above its batch size (a null batch size counts
     * as 0) it is reduced, and at zero or below it is added. Each correction runs in its own
     * coroutine, so corrections for several products in the list do not cancel one another.
     */
    fun checkAndRevertIfAddedQuantityIsMore(list: List<Product>?) {
        // A null list does nothing. Each product is checked on its own, and both checks apply only
        // to multiAdd products.
        list?.forEach {
            // The limit is the batch size, or 0 when it is null. For example, batchSize 5 and
            // addedQuantity 7 calls reduce with 7. With a null batchSize, any positive quantity is
            // reduced. A null id is passed as "".
            if (it.addedQuantity > (it.batchSize.takeIf { it != null } ?: 0) && it.multiAdd) {
                viewModelScope.launch {
                    offeringsRepository.reduceItemQuantity(
                        it.id ?: "",
                        it.addedQuantity
                    )
                }
            }
            // For example, addedQuantity 0 calls addItemQuantity(id, 0, batchSize), so the
            // repository decides how far to raise it.
            if (it.addedQuantity <= (0) && it.multiAdd) {
                viewModelScope.launch {
                    offeringsRepository.addItemQuantity(
                        it.id ?: "",
                        it.addedQuantity,
                        it.batchSize.takeIf { it != null } ?: 0
                    )
                }
            }

        }
    }

    /**
     * The totalPrice and productMetaData parameters shadow the fields of the same names, so the
     * fields are not read here. totalPrice must parse as a float, or toFloat throws
     * NumberFormatException.
     */
    fun createOrderBodyProductList(
        storeId: String,
        totalPrice: String,
        it: List<Product>,
        storeInfo: StoreInfo?,
        serviceType: String?,
        placeOrderAddress: PlaceOrderAddress? = null,
        productMetaData: ProductMetaData?,
        mannatId: String?
    ): PlaceOrderBody {
        // Looked up from preferences before the body is built, and only when the metadata asks to
        // collect a user name.
        val offeringsUserName = getOfferingsUserName(productMetaData)

        // The whole total goes into both tipAmount and chargedAmount, with tax and shipping set to
        // 0. Currency and symbol come from the first product, so an empty list leaves both null.
        // An empty or null mannatId gives a null receipt.
        return PlaceOrderBody(
            tipAmount = totalPrice.toFloat(),
            taxPricePaid = 0f,
            products = it,
            offayerUserName = offeringsUserName,
            paymentMode = serviceType,
            storeId = storeId,
            shippingAmount = 0f,
            chargedAmount = totalPrice.toFloat(),
            chargedCurrency = it.takeIf { !it.isNullOrEmpty() }?.get(0)?.currency?.uppercase(),
            currency_symbol = it.takeIf { !it.isNullOrEmpty() }?.get(0)?.currencySymbol,
            address = placeOrderAddress,
            receipt = if (mannatId.isNullOrEmpty()) null else mannatId,
            whatsAppNo = getWhatsAppNoWithPrefix(prefs),
        )
    }

    fun createAddressBody(
        placeOrderAddress: AddressDetails?
    ): PlaceOrderAddress {
        // A null AddressDetails, or one with a null address, yields a PlaceOrderAddress whose
        // address fields are all null.
        return PlaceOrderAddress(
            name = placeOrderAddress?.name,
            line1 = placeOrderAddress?.address?.line1,
            line2 = placeOrderAddress?.address?.line2,
            city = placeOrderAddress?.address?.city,
            state = placeOrderAddress?.address?.state,
            zip = placeOrderAddress?.address?.postalCode,
            country = placeOrderAddress?.address?.country
        )
    }
}
