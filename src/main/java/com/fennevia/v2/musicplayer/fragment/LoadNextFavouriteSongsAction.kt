/*
 * Runs after a page of favourite songs loads: while the page differs from favouriteMaxPage a
 * loading footer is added; on that page isLastPage is set, the adapter gets the current list size,
 * and trending songs load if requested.
 */
package com.fennevia.v2.musicplayer.fragment

import com.fennevia.v2.musicplayer.model.SongsListModel
import network.Resource

private class LoadNextFavouriteSongsAction(
    private val res: Resource<SongsListModel>,
    private val fragment: FavouritePlaylistFragment
) : () -> Unit {
    override operator fun invoke() {
        if (res.data.page != fragment.favouriteMaxPage) {
            fragment.adapter?.addLoadingFooter()
        } else {
            fragment.isLastPage = true
            val currentListSize = fragment.adapter?.currentList?.size
            if (currentListSize != null) {
                fragment.adapter?.setFavouriteSongSize(currentListSize)
            }
            if (res.loadTrending){
                fragment.loadTrendingSongs()
            }
        }

    }
}
