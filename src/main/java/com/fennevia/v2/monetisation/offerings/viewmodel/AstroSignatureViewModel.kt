/*
 * Requests a user signature by forwarding the request object to the offerings repository and
 * returning the repository's LiveData unchanged. The view model holds nothing between calls.
 */
package com.fennevia.v2.monetisation.offerings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fennevia.v2.monetisation.offerings.domain.repoImpl.OfferingsRepository
import com.fennevia.v2.monetisation.offerings.model.astroDetails.SignatureRequest
import com.fennevia.v2.monetisation.offerings.model.astroDetails.SignatureResponse
import network.Resource

class AstroSignatureViewModel(
    private val offeringsRepository: OfferingsRepository
) : ViewModel() {

    fun getUserSignature(signature: SignatureRequest): LiveData<Resource<SignatureResponse>> {
        return offeringsRepository.getUserSignature(signature)
    }
}
