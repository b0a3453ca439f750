/*
 * Serves the TimeLineModel for a profile id by pairing the timeLine Room table with the
 * getNavagrahTimeLine API through an inline NetworkBoundResource. Observers read the stored row.
 * The decision to fetch depends only on the connectivity check. A reply that carries data clears
 * the table and inserts the new timeline, so only one row is ever kept.
 */
package com.fennevia.v2.navagrah.domain.repoImpl

import android.content.Context
import androidx.lifecycle.LiveData
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.navagrah.data.model.TimeLineModel
import com.fennevia.v2.navagrah.data.repository.NavagrahTimeLineRepo
import app.preferences.AppPreferences
import network.ApiClient
import network.Resource

class NavagrahTimeLineRepoImpl(
    private val appDatabase: AppDatabaseProvider,
    private val apiClient: ApiClient,
    private val prefsInstance: AppPreferences,
    private val context: Context
) : NavagrahTimeLineRepo {

    override fun getNavagrahTimeLine(astroProfileId:String): LiveData<Resource<TimeLineModel>> {

        return object :
            NetworkBoundResource<TimeLineModel, TimeLineModel>() {
            override fun saveCallResult(item: ResponseWrapper<TimeLineModel>): Boolean {
                // Null data skips both the delete and the insert, leaving the previous timeline in
                // place.
                item.data?.let {
                    appDatabase.navagrahTimeLineDao.deleteAllMenu()
                    appDatabase.navagrahTimeLineDao.insert(it)

                }
                return true
            }

            override fun shouldFetch(data: TimeLineModel?): Boolean {
                // The cached timeline is ignored; the result comes from connectivity alone.
                return DeviceDetails.isNetConnected(context)
            }

            override fun loadFromDb(): LiveData<TimeLineModel> {
                // The query has no astroProfileId filter, so it returns the last saved timeline
                // regardless of which id requested it.
                return appDatabase.navagrahTimeLineDao.getAll()
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<TimeLineModel>>> {

                return apiClient.api().getNavagrahTimeLine(astroProfileId)

            }
        }.asLiveData()

    }


}
