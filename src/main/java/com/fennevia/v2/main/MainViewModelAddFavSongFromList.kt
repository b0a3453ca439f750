/*
 * Asks the repository to add a song to favourites and posts the handled response to the from-list
 * LiveData. An empty id posts an error Resource with no repository call, and an exception posts
 * one with its message.
 */
package com.fennevia.v2.main

import com.fennevia.v2.musicplayer.model.SongDetail
import com.fennevia.v2.musicplayer.util.Util
import network.Resource
import network.ResourceStatus

internal suspend fun MainViewModel.addFavSongFromList(id : String, songDetail: SongDetail)
{
    if (id.isEmpty()) {
        favouriteAddedFromListResponseModelLiveData.postValue(Resource(ResourceStatus.ERROR, null, "Song ID is Empty"))
    } else {
        try {
            val response = musicRepository.addToFav(id)
            // Stored only after addToFav returns, so a thrown call leaves the previous selection
            // as it was.
            selectedSongDetailForLike = songDetail
            val result = Util.handleRetrofitResponse(response)
            favouriteAddedFromListResponseModelLiveData.postValue(result)
        } catch (ex: Exception) {
            favouriteAddedFromListResponseModelLiveData.postValue(Resource(ResourceStatus.ERROR, null, ex.message))
        }
    }
}
