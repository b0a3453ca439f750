/*
 * Serves the offerings payment-success screen by loading that page's steps from the repository as
 * a Resource stream and managing the stored product rows, including clearing them all. Each
 * mutation runs in viewModelScope and returns at once, so a read started right after it may still
 * see the old rows.
 */
package com.fennevia.v2.monetisation.offerings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.fennevia.v2.monetisation.offerings.domain.repoImpl.OfferingsRepository
import com.fennevia.v2.monetisation.offerings.model.getOfferingsSteps.OfferingsStepsResponse
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import network.Resource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class OfferingsPaymentSuccessViewModel(
    private val offeringsRepository: OfferingsRepository
) : ViewModel() {

    fun loadPaymentSuccessSteps(pageName: String): LiveData<Resource<OfferingsStepsResponse>> =
        offeringsRepository.loadPaymentSuccessSteps(pageName)

    fun addItem(product: Product) {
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

    fun deleteAllItems() {
        // Unlike deleteSingleItem, this passes no id or store to the repository.
        viewModelScope.launch {
            offeringsRepository.deleteAllItems()
        }
    }

    suspend fun getItemsWithStoreIdOnce(storeId: String?): List<Product> {
        // Suspends until the flow's first emission and returns that snapshot; a null storeId
        // becomes "".
        return offeringsRepository.getItemWithStoreId(storeId.orEmpty()).first()
    }
}
