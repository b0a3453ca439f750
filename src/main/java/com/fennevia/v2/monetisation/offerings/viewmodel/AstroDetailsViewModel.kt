/*
 * Serves the astrologer details screen by passing each request straight to the offerings
 * repository. It keeps no state of its own, so every call returns the repository's LiveData for
 * the caller to observe.
 */
package com.fennevia.v2.monetisation.offerings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fennevia.v2.monetisation.offerings.domain.repoImpl.OfferingsRepository
import com.fennevia.v2.monetisation.offerings.model.astroDetails.AstroDetailsResponse
import com.fennevia.v2.monetisation.offerings.model.astroDetails.Reviews
import network.Resource
import java.util.HashMap

class AstroDetailsViewModel(
    private val offeringsRepository: OfferingsRepository
) : ViewModel() {

    /**
     * Passes the agent id and query map through unchanged and returns the LiveData the repository
     * gives back.
     */
    fun loadAstroDetails(agentId: String, queryParamMap: HashMap<String, String>): LiveData<Resource<AstroDetailsResponse>> {
        return offeringsRepository.loadAstroDetails(agentId, queryParamMap)
    }

    /**
     * Reviews take only the query map and no agent id, so which reviews come back depends only on
     * the map's entries.
     */
    fun loadAstroReviews(queryParamMap: HashMap<String, String>): LiveData<Resource<Reviews>> {
        return offeringsRepository.loadAstroReviews(queryParamMap)
    }
}
