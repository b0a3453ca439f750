/*
 * Hands wallet info requests straight to WalletInfoRepo and returns its LiveData untouched.
 */
package com.fennevia.v2.wallet.domain.usecase

import androidx.lifecycle.LiveData
import com.fennevia.v2.wallet.data.model.WalletInfoModel
import com.fennevia.v2.wallet.data.repository.WalletInfoRepo
import network.Resource

class WalletInfoUCImpl(private val walletInfoRepo: WalletInfoRepo):WalletInfoUseCase {
    override fun getWalletInfoResponse(): LiveData<Resource<WalletInfoModel>> {
        return walletInfoRepo.getWalletInfo()
    }
}
