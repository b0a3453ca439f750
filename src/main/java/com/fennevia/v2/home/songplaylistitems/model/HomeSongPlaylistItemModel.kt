/*
 * Holds one song playlist entry. Only song_info is non-null, and data-class equality over all
 * eight fields drives the adapter's content diff.
 */
package com.fennevia.v2.home.songplaylistitems.model

import com.fennevia.v2.home.base.model.Cta
import com.fennevia.v2.home.base.model.Image
import com.fennevia.v2.musicplayer.model.SongDetail
import java.io.Serializable

data class HomeSongPlaylistItemModel(
    val id: String?,
    val title: String?,
    val type: String?,
    val singer: String?,
    val duration: String?,
    val image: Image?,
    val cta: Cta?,
    val song_info: SongDetail
) : Serializable
