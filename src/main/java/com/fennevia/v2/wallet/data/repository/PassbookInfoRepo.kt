/*
 * Declares the contract for loading one passbook page, chosen by filter and page, as an observable
 * resource.
 */
package com.fennevia.v2.wallet.data.repository

import androidx.lifecycle.LiveData
import com.fennevia.v2.wallet.data.model.PassbookInfoModel
import network.Resource

interface PassbookInfoRepo {
    fun getPassbookInfo(filter:String,page:Int,cachedData:Boolean): LiveData<Resource<PassbookInfoModel>>
}
