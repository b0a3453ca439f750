/*
 * Runs after a song page arrives as a Resource. It adds a loading footer, or marks the last page
 * when the data's page equals maxPage.
 */
package com.fennevia.v2.mandirHome.home.music.ui

import com.fennevia.v2.musicplayer.model.SongsListModel
import network.Resource

internal class NextSongsFetchedResourceAction(
    private val resource: Resource<SongsListModel>,
    private val fragment: MusicPlayerBottomSheetFragment
) : () -> Unit {
    override fun invoke() {
        if (resource.data?.page != fragment.maxPage) {
            fragment.adapter.addLoadingFooter()
        } else {
            fragment.isLastPage = true
        }
        // The animation is refreshed only while a current song detail is set.
        fragment.mainViewModel.curPlayingSongDetail.value?.let { fragment.setMusicAnimation() }
    }
}
