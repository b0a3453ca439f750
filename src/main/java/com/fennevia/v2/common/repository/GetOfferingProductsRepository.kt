/*
 * Contract for loading a store's offering product list as observed LiveData of Resource, with V1
 * and V2 variants that take the same store id and query map.
 */
package com.fennevia.v2.common.repository

import androidx.lifecycle.LiveData
import com.fennevia.v2.monetisation.offerings.model.productList.OfferingsProductListResponse
import network.Resource
import java.util.HashMap

interface GetOfferingProductsRepository {
    fun loadOfferingsProductsListV1(
        storeId: String,
        queryParamMap: HashMap<String, String>
    ): LiveData<Resource<OfferingsProductListResponse>>

    fun loadOfferingsProductsListV2(
        storeId: String,
        queryParamMap: HashMap<String, String>
    ): LiveData<Resource<OfferingsProductListResponse>>
}
