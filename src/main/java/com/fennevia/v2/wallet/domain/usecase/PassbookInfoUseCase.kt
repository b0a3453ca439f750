/*
 * Declares the domain entry point for fetching a passbook page by filter, page and cachedData
 * flag.
 */
package com.fennevia.v2.wallet.domain.usecase

import androidx.lifecycle.LiveData
import com.fennevia.v2.wallet.data.model.PassbookInfoModel
import network.Resource

interface PassbookInfoUseCase{
    fun getPassbookInfoResponse(filter:String,page:Int,cachedData: Boolean):LiveData<Resource<PassbookInfoModel>>
}
