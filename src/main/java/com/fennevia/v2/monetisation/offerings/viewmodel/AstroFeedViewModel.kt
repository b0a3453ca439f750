/*
 * Backs the astrologer feed by handing feed requests and astrologer detail lookups to the
 * offerings repository. Nothing is held between calls: each method returns the repository's
 * LiveData, and the screen observes it for a Resource result.
 */
package com.fennevia.v2.monetisation.offerings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fennevia.v2.monetisation.offerings.domain.repoImpl.OfferingsRepository
import com.fennevia.v2.monetisation.offerings.model.astroFeed.AstroFeedResponse
import com.fennevia.v2.monetisation.offerings.model.astroFeed.AstrologerDetailsResponse
import com.fennevia.v2.monetisation.offerings.model.postAstroDetails.PostAstroDetailsBody
import network.Resource
import java.util.HashMap

class AstroFeedViewModel(
    private val offeringsRepository: OfferingsRepository
) : ViewModel() {

    fun loadAstroFeed(
        queryParamMap: HashMap<String, String>
    ): LiveData<Resource<AstroFeedResponse>> = offeringsRepository.loadAstroFeed(queryParamMap)

    /**
     * Unlike the feed call, this one sends a request body as well as the query map, and both go to
     * the repository unchanged.
     */
    fun loadAstrologerDetails(
        postAstroDetailsBody: PostAstroDetailsBody,
        queryParamMap: HashMap<String, String>
    ): LiveData<Resource<AstrologerDetailsResponse>> {
        return offeringsRepository.loadAstrologerDetails(postAstroDetailsBody,queryParamMap)
    }
}
