/*
 * Groups the own-god upload calls. updateUserOwnGod goes to the main API service and returns
 * nothing to the caller, while deleteOwnGod goes to the separate S3 service and returns its raw
 * response. The tutorial config is loaded through a NetworkBoundResource that fetches on every
 * load and keeps one cached row in the own-god config table.
 */
package com.fennevia.v2.mandirHome.repo

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.mandirHome.models.uyog.OwnGodConfigResponse
import retrofit2.Response
import network.ApiClient
import network.Resource

class UploadYourOwnGodRepo(
    val apiClient: ApiClient,
    val appDatabase: AppDatabaseProvider
) {

    suspend fun updateUserOwnGod(map: HashMap<String, Any>) {
        apiClient.getApiService().updateUserOwnGod(map)
    }

    suspend fun deleteOwnGod(newGodId: String, fileName: String): Response<JsonObject> {
        // getS3Service is read as a property, so deletes use a different service object from the
        // other calls here.
        return apiClient.getS3Service.deleteOwnGod(newGodId, fileName)
    }

    fun loadUyogTutorial(key: String): LiveData<Resource<OwnGodConfigResponse>> {
        return object : NetworkBoundResource<OwnGodConfigResponse, OwnGodConfigResponse>() {
            override fun saveCallResult(item: ResponseWrapper<OwnGodConfigResponse>): Boolean {
                // Any exception from the delete or insert is caught and the save still returns
                // true; if the delete succeeded and the insert failed, the table is left empty.
                try {
                    item.data?.let {
                        appDatabase.uyogTutorialDao.apply {
                            deleteResponse()
                            insert(it)
                        }
                    }
                } catch (e: Exception) {

                }
                return true
            }

            /**
             * Always fetches, so the cached row is shown only until the new response is saved.
             */
            override fun shouldFetch(data: OwnGodConfigResponse?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<OwnGodConfigResponse> {
                return appDatabase.uyogTutorialDao.getAll()
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<OwnGodConfigResponse>>> {
                return apiClient.getApiService().getOwnGodConfig(key)
            }


            override fun onFetchFailed() {
                appDatabase.uyogTutorialDao.apply {
                    getAll()
                }
            }
        }.asLiveData()
    }
}
