/*
 * Exposes wallet info as an observable resource through an anonymous NetworkBoundResource. It
 * observes the cached row and calls the wallet info API whenever the device is online. Each
 * response carrying data replaces the stored row.
 */
package com.fennevia.v2.wallet.domain.repoImpl

import android.content.Context
import androidx.lifecycle.LiveData
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.wallet.data.model.WalletInfoModel
import com.fennevia.v2.wallet.data.repository.WalletInfoRepo
import app.preferences.AppPreferences
import network.ApiClient
import network.Resource

class WalletInfoRepoImpl(
    private val appDatabase: AppDatabaseProvider,
    private val apiClient: ApiClient,
    private val prefsInstance: AppPreferences,
    private val context: Context
) : WalletInfoRepo {
    override fun getWalletInfo(): LiveData<Resource<WalletInfoModel>> {
        return object : NetworkBoundResource<WalletInfoModel, WalletInfoModel>() {
            override fun saveCallResult(item: ResponseWrapper<WalletInfoModel>): Boolean {
                item.data?.let {
                    // Clearing first leaves only the new row for getAll, which emits the first
                    // row; null data keeps the previous one.
                    appDatabase.walletInfoDao.deleteAllInfo()
                    appDatabase.walletInfoDao.insert(it)
                }
                return true
            }

            override fun shouldFetch(data: WalletInfoModel?): Boolean {
                // The cached value plays no part; a connected device refetches on every call, and
                // an offline one sees only stored data.
                return  DeviceDetails.isNetConnected(context)
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<WalletInfoModel>>> {
              return apiClient.getApiService().getWalletInfo()
            }

            override fun loadFromDb(): LiveData<WalletInfoModel> {
                return appDatabase.walletInfoDao.getAll()
            }
        }.asLiveData()
    }
}
