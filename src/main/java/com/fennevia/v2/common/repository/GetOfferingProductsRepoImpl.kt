/*
 * Builds LiveData streams of offering product lists for a store by wrapping API calls in
 * NetworkBoundResource, with a local DAO table as the cache. Both methods fetch on every load,
 * store a successful body in the same table and read back from it, so V1 and V2 results overwrite
 * each other. They differ only in which endpoint createCall uses.
 */
package com.fennevia.v2.common.repository

import androidx.lifecycle.LiveData
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.monetisation.offerings.model.productList.OfferingsProductListResponse
import network.ApiClient
import network.Resource
import java.util.HashMap

class GetOfferingProductsRepoImpl(
    private val appDatabase: AppDatabaseProvider,
    private val apiClient: ApiClient
): GetOfferingProductsRepository {
    /**
     * storeId and queryParamMap go unchanged into the V1 request. Each call builds a new resource
     * object and returns its asLiveData, so every call starts its own load.
     */
    override fun loadOfferingsProductsListV1(
        storeId: String,
        queryParamMap: HashMap<String, String>
    ): LiveData<Resource<OfferingsProductListResponse>> {
        return object :
            NetworkBoundResource<OfferingsProductListResponse, OfferingsProductListResponse>() {
            override fun saveCallResult(item: ResponseWrapper<OfferingsProductListResponse>): Boolean {
                // A response with null data leaves the table untouched, yet true is still
                // returned. deleteResponse is called before insert, so the new body replaces the
                // stored one rather than being added beside it.
                item.data?.let {
                    appDatabase.offeringsProductListDao.deleteResponse()
                    appDatabase.offeringsProductListDao.insert(it)
                }
                return true
            }

            /**
             * Returns true whatever is cached, null included, so the network is asked on every
             * load.
             */
            override fun shouldFetch(data: OfferingsProductListResponse?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<OfferingsProductListResponse> {
                return appDatabase.offeringsProductListDao.getAll()
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<OfferingsProductListResponse>>> {
                return apiClient.getApiService().getOfferingsProductListV1(storeId, queryParamMap)
            }

            override fun onFetchFailed() {
                appDatabase.offeringsProductListDao.getAll()
            }
        }.asLiveData()
    }

    /**
     * Same flow as V1, except that createCall targets getOfferingsProductListV2.
     */
    override fun loadOfferingsProductsListV2(
        storeId: String,
        queryParamMap: HashMap<String, String>
    ): LiveData<Resource<OfferingsProductListResponse>> {
        return object :
            NetworkBoundResource<OfferingsProductListResponse, OfferingsProductListResponse>() {
            override fun saveCallResult(item: ResponseWrapper<OfferingsProductListResponse>): Boolean {
                item.data?.let {
                    appDatabase.offeringsProductListDao.deleteResponse()
                    appDatabase.offeringsProductListDao.insert(it)
                }
                return true
            }

            override fun shouldFetch(data: OfferingsProductListResponse?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<OfferingsProductListResponse> {
                return appDatabase.offeringsProductListDao.getAll()
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<OfferingsProductListResponse>>> {
                return apiClient.getApiService().getOfferingsProductListV2(storeId, queryParamMap)
            }

            override fun onFetchFailed() {
                appDatabase.offeringsProductListDao.getAll()
            }
        }.asLiveData()
    }
}
