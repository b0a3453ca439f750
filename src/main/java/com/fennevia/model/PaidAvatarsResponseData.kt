/*
 * Serializable Gson model whose three fields are all mutable and default to null.
 */
package com.fennevia.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * The JSON key avatars fills the godAvatars property.
 */
data class PaidAvatarsResponseData(
    @SerializedName("count")
    var count: Int? =null,
    @SerializedName("avatars")
    var godAvatars: List<GodAvatars>? =null,
    @SerializedName("info")
    var info: AvatarSpaceInfo? = null
) : Serializable
