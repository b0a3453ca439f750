/*
 * Backs the menu screens with the Room cache and the API client. loadMenu builds a
 * NetworkBoundResource that observes the cached menu, fetches from the API when the device is
 * online and writes the response back. Observers receive the resulting Resource updates through
 * asLiveData. loadSettingMenu only observes the cache, and deleteAccount sends the id picked by
 * getUserId.
 */
package com.fennevia.v2.menuNew.domain.repoImpl

import android.content.Context
import androidx.lifecycle.LiveData
import com.google.gson.JsonElement
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.menuNew.data.model.MenuDataModel
import com.fennevia.v2.menuNew.data.repository.MenuLandingRepo
import network.ApiClient
import network.Resource
import app.preferences.AppPreferences
import retrofit2.Response

class MenuLandingRepoImpl(
    private val appDatabase: AppDatabaseProvider,
    private val apiClient: ApiClient,
    private val prefsInstance: AppPreferences,
    private val context: Context,
) : MenuLandingRepo {

    override suspend fun deleteAccount(): Response<JsonElement> {
        return apiClient.getApiService().deleteAccount(getUserId())
    }

    override fun loadMenu(englishModeEnable: Boolean): LiveData<Resource<MenuDataModel>> {
        return object : NetworkBoundResource<MenuDataModel, MenuDataModel>() {

            /**
             * Ignores the cached data, so every load refetches while online and an offline device
             * sees only the cached menu.
             */
            override fun shouldFetch(data: MenuDataModel?): Boolean {
                return DeviceDetails.isNetConnected(context)
            }

            public override fun loadFromDb(): LiveData<MenuDataModel> {
                return appDatabase.menuDao.getAll()
            }

            public override fun createCall(): LiveData<ApiResponse<ResponseWrapper<MenuDataModel>>> {
                return apiClient.getApiService().getMenu(englishModeEnable)
            }

            /**
             * Deleting before inserting leaves only the latest menu in the table. A null data
             * field leaves the cache as it was, and true is still returned.
             */
            override fun saveCallResult(item: ResponseWrapper<MenuDataModel>): Boolean {
                item.data?.let {
                    appDatabase.menuDao.deleteAllMenu()
                    appDatabase.menuDao.insert(it)
                }
                return true
            }
        }.asLiveData()
    }

    override fun loadSettingMenu(): LiveData<MenuDataModel> {
        return appDatabase.menuDao.getAll()
    }

    /**
     * Reads the is_user_logged_in flag, which defaults to false, to choose userId or guestUserId.
     * Missing values fall back to the given default.
     */
    private fun getUserId(): String {
        return if (prefsInstance.preferences.getBoolean("is_user_logged_in", false)) prefsInstance.getValue("userId", "").toString() else prefsInstance.getValue(
            "guestUserId",
            ""
        ).toString()
    }
}
