/*
 * A callback run after a page of songs loads. It adds a loading footer while more pages remain;
 * otherwise it marks the last page.
 */
package com.fennevia.v2.musicplayer.fragment

import com.fennevia.v2.musicplayer.model.SongsListModel
import network.Resource

private class LoadNextSongsPageAction(
    private val res: Resource<SongsListModel>,
    private val fragment: GodPlaylistFragment,
) : () -> Unit {
    override fun invoke() {
        // Null response data also counts as unequal to maxPage, so the footer is added.
        if (res.data?.page != fragment.maxPage) fragment.adapter?.addLoadingFooter()
        else fragment.isLastPage = true
    }
}
