/*
 * Asks the repository to add a song to favourites and posts the handled response through
 * postValue. An empty id, or any exception, posts an error Resource to the same LiveData instead.
 */
package com.fennevia.v2.main

import com.fennevia.v2.musicplayer.util.Util
import network.Resource
import network.ResourceStatus

internal suspend fun MainViewModel.addToFav(id: String) {
    if (id.isEmpty()) {
        favouriteAddedResponseModelLiveData.postValue(Resource(ResourceStatus.ERROR, null, "Song ID is Empty"))
    } else {
        try {
            val response = musicRepository.addToFav(id)
            val result = Util.handleRetrofitResponse(response)
            favouriteAddedResponseModelLiveData.postValue(result)
        } catch (ex: Exception) {
            favouriteAddedResponseModelLiveData.postValue(Resource(ResourceStatus.ERROR, null, ex.message))
        }
    }
}
