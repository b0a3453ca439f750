/*
 * Supplies kundli rewards data through a NetworkBoundResource that combines the Room cache with an
 * API call. loadFromDb observes the cached row, shouldFetch decides whether createCall runs, and
 * saveCallResult writes the response into kundli_table. That write changes the table, so the
 * LiveData from getAll emits the new data.
 */
package com.fennevia.v2.kundali.domain.repoImpl

import android.content.Context
import androidx.lifecycle.LiveData
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.kundali.data.model.KundliRewardsResponse
import com.fennevia.v2.kundali.data.repository.KundliRepository
import network.ApiClient
import network.Resource
import app.preferences.AppPreferences

class KundliRepositoryImpl(
        private val appDatabase: AppDatabaseProvider,
        private val apiClient: ApiClient,
        private val prefsInstance: AppPreferences,
        private val context: Context
) : KundliRepository {


    override fun loadKundaliData(): LiveData<Resource<KundliRewardsResponse>> {
        return object : NetworkBoundResource<KundliRewardsResponse, KundliRewardsResponse>() {
            override fun saveCallResult(item: ResponseWrapper<KundliRewardsResponse>): Boolean {
                val menu = item.data
                if (menu != null) {
                    // Deleting before inserting keeps kundli_table at one row, which matches the
                    // limit 1 read in getAll. A null data payload leaves the old cache untouched.
                    appDatabase.kundaliDao.deleteAllMenu()
                    appDatabase.kundaliDao.insert(menu)
                }
                // Returns true even when data was null and nothing was written.
                return true
            }

            override fun shouldFetch(data: KundliRewardsResponse?): Boolean {
                // The cached value passed in is ignored, so the fetch decision depends only on
                // network connectivity.
                return DeviceDetails.isNetConnected(context)
            }

            override fun loadFromDb(): LiveData<KundliRewardsResponse> {
                return appDatabase.kundaliDao.getAll()
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<KundliRewardsResponse>>> {
                // The request argument is read from the show_v2 preference each time a call is
                // created.
                return apiClient.api.getKundaliData(prefsInstance.getString("show_v2"))
            }
        }.asLiveData()
    }
}
