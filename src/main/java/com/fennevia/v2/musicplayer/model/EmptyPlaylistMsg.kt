/*
 * Pairs two EmptyPlaylistMessage entries, read from the favorite and god keys, either null when
 * omitted.
 */
package com.fennevia.v2.musicplayer.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class EmptyPlaylistMsg(
    @field:SerializedName("favorite")
    val favorite: EmptyPlaylistMessage? = null,

    @field:SerializedName("god")
    val god: EmptyPlaylistMessage? = null
) : Serializable
