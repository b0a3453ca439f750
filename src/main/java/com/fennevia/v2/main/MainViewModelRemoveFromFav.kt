/*
 * Removes a song from favourites through removeFrom and posts the handled response. An empty id
 * skips the repository, and an exception posts an error Resource carrying its message.
 */
package com.fennevia.v2.main

import com.fennevia.v2.musicplayer.util.Util
import network.Resource
import network.ResourceStatus

internal suspend fun MainViewModel.removeFromFav(id: String) {
    if (id.isEmpty()) {
        favouriteRemovedResponseModelLiveData.postValue(Resource(ResourceStatus.ERROR, null, "Song ID is Empty"))
    } else {
        try {
            val response = musicRepository.removeFrom(id)
            val result = Util.handleRetrofitResponse(response)
            favouriteRemovedResponseModelLiveData.postValue(result)
        } catch (ex: Exception) {
            favouriteRemovedResponseModelLiveData.postValue(Resource(ResourceStatus.ERROR, null, ex.message))
        }
    }
}
