/*
 * Declares the domain entry point for observing wallet info with resource state.
 */
package com.fennevia.v2.wallet.domain.usecase

import androidx.lifecycle.LiveData
import com.fennevia.v2.wallet.data.model.WalletInfoModel
import network.Resource

interface WalletInfoUseCase{
    fun getWalletInfoResponse():LiveData<Resource<WalletInfoModel>>
}
