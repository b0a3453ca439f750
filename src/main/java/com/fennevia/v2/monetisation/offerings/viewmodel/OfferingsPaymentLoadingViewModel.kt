/*
 * Connects the offerings payment-loading step to the repository and to app preferences. Stored
 * product rows are exposed as LiveData, changed in coroutines tied to viewModelScope, or read once
 * as a list that createOrderBody turns into a PlaceOrderBody. Payment verification and payment
 * lookup go straight to the repository.
 */
package com.fennevia.v2.monetisation.offerings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.fennevia.v2.monetisation.offerings.domain.repoImpl.OfferingsRepository
import com.fennevia.v2.monetisation.offerings.model.postPayment.PostPaymentResponse
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import com.fennevia.v2.payment.data.model.PlaceOrderBody
import com.fennevia.v2.payment.data.model.VerifyPaymentBody
import app.preferences.AppPreferences
import network.Resource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.Locale

class OfferingsPaymentLoadingViewModel(
    private val offeringsRepository: OfferingsRepository,
    private val prefs: AppPreferences
) : ViewModel() {

    /**
     * Passes "" as the default for a missing key. The return type still allows null, and
     * createOrderBody turns that null into "".
     */
    fun getOfferingsUserName(): String? = prefs.getString("offerings_user_name", "")

    fun addItem(product: Product) {
        // Launched in viewModelScope, so the call returns before the insert finishes, and the work
        // is cancelled if the ViewModel is cleared.
        viewModelScope.launch {
            offeringsRepository.insertItem(product)
        }
    }

    fun getAllItems(): LiveData<List<Product>> = offeringsRepository.getAllItems().asLiveData()

    fun getItemsWithStoreId(storeId: String): LiveData<List<Product>> =
        offeringsRepository.getItemWithStoreId(storeId).asLiveData()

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

    suspend fun getItemsWithStoreIdOnce(storeId: String?): List<Product> {
        // Takes only the first emission of the flow and then stops collecting; a null storeId is
        // queried as "".
        return offeringsRepository.getItemWithStoreId(storeId.orEmpty()).first()
    }

    suspend fun createOrderBody(
        storeId: String?,
        totalPrice: String,
        it: List<Product>,
        mannatId: String?
    ): PlaceOrderBody {
        val userName = getOfferingsUserName() ?: ""
        // Arguments are positional. totalPrice.toFloat() throws NumberFormatException for text
        // such as "12,50". An empty product list leaves the currency and symbol null, and an empty
        // mannatId is sent as null.
        return PlaceOrderBody(
            totalPrice.toFloat(),
            null,
            0f,
            it,
            null,
            userName,
            "offerings",
            storeId,
            0f,
            totalPrice.toFloat(),
            it.takeIf { it.isNotEmpty() }?.get(0)?.currency?.uppercase(Locale.ROOT),
            it.takeIf { it.isNotEmpty() }?.get(0)?.currencySymbol,
            null,
            mannatId?.ifEmpty { null },
            prefs.getWhatsAppNoWithPrefix()
        )
    }

    fun verifyPayment(
        paymentId: String,
        verifyPaymentBody: VerifyPaymentBody
    ): LiveData<Resource<PostPaymentResponse>> = offeringsRepository.postVerifyPayment(paymentId, verifyPaymentBody)

    fun getPayment(paymentId: String) = offeringsRepository.getPaymentRecord(paymentId)

}
