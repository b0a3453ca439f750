package com.fennevia.v2.mandirHome.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fennevia.v2.mandirHome.models.uyog.OwnGodConfigResponse
import com.fennevia.v2.mandirHome.repo.UploadYourOwnGodRepo
import network.Resource

/**
 *
 *  ViewModal class manages data for ui controller
 * in this case:
 * {OwnGodSetFrame} retrieve temple frame.
 * */

class OwnGodSetFrameVM(private val uploadYourOwnGodRepo: UploadYourOwnGodRepo) : ViewModel() {

    /**
     * Load the frame config.
     * @param key: key of the frame
     * */
    fun getOwnGodFrame(key: String = ""): LiveData<Resource<OwnGodConfigResponse>> =
        uploadYourOwnGodRepo.loadUyogTutorial(key)
}
