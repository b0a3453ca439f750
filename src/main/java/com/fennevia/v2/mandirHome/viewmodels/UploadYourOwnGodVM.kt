package com.fennevia.v2.mandirHome.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData as m0_2
import com.google.gson.JsonObject as l_2
import com.fennevia.v2.mandirHome.models.uyog.OwnGodConfigResponse
import com.fennevia.v2.mandirHome.repo.UploadYourOwnGodRepo
import retrofit2.Response as ApiResult
import network.Resource

class UploadYourOwnGodVM(
    private val uploadYourOwnGodRepo: UploadYourOwnGodRepo,
) : ViewModel() {

    /**
     * Exposed as a mutable holder, so any caller can post results into it.
     */
    val liv = m0_2<ApiResult<l_2>>()

    /**
     * An empty key is passed straight to the repo when the caller omits it.
     */
    fun getUyogTutorial(key: String = ""): LiveData<Resource<OwnGodConfigResponse>> =
        uploadYourOwnGodRepo.loadUyogTutorial(key)
}
