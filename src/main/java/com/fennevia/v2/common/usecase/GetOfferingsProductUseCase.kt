package com.fennevia.v2.common.usecase

import androidx.lifecycle.LiveData
import com.fennevia.v2.monetisation.offerings.model.productList.OfferingsProductListResponse
import network.Resource
import java.util.HashMap

/**
 * Loads a store's offerings product list, through the v1 or the v2 endpoint, with the query
 * parameters given.
 */
interface GetOfferingsProductUseCase {
    fun loadOfferingsProductsListV1(
        storeId: String,
        queryParamMap: HashMap<String, String>
    ): LiveData<Resource<OfferingsProductListResponse>>

    fun loadOfferingsProductsListV2(
        storeId: String,
        queryParamMap: HashMap<String, String>
    ): LiveData<Resource<OfferingsProductListResponse>>
}
