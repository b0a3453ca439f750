/*
 * Reads the subscription through a NetworkBoundResource that caches it in the subscription table,
 * and ends a subscription through a direct suspend call. getSubscription follows the same
 * delete-then-insert save and connectivity-only fetch decision as the other repositories.
 * endSubscription bypasses that machinery, so the stored subscription row stays as it was until a
 * later getSubscription save replaces it.
 */
package com.fennevia.v2.navagrah.domain.repoImpl

import android.content.Context
import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.navagrah.data.model.SubscriptionModel
import com.fennevia.v2.navagrah.data.repository.SubscriptionRepo
import app.preferences.AppPreferences
import retrofit2.Response
import network.ApiClient
import network.Resource

class SubscriptionRepoImpl(
    private val appDatabase: AppDatabaseProvider,
    private val apiClient: ApiClient,
    private val prefsInstance: AppPreferences,
    private val context: Context
) : SubscriptionRepo {

    override fun getSubscription(): LiveData<Resource<SubscriptionModel>> {

        return object :
            NetworkBoundResource<SubscriptionModel, SubscriptionModel>() {
            override fun saveCallResult(item: ResponseWrapper<SubscriptionModel>): Boolean {
                // Null data leaves the old subscription row in place.
                item.data?.let {
                    appDatabase.subscriptionDao.deleteAllMenu()
                    appDatabase.subscriptionDao.insert(it)

                }
                return true
            }

            override fun shouldFetch(data: SubscriptionModel?): Boolean {
                return DeviceDetails.isNetConnected(context)
            }

            override fun loadFromDb(): LiveData<SubscriptionModel> {
                // Reads the single stored row; no filter applies.
                return appDatabase.subscriptionDao.getAll()
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<SubscriptionModel>>> {
                return apiClient.api().getSubscription()
            }
        }.asLiveData()

    }

    override suspend fun endSubscription(subscriptionId: String): Response<JsonObject> {

        // The map holds one entry, with subscription_id mapped to the given id.
        val map = HashMap<String, String>()
            map.put("subscription_id",subscriptionId)

        // The same id is also passed as the first argument. The Response is returned as received,
        // with no status check and no try block, so a failed status or a thrown exception reaches
        // the caller.
        return apiClient.api().endSubscription(subscriptionId, map)
    }


}
