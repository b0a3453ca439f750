/*
 * Offers the same repository-backed insert, delete, update and item queries as the order-status
 * ViewModel. Writes are launched in viewModelScope, and item lists are returned as LiveData. It
 * adds a one-time suspending read of a store's items and passes page-specific step loading
 * straight to the repository.
 */
package com.fennevia.v2.monetisation.offerings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.fennevia.v2.monetisation.offerings.domain.repoImpl.OfferingsRepository
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class OfferingsPaymentFailureViewModel(
    private val offeringsRepository: OfferingsRepository
) : ViewModel() {

    fun addItem(product: Product) {
        viewModelScope.launch {
            offeringsRepository.insertItem(product)
        }
    }

    fun getAllItems() =
        offeringsRepository.getAllItems().asLiveData()

    fun deleteSingleItem(itemId: String) {
        viewModelScope.launch {
            offeringsRepository.deleteItem(itemId)
        }
    }

    fun getItemsWithStoreId(storeId: String) =
        offeringsRepository.getItemWithStoreId(storeId).asLiveData()

    /**
     * first() returns the flow's first emission and then stops collecting, so callers get one
     * snapshot rather than ongoing updates. It must be called from a coroutine.
     */
    suspend fun getItemsWithStoreIdOnce(storeId: String): List<Product> {
        return offeringsRepository.getItemWithStoreId(storeId).first()
    }

    fun updatePrayerText(prayerText: String) {
        viewModelScope.launch {
            offeringsRepository.updateItem(prayerText)
        }
    }

    /**
     * Returns the repository result unchanged, without LiveData wrapping.
     */
    fun loadPaymentSuccessSteps(pageName: String) =
        offeringsRepository.loadPaymentSuccessSteps(pageName)

}
