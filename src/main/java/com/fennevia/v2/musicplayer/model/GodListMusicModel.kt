package com.fennevia.v2.musicplayer.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * primaryId has no SerializedName mapping, so it never comes from the payload. Every other field is
 * nullable except defaultLanding, and Serializable requires all of them to stay serializable.
 */
data class GodListMusicModel(
    val primaryId: Int?,
 @field:SerializedName("image") val image: String?,
 @field:SerializedName("id") val id: String?,
 @field:SerializedName("name") val name: String?,
 @field:SerializedName("new_id") var newId: String?,
 @field:SerializedName("playlist_type") val playlistType: String?,
 @field:SerializedName("sharing_text") var sharingText: String?,
 @field:SerializedName("share_image_url") val shareImageUrl: String?,
 @field:SerializedName("default_landing") var defaultLanding: Boolean,
    @field:SerializedName("deeplink") var deepLink: String? = null,
 @field:SerializedName("new_god_id") var newGodId: String? = null,
    ):
    Serializable{

    companion object {
        /**
         * Table name constant kept in the companion object, so callers can reference it without an
         * instance.
         */
        const val TABLE_NAME = "god_list_music_model"
    }
}
