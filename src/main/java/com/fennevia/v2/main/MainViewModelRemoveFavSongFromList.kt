/*
 * Asks the repository through removeFrom to drop a song from favourites and posts the handled
 * response to the from-list LiveData. An empty id posts an error with no repository call.
 */
package com.fennevia.v2.main

import com.fennevia.v2.musicplayer.model.SongDetail
import com.fennevia.v2.musicplayer.util.Util
import network.Resource
import network.ResourceStatus

internal suspend fun MainViewModel.removeFavSongFromList(id: String, songDetail: SongDetail) {
    if (id.isEmpty()) {
        favouriteRemovedFromListResponseModelLiveData.postValue(Resource(ResourceStatus.ERROR, null, "Song ID is Empty"))
    } else {
        try {
            val response = musicRepository.removeFrom(id)
            // Set only once removeFrom returns, so a thrown call keeps the earlier selected song
            // detail.
            selectedSongDetailForLike = songDetail
            val result = Util.handleRetrofitResponse(response)
            favouriteRemovedFromListResponseModelLiveData.postValue(result)
        } catch (ex: Exception) {
            favouriteRemovedFromListResponseModelLiveData.postValue(Resource(ResourceStatus.ERROR, null, ex.message))
        }
    }
}
