/*
 * Wraps a list of GodListMusicModel entries held in playlists.
 */
package com.fennevia.v2.musicplayer.model

data class GodListMusicResponse(val playlists: List<GodListMusicModel>)
