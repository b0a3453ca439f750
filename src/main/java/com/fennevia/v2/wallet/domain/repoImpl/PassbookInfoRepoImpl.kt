/*
 * Serves one passbook page as an observable resource through an anonymous NetworkBoundResource. It
 * reads the cached row for the page and normalized filter, and decides from connectivity and
 * cachedData whether to call the API. It then stores the response tagged with the same page and
 * filter. An empty filter is stored and queried as "All", but the API receives it unchanged.
 */
package com.fennevia.v2.wallet.domain.repoImpl

import android.content.Context
import androidx.lifecycle.LiveData
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.wallet.data.model.PassbookInfoModel
import com.fennevia.v2.wallet.data.repository.PassbookInfoRepo
import app.preferences.AppPreferences
import network.ApiClient
import network.Resource

class PassbookInfoRepoImpl(
    internal val appDatabase: AppDatabaseProvider,
    internal val apiClient: ApiClient,
    private val prefsInstance: AppPreferences,
    internal val context: Context,
) : PassbookInfoRepo {
    override fun getPassbookInfo(filter: String, page: Int,cachedData:Boolean): LiveData<Resource<PassbookInfoModel>> {
        return object : NetworkBoundResource<PassbookInfoModel, PassbookInfoModel>() {
            override fun saveCallResult(item: ResponseWrapper<PassbookInfoModel>): Boolean {
                item.data?.let {
                    // Tagging the row with page and filter lets the query in loadFromDb find it
                    // again; an empty filter becomes "All".
                    it.page=page
                    it.filter=if (filter.isEmpty()) "All" else filter
                    if (cachedData){
                        // With cachedData set, every stored page and filter is dropped, not just
                        // this one.
                        appDatabase.passbookInfoDao.deleteAllInfo()
                    }
                    appDatabase.passbookInfoDao.insert(it)
                }
             // Returns true even when the response carried no data and nothing was stored.
             return true
            }

            // Fetch when a refresh is requested, or when the cached entry matches neither the page nor the filter
            override fun shouldFetch(data: PassbookInfoModel?): Boolean {
                // Offline never fetches. Online with data null always fetches. A non-null row
                // comes from loadFromDb, so its page always matches and only cachedData triggers a
                // call. For example, page 2 already cached gives no call unless cachedData is
                // true.
                return cachedData&&DeviceDetails.isNetConnected(context) || DeviceDetails.isNetConnected(context) &&
                        !(data!=null&&page==data.page) &&
                        filter!=data?.filter
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<PassbookInfoModel>>> {
                // The page goes as text, and the page size is fixed at 20; the filter is sent as
                // given.
                return apiClient.getApiService().getPassbookInfo(filter = filter, page=page.toString(), limit = "20")
            }

            override fun loadFromDb(): LiveData<PassbookInfoModel> {
                return appDatabase.passbookInfoDao.getPassbookElement(page,if(filter.isEmpty())"All" else filter)
            }
        }.asLiveData()
    }
}
