/*
 * Contract for submitting a rating tied to a call and an agent, with the reply delivered as
 * LiveData of a Resource.
 */
package com.fennevia.v2.monetisation.offerings.repository

import androidx.lifecycle.LiveData
import com.fennevia.v2.monetisation.offerings.model.astroDetails.AstroRatingRequest
import com.fennevia.v2.monetisation.offerings.model.astroDetails.AstroRatingResponse
import network.Resource

interface AstroRatingRepo {

    fun submitRating(callId: String, agentId: String, astroRatingRequest: AstroRatingRequest): LiveData<Resource<AstroRatingResponse>>

}
