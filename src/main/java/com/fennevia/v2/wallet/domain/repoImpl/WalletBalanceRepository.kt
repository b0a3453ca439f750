/*
 * Exposes the wallet balance as an observable resource through an anonymous NetworkBoundResource.
 * It observes the cached row and calls the balance API whenever the device is online. Each
 * response with data replaces the stored row.
 */
package com.fennevia.v2.wallet.domain.repoImpl

import android.content.Context
import androidx.lifecycle.LiveData
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.wallet.data.model.WalletBalanceModel
import network.ApiClient
import network.Resource

class WalletBalanceRepository(
    val appDatabase: AppDatabaseProvider,
    val apiClient: ApiClient,
    private val context: Context) {
    fun getWalletBalance():LiveData<Resource<WalletBalanceModel>>{
        return object : NetworkBoundResource<WalletBalanceModel, WalletBalanceModel>(){
            override fun saveCallResult(item: ResponseWrapper<WalletBalanceModel>): Boolean {
                item.data?.let {
                    // Deleting first leaves a single row, since getAll observes only the first; a
                    // response without data keeps the old row.
                    appDatabase.walletBalanceDao.deleteResponse()
                    appDatabase.walletBalanceDao.insert(it)
                }
                return true
            }

            override fun shouldFetch(data: WalletBalanceModel?): Boolean {
                // Ignores the cached value, so every call refetches while online, and offline
                // serves only the cache.
                return  DeviceDetails.isNetConnected(context)
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<WalletBalanceModel>>> {
                return apiClient.getApiService().getWalletBalance()
            }

            override fun loadFromDb(): LiveData<WalletBalanceModel> {
                return appDatabase.walletBalanceDao.getAll()
            }
        }.asLiveData()
    }
}
