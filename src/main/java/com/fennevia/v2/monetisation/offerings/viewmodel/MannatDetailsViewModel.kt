/*
 * Exposes one call that loads Mannat details for a store with query parameters, and returns the
 * repository's LiveData of Resource-wrapped MannatDetailsResponse unchanged.
 */
package com.fennevia.v2.monetisation.offerings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fennevia.v2.monetisation.offerings.domain.repoImpl.OfferingsRepository
import com.fennevia.v2.monetisation.offerings.model.orderStatus.MannatDetailsResponse
import network.Resource

class MannatDetailsViewModel(private val offeringsRepository: OfferingsRepository): ViewModel() {

    fun loadMannatDetails(storeId: String,queryParamMap: HashMap<String,String>): LiveData<Resource<MannatDetailsResponse>> = offeringsRepository.loadMannatDetails(storeId,queryParamMap)

}
