/*
 * Sends a story reaction through the repository inside viewModelScope and passes the Retrofit
 * response to observers through postReactionLiveData.
 */
package com.fennevia.v2.mandirHome.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.fennevia.v2.mandirHome.mandirLiveStories.model.PostReaction
import com.fennevia.v2.mandirHome.repo.MandirStoriesRepository
import retrofit2.Response
import logging.AppLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class MandirStoriesViewModel(private val mandirStoriesRepository: MandirStoriesRepository) :
    ViewModel() {

    val postReactionLiveData = MutableLiveData<Response<JsonObject>>()
    /**
     * Failures are only logged by the handler and post nothing, so observers get no value on
     * error; non-2xx replies still arrive as a Response.
     */
    fun postReaction(postReaction: PostReaction) =
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            AppLogger.log("Exception in sending reaction $throwable")
        }) {
            val response = mandirStoriesRepository.postStoriesReaction(postReaction)
            postReactionLiveData.postValue(response)
        }

}
