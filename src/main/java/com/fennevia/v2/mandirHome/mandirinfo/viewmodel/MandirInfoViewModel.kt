/*
 * Passes the follow and info requests from the UI straight to the injected MandirInfoRepository,
 * forwarding templeId and follow unchanged. The view model holds no state of its own, so every
 * call returns whatever LiveData the repository builds for it.
 */
package com.fennevia.v2.mandirHome.mandirinfo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fennevia.model.EmptyResponse
import com.fennevia.v2.mandirHome.mandirinfo.models.MandirInfo
import com.fennevia.v2.mandirHome.mandirinfo.repo.MandirInfoRepository
import network.Resource

class MandirInfoViewModel(private val mandirInfoRepository: MandirInfoRepository) : ViewModel() {

    fun followTemple(
        templeId: String,
        follow: Boolean
    ): LiveData<Resource<EmptyResponse>> =
        mandirInfoRepository.followTemple(templeId, follow)

    fun getMandirInfo(templeId: String): LiveData<Resource<MandirInfo>> =
        mandirInfoRepository.getMandirInfo(templeId)
}
