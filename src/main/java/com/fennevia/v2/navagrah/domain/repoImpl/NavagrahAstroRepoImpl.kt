/*
 * Serves the astro bio for one profile id by pairing the astro_bio Room table with the
 * getAstroDetails API, through a NetworkBoundResource whose four hooks are overridden inline.
 * Reads come from the DAO's LiveData. The decision to fetch rests only on the connectivity check.
 * A reply that carries data replaces the stored row.
 */
package com.fennevia.v2.navagrah.domain.repoImpl

import android.content.Context
import androidx.lifecycle.LiveData
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.navagrah.data.model.NavagrahAstroBioModel
import com.fennevia.v2.navagrah.data.repository.NavagrahAstroRepo
import app.preferences.AppPreferences
import network.ApiClient
import network.Resource

class NavagrahAstroRepoImpl(
    private val appDatabase: AppDatabaseProvider,
    private val apiClient: ApiClient,
    private val prefsInstance: AppPreferences,
    private val context: Context
) : NavagrahAstroRepo {

    override fun getDetails(astroProfileId: String): LiveData<Resource<NavagrahAstroBioModel>> {

        return object :
            NetworkBoundResource<NavagrahAstroBioModel, NavagrahAstroBioModel>() {
            override fun saveCallResult(item: ResponseWrapper<NavagrahAstroBioModel>): Boolean {
                // A reply without data deletes nothing, so the previously cached bio stays
                // readable.
                item.data?.let {
                    appDatabase.navagrahBioDao.deleteAll()
                    appDatabase.navagrahBioDao.insert(it)

                }
                return true
            }

            override fun shouldFetch(data: NavagrahAstroBioModel?): Boolean {
                // The cached value is ignored, so the decision is the same whether or not a row is
                // stored.
                return DeviceDetails.isNetConnected(context)
            }

            override fun loadFromDb(): LiveData<NavagrahAstroBioModel> {
                // The query is not filtered by astroProfileId, so it returns whatever single row
                // the last save stored, even if that row came from a different id.
                return appDatabase.navagrahBioDao.getAll()
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<NavagrahAstroBioModel>>> {
                return apiClient.api().getAstroDetails(astroProfileId)
            }
        }.asLiveData()

    }


}
