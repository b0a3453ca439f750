/*
 * Declares the two temple operations, following or unfollowing and loading info, each returning a
 * LiveData stream of Resource results.
 */
package com.fennevia.v2.mandirHome.mandirinfo.repo

import androidx.lifecycle.LiveData
import com.fennevia.model.EmptyResponse
import com.fennevia.v2.mandirHome.mandirinfo.models.MandirInfo
import network.Resource

interface MandirInfoRepository {
    fun followTemple(templeId: String, follow: Boolean): LiveData<Resource<EmptyResponse>>
    fun getMandirInfo(templeId: String): LiveData<Resource<MandirInfo>>
}
