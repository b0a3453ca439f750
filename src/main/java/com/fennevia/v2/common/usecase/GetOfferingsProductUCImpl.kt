/*
 * Use-case layer for offering product lists. It forwards both V1 and V2 loads, with the same store
 * id and query map, to the injected repository and returns that LiveData as is, adding no caching,
 * mapping or checks of its own.
 */
package com.fennevia.v2.common.usecase

import androidx.lifecycle.LiveData
import com.fennevia.v2.common.repository.GetOfferingProductsRepository
import com.fennevia.v2.monetisation.offerings.model.productList.OfferingsProductListResponse
import network.Resource
import java.util.HashMap

class GetOfferingsProductUCImpl(
    private val liveFeedRepository: GetOfferingProductsRepository
) : GetOfferingsProductUseCase {
    override fun loadOfferingsProductsListV1(
        storeId: String,
        queryParamMap: HashMap<String, String>
    ): LiveData<Resource<OfferingsProductListResponse>> {
        return liveFeedRepository.loadOfferingsProductsListV1(storeId, queryParamMap)
    }

    override fun loadOfferingsProductsListV2(
        storeId: String,
        queryParamMap: HashMap<String, String>
    ): LiveData<Resource<OfferingsProductListResponse>> {
        return liveFeedRepository.loadOfferingsProductsListV2(storeId, queryParamMap)
    }
}
