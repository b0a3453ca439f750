/*
 * Manages a cart of offering products by forwarding each edit to OfferingsRepository in a
 * viewModelScope coroutine. It exposes stored items as LiveData or as a one-shot suspend read, and
 * builds the PlaceOrderBody and PlaceOrderAddress used to place an order. updateItemQuantity
 * shares one Job, so only its latest change stays in flight, while
 * checkAndRevertIfAddedQuantityIsMore launches independent corrections. The user name and WhatsApp
 * number in the order body come from AppPreferences.
 */
package com.fennevia.v2.monetisation.offerings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.fennevia.v2.monetisation.offerings.domain.repoImpl.OfferingsRepository
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import com.fennevia.v2.monetisation.offerings.model.productList.ProductMetaData
import com.fennevia.v2.monetisation.offerings.model.productList.StoreInfo
import com.fennevia.v2.payment.data.model.PlaceOrderAddress
import com.fennevia.v2.payment.data.model.PlaceOrderBody
import com.fennevia.v2.payment.data.model.PoojaAddOnBody
import com.fennevia.v2.payment.data.model.RecommendationsBody
import com.fennevia.v2.payment.data.model.placeOrder.PlaceOrderResponse
import com.fennevia.v2.uicomponents.getWhatsAppNoWithPrefix
import com.stripe.android.paymentsheet.addresselement.AddressDetails
import app.preferences.AppPreferences
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class OfferingsCartViewModel(
    private val offeringsRepository: OfferingsRepository,
    private val prefs: AppPreferences
    ): ViewModel() {

    var placeOrderResponse: PlaceOrderResponse? = null
    var totalPrice = ""
    /**
     * Only updateItemQuantity uses this, so each call there can cancel the one before it.
     */
    private var job : Job ?= null


    /**
     * Each cart write launches its own coroutine and returns at once; the write is tied to
     * viewModelScope, so it is cancelled if the ViewModel is cleared first.
     */
    fun addItem(product: Product) {
        viewModelScope.launch {
            offeringsRepository.insertItem(product)
        }
    }

    fun updatePrayerText(prayerText: String) {
        viewModelScope.launch {
            offeringsRepository.updateItem(prayerText)
        }
    }

    fun deleteSingleItem(itemId: String) {
        viewModelScope.launch {
            offeringsRepository.deleteItem(itemId)
        }
    }

    fun deleteAllItems() {
        viewModelScope.launch {
            offeringsRepository.deleteAllItems()
        }
    }

    /**
     * Clamps multi-add items back into range: above batch size triggers a reduce, zero or below
     * triggers an add. A missing batch size counts as 0, so any positive quantity is reduced.
     * Each correction runs in its own coroutine, so corrections for several items do not cancel
     * one another.
     */
    fun checkAndRevertIfAddedQuantityIsMore(cartItems: List<Product>?){
        cartItems?.let{ props ->
            props.forEach {
                if (it.addedQuantity > (it.batchSize?:0) && it.multiAdd){
                    viewModelScope.launch {
                        // A product without an id is sent with an empty string as its id.
                        offeringsRepository.reduceItemQuantity(it.id?:"", it.addedQuantity)
                    }
                }
                if (it.addedQuantity <=0 && it.multiAdd){
                    viewModelScope.launch {
                        offeringsRepository.addItemQuantity(it.id?:"", it.addedQuantity, it.batchSize?:0)
                    }
                }
            }

        }
    }

    fun updateItemQuantity(itemId: String,
                           updateType: String,
                           addedQuantity: Long,
                           batchSize: Long
    ){
        // Cancelling the previous job leaves only the last of several quick updates running; an
        // updateType other than the two strings below launches a coroutine that does nothing.
        job?.cancel()
        job = viewModelScope.launch {
            when(updateType){
                "add_quantity" -> {
                    offeringsRepository.addItemQuantity(itemId,addedQuantity,batchSize)}
                "reduce_quantity" -> {
                    offeringsRepository.reduceItemQuantity(itemId,addedQuantity)}
            }

        }
    }

    /**
     * Converts the repository flow to LiveData, which re-emits whatever the flow emits while it is
     * observed.
     */
    fun getAllItems() = offeringsRepository.getAllItems().asLiveData()

    fun getItemsWithStoreId(storeId: String) = offeringsRepository.getItemWithStoreId(storeId).asLiveData()

    /**
     * Suspends until the flow's first emission and returns that single value without observing
     * later ones.
     */
    suspend fun getItemsWithStoreIdOnce(storeId: String) = offeringsRepository.getItemWithStoreId(storeId).first()

    fun loadRecommendations(storeId: String,
                            itemList: RecommendationsBody) = offeringsRepository.loadRecommendations(storeId,itemList)

    fun loadPoojaRecommendations(storeId: String,
                            itemList: PoojaAddOnBody) = offeringsRepository.loadPoojaRecommendations(storeId,itemList)


    /**
     * Currency and symbol come from the first item only, with currency uppercased ("inr" becomes
     * "INR") and null for an empty list; a null or empty mannatId is sent as null.
     */
    fun createOrderBody(
        storeId: String,
        totalPrice: String,
        it: List<Product>,
        storeInfo: StoreInfo?,
        placeOrderAddress: PlaceOrderAddress? = null,
        addOns: List<Product>,
        productMetaData: ProductMetaData?,
        mannatId: String?
    ): PlaceOrderBody {
        // finalPrice and cartValue both parse totalPrice, so "499.0" gives 499.0 for each, and a
        // non-numeric string throws NumberFormatException; discount and platform fee are fixed at
        // zero.
        return PlaceOrderBody(
            finalPrice = totalPrice.toFloat(),
            mandirPlatfromFee = 0.0f,
            items = it,
            crossStorePrayers = addOns,
            serviceType = storeInfo?.serviceType,
            storeId = storeId,
            discount = 0.0f,
            cartValue = totalPrice.toFloat(),
            currency = if (it.isEmpty()) null else it[0].currency?.uppercase(),
            currencySymbol = it.firstOrNull()?.currencySymbol,
            userName = getOfferingsUserName(productMetaData),
            placeOrderAddress = placeOrderAddress,
            mannatEntityId = mannatId.takeIf { it?.isEmpty() == false },
            whatsappNo = getWhatsAppNoWithPrefix(prefs)
        )
    }

    /**
     * Null metadata, a false flag or a missing preference all give an empty string.
     */
    private fun getOfferingsUserName(productMetaData: ProductMetaData?): String {
        return if (productMetaData?.collectOfferingsUserName == true) {
            prefs.getString("offerings_user_name","") ?: ""
        } else {
            ""
        }
    }

    /**
     * Maps postalCode to pincode; a null AddressDetails yields an address with every field null.
     */
    fun createAddressBody(placeOrderAddress : AddressDetails?): PlaceOrderAddress =
        PlaceOrderAddress(
            line1 = placeOrderAddress?.address?.line1,
            line2 = placeOrderAddress?.address?.line2,
            city = placeOrderAddress?.address?.city,
            state = placeOrderAddress?.address?.state,
            name = placeOrderAddress?.name,
            pincode = placeOrderAddress?.address?.postalCode,
            country = placeOrderAddress?.address?.country,
        )



    fun placeOrder(placeOrderBody: PlaceOrderBody) =
        offeringsRepository.placeOrder(placeOrderBody)

    fun loadFaq(pageName: String) = offeringsRepository.loadFaq(pageName)




}
