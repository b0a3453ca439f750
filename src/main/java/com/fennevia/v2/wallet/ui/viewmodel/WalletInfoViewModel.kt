/*
 * Supplies wallet info to the UI by delegating to WalletInfoUseCase, and adds no state of its own.
 */
package com.fennevia.v2.wallet.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fennevia.helper.Analytics
import com.fennevia.v2.wallet.data.model.WalletInfoModel
import com.fennevia.v2.wallet.domain.usecase.WalletInfoUseCase
import network.ApiClient
import network.Resource

class WalletInfoViewModel(
    private val apiClient: ApiClient,
    val analyticsInstance: Analytics,
    private val walletInfoUseCase: WalletInfoUseCase
) : ViewModel() {
    /**
     * The use case's LiveData is returned as is, so loading and error states arrive through
     * Resource.
     */
    fun getWalletInfo(): LiveData<Resource<WalletInfoModel>> {
        return walletInfoUseCase.getWalletInfoResponse()
    }

}
