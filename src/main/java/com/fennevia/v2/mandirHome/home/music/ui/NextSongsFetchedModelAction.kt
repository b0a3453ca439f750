/*
 * Runs after a page of songs arrives. It appends a loading footer unless that page is maxPage,
 * then refreshes the music animation.
 */
package com.fennevia.v2.mandirHome.home.music.ui

import com.fennevia.v2.musicplayer.model.SongsListModel

internal class NextSongsFetchedModelAction(
    private val model: SongsListModel,
    private val fragment: MusicPlayerBottomSheetFragment
) : () -> Unit {
    override fun invoke() {
        if (model.page != fragment.maxPage) {
            fragment.adapter.addLoadingFooter()
        } else {
            fragment.isLastPage = true
        }
        fragment.setMusicAnimation()
    }
}
