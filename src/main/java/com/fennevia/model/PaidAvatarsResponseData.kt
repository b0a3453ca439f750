package com.fennevia.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * All fields default to null, so an empty payload still constructs; check count and godAvatars.
 */
data class PaidAvatarsResponseData(
    @JsonField("count")
    var count: Int? =null,
    @JsonField("avatars")
    var godAvatars: List<GodAvatars>? =null,
    @JsonField("info")
    var info: AvatarSpaceInfo? = null
) : Serializable
