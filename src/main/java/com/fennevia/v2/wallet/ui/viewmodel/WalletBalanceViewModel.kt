/*
 * Hands wallet balance requests to WalletBalanceRepository and keeps no state of its own.
 */
package com.fennevia.v2.wallet.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fennevia.v2.wallet.data.model.WalletBalanceModel
import com.fennevia.v2.wallet.domain.repoImpl.WalletBalanceRepository
import network.Resource

class WalletBalanceViewModel(
    private val walletBalanceRepository: WalletBalanceRepository
) : ViewModel() {
    /**
     * Each call returns whatever LiveData the repository returns, with no caching here.
     */
    fun getWalletBalance(): LiveData<Resource<WalletBalanceModel>> {
        return walletBalanceRepository.getWalletBalance()
    }
}
