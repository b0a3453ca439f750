/*
 * Serves the pooja store list screen. loadPoojaStore and getAllItems pass repository data straight
 * through, while getOfferingsPoojaTagSelectorList pulls tag labels out of cards that are already
 * loaded. tagList is a holder the UI can fill, and no method here writes to it.
 */
package com.fennevia.v2.monetisation.offerings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fennevia.v2.monetisation.offerings.domain.repoImpl.OfferingsRepository
import com.fennevia.v2.monetisation.offerings.model.poojaStoreList.OfferingsPoojaStoreListItemModel
import com.fennevia.v2.monetisation.offerings.model.poojaStoreList.OfferingsPoojaStoreListResponse
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import androidx.lifecycle.asLiveData
import network.Resource

class OfferingsPoojaStoreListViewModel(
    private val offeringsRepository: OfferingsRepository
) : ViewModel() {

    var tagList= MutableLiveData<List<String>>()

    // Collects the distinct tags of the first "pooja_tag_items" card; empty on any failure
    fun getOfferingsPoojaTagSelectorList(
        cards: List<OfferingsPoojaStoreListItemModel?>?
    ): List<String> {
        try {
            // With null cards the chain yields null and the result is empty. If no card matches,
            // it[0] throws on the empty filtered list and the catch returns an empty list.
            val list = (cards?.filter { it?.type == "pooja_tag_items" })?.let {
                it[0]?.poojaTagItems
            }
            // Drops duplicates but keeps the order in which tags first appear; for example, ["a",
            // null, "a", "b"] becomes ["a", "", "b"].
            val selectorModel : LinkedHashSet<String> = linkedSetOf()
            list?.forEach {
                selectorModel.add(
                    it ?: ""
                )
            }
            return selectorModel.toList()
        } catch (e: Exception) {
            return arrayListOf()
        }
    }


    fun loadPoojaStore(
        queryParamMap: HashMap<String, String>
    ): LiveData<Resource<OfferingsPoojaStoreListResponse>> {
        return offeringsRepository.loadPoojaStoreList(queryParamMap)
    }

    fun getAllItems(): LiveData<List<Product>> {
        // asLiveData collects the repository Flow only while the LiveData is observed.
        return offeringsRepository.getAllItems().asLiveData()
    }

}
