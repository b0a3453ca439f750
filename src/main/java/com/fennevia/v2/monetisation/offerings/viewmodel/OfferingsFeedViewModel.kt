/*
 * Sends feed-store list requests to the offerings repository and returns the result as observable
 * resource state, while keeping a card list that callers fill and read between those loads.
 */
package com.fennevia.v2.monetisation.offerings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fennevia.v2.monetisation.offerings.domain.repoImpl.OfferingsRepository
import com.fennevia.v2.monetisation.offerings.model.feedStoreList.Card
import com.fennevia.v2.monetisation.offerings.model.feedStoreList.OfferingsFeedStoreListResponse
import app.preferences.AppPreferences
import network.Resource
import java.util.ArrayList
import java.util.HashMap

class OfferingsFeedViewModel(
    private val offeringsRepository: OfferingsRepository,
    private val prefs: AppPreferences
) : ViewModel() {
    /**
     * Starts as an empty list rather than null; nothing in this class writes to it, so callers own
     * its contents.
     */
    var offeringsFeedCardList: ArrayList<Card>? = ArrayList()

    fun loadOfferingsFeed(queryParamMap: HashMap<String, String>): LiveData<Resource<OfferingsFeedStoreListResponse>> {
        return offeringsRepository.loadOfferingsFeedStoreList(queryParamMap)
    }
}
