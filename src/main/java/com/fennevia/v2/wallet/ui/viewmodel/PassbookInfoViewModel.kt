/*
 * Exposes passbook data to the UI by forwarding requests to PassbookInfoUseCase; this class keeps
 * no state of its own.
 */
package com.fennevia.v2.wallet.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fennevia.helper.Analytics
import com.fennevia.v2.wallet.data.model.PassbookInfoModel
import com.fennevia.v2.wallet.domain.usecase.PassbookInfoUseCase
import network.ApiClient
import network.Resource

class PassbookInfoViewModel(
    private val apiClient: ApiClient,
    val analyticsInstance: Analytics,
    private val walletInfoUseCase: PassbookInfoUseCase
) : ViewModel() {
    /**
     * Filter, page and cachedData go to the use case unchanged, so callers track paging themselves
     * and observe the LiveData returned for each request.
     */
    fun getPassbookData(filter:String,page: Int, cachedData: Boolean): LiveData<Resource<PassbookInfoModel>> {
        return walletInfoUseCase.getPassbookInfoResponse(filter,page,cachedData)
    }

}
