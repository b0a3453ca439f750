/*
 * Serves the NavagrahModel for a profile id by combining the navagrah Room table with the
 * getNavagrah API inside an inline NetworkBoundResource. The stored row is the read source. The
 * decision to fetch rests on the connectivity check alone. A reply with data clears the table and
 * inserts the new model.
 */
package com.fennevia.v2.navagrah.domain.repoImpl

import android.content.Context
import androidx.lifecycle.LiveData
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.navagrah.data.model.NavagrahModel
import com.fennevia.v2.navagrah.data.repository.NavagrahLandingRepo
import app.preferences.AppPreferences
import network.ApiClient
import network.Resource

class NavagrahLandingRepoImpl(
    private val appDatabase: AppDatabaseProvider,
    private val apiClient: ApiClient,
    private val prefsInstance: AppPreferences,
    private val context: Context
) : NavagrahLandingRepo {

    override fun getNavagrah(astroProfileId:String): LiveData<Resource<NavagrahModel>> {

        return object :
            NetworkBoundResource<NavagrahModel, NavagrahModel>() {
            override fun saveCallResult(item: ResponseWrapper<NavagrahModel>): Boolean {
                // When data is null nothing is deleted, so the earlier model remains the one
                // observers see.
                item.data?.let {
                    appDatabase.navagrahDao.deleteAllMenu()
                    appDatabase.navagrahDao.insert(it)

                }
                return true
            }

            override fun shouldFetch(data: NavagrahModel?): Boolean {
                // The cached model passed in is not consulted; only connectivity decides.
                return DeviceDetails.isNetConnected(context)
            }

            override fun loadFromDb(): LiveData<NavagrahModel> {
                // Not filtered by astroProfileId, so this reads the single row left by the last
                // successful save, whichever id that save was for.
                return appDatabase.navagrahDao.getAll()
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<NavagrahModel>>> {
                return apiClient.api().getNavagrah(astroProfileId)
            }
        }.asLiveData()

    }


}
