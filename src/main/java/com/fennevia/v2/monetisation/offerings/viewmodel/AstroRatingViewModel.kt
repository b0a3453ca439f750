/*
 * Submits a call rating by passing the call id, agent id and request body to the rating repository
 * and returning its LiveData. The view model holds nothing between calls, so each submission is
 * its own repository call.
 */
package com.fennevia.v2.monetisation.offerings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fennevia.v2.monetisation.offerings.model.astroDetails.AstroRatingRequest
import com.fennevia.v2.monetisation.offerings.model.astroDetails.AstroRatingResponse
import com.fennevia.v2.monetisation.offerings.repository.AstroRatingRepo
import network.Resource

class AstroRatingViewModel(
    private val astroRatingRepo: AstroRatingRepo
): ViewModel() {


    fun submitRating(
        callId: String,
        agentId: String,
        astroRatingRequest: AstroRatingRequest
    ): LiveData<Resource<AstroRatingResponse>> {
        return astroRatingRepo.submitRating(callId, agentId, astroRatingRequest)

    }
}
