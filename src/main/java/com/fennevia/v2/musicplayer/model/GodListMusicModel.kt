package com.fennevia.v2.musicplayer.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * primaryId has no JsonField mapping, so it never comes from the payload. Every other field is
 * nullable except defaultLanding, and Serializable requires all of them to stay serializable.
 */
data class GodListMusicModel(
    val primaryId: Int?,
 @field:JsonField("image") val image: String?,
 @field:JsonField("id") val id: String?,
 @field:JsonField("name") val name: String?,
 @field:JsonField("new_id") var newId: String?,
 @field:JsonField("playlist_type") val playlistType: String?,
 @field:JsonField("sharing_text") var sharingText: String?,
 @field:JsonField("share_image_url") val shareImageUrl: String?,
 @field:JsonField("default_landing") var defaultLanding: Boolean,
    @field:JsonField("deeplink") var deepLink: String? = null,
 @field:JsonField("new_god_id") var newGodId: String? = null,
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
