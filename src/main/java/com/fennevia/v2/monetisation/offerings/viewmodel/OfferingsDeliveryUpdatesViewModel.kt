/*
 * Exposes one call that loads pooja delivery status for an order with query parameters, and
 * returns the repository's LiveData of Resource-wrapped PoojaDeliveryStatusResponse unchanged,
 * keeping no state of its own.
 */
package com.fennevia.v2.monetisation.offerings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fennevia.v2.monetisation.offerings.domain.repoImpl.OfferingsRepository
import com.fennevia.v2.monetisation.offerings.model.orderStatus.PoojaDeliveryStatusResponse
import network.Resource

class OfferingsDeliveryUpdatesViewModel(private val offeringsRepository: OfferingsRepository): ViewModel() {

    fun loadPoojaDeliveryDetails(orderId: String,queryParamMap: HashMap<String,String>): LiveData<Resource<PoojaDeliveryStatusResponse>> = offeringsRepository.loadDeliveryDetails(orderId,queryParamMap)

}
