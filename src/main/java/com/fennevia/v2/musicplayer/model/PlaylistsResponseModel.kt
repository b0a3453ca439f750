/*
 * A top-level envelope whose JSON data key maps to a nullable PlaylistsModel, which is null when
 * the key is absent.
 */
package com.fennevia.v2.musicplayer.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PlaylistsResponseModel(
    @field:SerializedName("data") val playlistsModel: PlaylistsModel? = null,
) : Serializable {

}
