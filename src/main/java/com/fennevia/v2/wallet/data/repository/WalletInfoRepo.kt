/*
 * Declares the contract for observing wallet info wrapped in a resource state.
 */
package com.fennevia.v2.wallet.data.repository

import androidx.lifecycle.LiveData
import com.fennevia.v2.wallet.data.model.WalletInfoModel
import network.Resource

interface WalletInfoRepo {
    fun getWalletInfo(): LiveData<Resource<WalletInfoModel>>
}
