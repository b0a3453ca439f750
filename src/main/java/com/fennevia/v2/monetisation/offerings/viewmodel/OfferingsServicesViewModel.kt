/*
 * Backs the offerings services screen with two pass-through calls to OfferingsRepository. One
 * fetches the services response for the given query parameters as Resource-wrapped LiveData, and
 * the other exposes the stored product list.
 */
package com.fennevia.v2.monetisation.offerings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fennevia.v2.monetisation.offerings.domain.repoImpl.OfferingsRepository
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import com.fennevia.v2.monetisation.offerings.model.servicesModel.OfferingsServicesResponse
import androidx.lifecycle.asLiveData
import network.Resource

class OfferingsServicesViewModel(
    private val  offeringsRepository: OfferingsRepository
) : ViewModel() {

    fun loadOfferingsServices(
        queryParamMap: HashMap<String, String>
    ): LiveData<Resource<OfferingsServicesResponse>> {
        return offeringsRepository.loadOfferingsServices(queryParamMap)
    }
    fun getAllItems(): LiveData<List<Product>> {
        // Re-emits the product list each time the repository Flow produces a new one, for as long
        // as the result is observed.
        return offeringsRepository.getAllItems().asLiveData()
    }
}
