/*
 * Holds a GodListMusicResponse under a required, non-null data property.
 */
package com.fennevia.v2.musicplayer.model

data class PlaylistsResponse(
    val data: GodListMusicResponse
)
