/*
 * Supplies the own-god upload tutorial configuration as LiveData loaded by the repository.
 */
package com.fennevia.v2.mandirHome.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.fennevia.v2.mandirHome.models.uyog.OwnGodConfigResponse
import com.fennevia.v2.mandirHome.repo.UploadYourOwnGodRepo
import retrofit2.Response
import network.Resource

class UploadYourOwnGodVM(
    private val uploadYourOwnGodRepo: UploadYourOwnGodRepo,
) : ViewModel() {

    val liv = MutableLiveData<Response<JsonObject>>()

    /**
     * Returns the repository's LiveData directly, so every Resource state comes from the
     * repository.
     */
    fun getUyogTutorial(key: String = ""): LiveData<Resource<OwnGodConfigResponse>> =
        uploadYourOwnGodRepo.loadUyogTutorial(key)
}
