/*
 * Forwards filter, page and the cachedData flag unchanged to the passbook repository and returns
 * its LiveData, adding no logic of its own.
 */
package com.fennevia.v2.wallet.domain.usecase

import androidx.lifecycle.LiveData
import com.fennevia.v2.wallet.data.model.PassbookInfoModel
import com.fennevia.v2.wallet.data.repository.PassbookInfoRepo
import network.Resource

class PassbookInfoUCImpl(private val walletInfoRepo: PassbookInfoRepo):PassbookInfoUseCase {
    override fun getPassbookInfoResponse(filter: String, page: Int,cachedData:Boolean): LiveData<Resource<PassbookInfoModel>> {
        return walletInfoRepo.getPassbookInfo(filter,page,cachedData)
    }
}
